// Stand-in for Google Mobile Ads BaseAdView. Plain behaviour: no ad service, so every load is answered as unfilled (onAdFailedToLoad, posted to the main looper).
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.FrameLayout;

public class BaseAdView extends FrameLayout {
    private AdListener listener;

    public BaseAdView(Context context) {
        super(context);
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Every load fails with code 3 here; the SDK requests an ad from its servers.
     */
    public void loadAd(AdRequest request) {
        AdListener target = listener;
        new Handler(Looper.getMainLooper()).post(() -> target.onAdFailedToLoad(new LoadAdError(3, "No fill.")));
    }
}
