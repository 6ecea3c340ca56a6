// Stand-in for Google Mobile Ads AdListener. Plain behaviour: both callbacks do nothing unless overridden.
package com.google.android.gms.ads;

/**
 * Only two callbacks exist here; the SDK's AdListener also has onAdClicked, onAdOpened and others.
 */
public abstract class AdListener {
    public AdListener() {
    }

    public void onAdFailedToLoad(LoadAdError error) {
    }

    public void onAdLoaded() {
    }
}
