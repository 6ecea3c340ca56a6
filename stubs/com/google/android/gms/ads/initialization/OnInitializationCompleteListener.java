// Stand-in for Google Mobile Ads OnInitializationCompleteListener. Plain behaviour: called once initialization has completed.
package com.google.android.gms.ads.initialization;

public interface OnInitializationCompleteListener {
    void onInitializationComplete(InitializationStatus status);
}
