/*
 * Listens to a SmartAdView's AdMob loads and keeps one fallback and retry cycle per view. On
 * failure it replaces the contents of frameForAd with a HouseAdView that takes the view's kidMode,
 * cancels any pending retry and posts a new one stored in view.retryRunnable. On success it
 * cancels the pending retry and, if a house ad is showing, clears the frame and calls
 * view.loadAds() again.
 */
package app.telvozo.ui;

import android.os.Handler;
import android.util.Log;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.gms.ads.LoadAdError;
import com.weldavel.telvozo.R;
import com.weldavel.telvozo.SmartAdView;

import app.jumble.ui.DeferredUiRunnable;

public final class HouseAdFallbackListener extends com.google.android.gms.ads.AdListener {

    public final SmartAdView view;

    public HouseAdFallbackListener(SmartAdView view) {
        super();
        this.view = view;
    }

    @Override
    public void onAdFailedToLoad(@NonNull LoadAdError error) {
        Log.w("SmartAdView", "AdMob failed to load: " + error.getMessage());
        ViewGroup frameForAd = view.findViewById(R.id.frameForAd);
        // Clearing first leaves the house ad as the only child of the frame.
        frameForAd.removeAllViews();
        HouseAdView houseAd = new HouseAdView(view.context);
        houseAd.setKidMode(view.kidMode);
        frameForAd.addView(houseAd);
        Log.d("SmartAdView", "HouseAdView fallback displayed (kidMode=" + view.kidMode + ")");
        DeferredUiRunnable retry = view.retryRunnable;
        Handler handler = view.handler;
        // Cancelling the earlier retry keeps at most one retry pending on the view's handler.
        if (retry != null) {
            handler.removeCallbacks(retry);
            view.retryRunnable = null;
            Log.d("SmartAdView", "Cancelled ad retry");
        }
        // The runnable is stored and posted in one expression; 60000 ms gives a 60 second delay.
        handler.postDelayed(view.retryRunnable = new DeferredUiRunnable(1, view), 60000L);
        Log.d("SmartAdView", "Scheduled ad retry in 30 seconds");
    }

    @Override
    public void onAdLoaded() {
        Log.d("SmartAdView", "AdMob ad loaded");
        DeferredUiRunnable retry = view.retryRunnable;
        if (retry != null) {
            view.handler.removeCallbacks(retry);
            view.retryRunnable = null;
            Log.d("SmartAdView", "Cancelled ad retry");
        }
        FrameLayout frameForAd = view.findViewById(R.id.frameForAd);
        // When a house ad is found the frame is cleared and ads reload, and the loop stops because
        // the children are gone; with no house ad nothing else happens.
        for (int i = 0; i < frameForAd.getChildCount(); i++) {
            if (frameForAd.getChildAt(i) instanceof HouseAdView) {
                frameForAd.removeAllViews();
                view.loadAds();
                break;
            }
        }
    }

}
