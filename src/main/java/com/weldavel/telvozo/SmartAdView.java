/*
 * Banner container configured from XML: it reads an ad unit id and a kid-mode flag, starts ads
 * setup through AdsInitializer, and inflates its own layout. loadAds swaps out any earlier banner
 * in ad_container for a new AdView sized by getAdSize and fixes the container height to the banner
 * height. The new view is then passed to a DeferredTask chained with thenRun on the result of
 * AdsInitializer.initialize.
 */
package com.weldavel.telvozo;

import app.jumble.ui.DeferredUiRunnable;

import app.telvozo.ui.AdsInitializer;
import app.telvozo.ui.DeferredTask;
import app.telvozo.ui.ThemeAttrs;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class SmartAdView extends FrameLayout {
    public static final int UNSET = 0;
    public DeferredUiRunnable retryRunnable;
    public final Context context;
    public final String adUnitId;
    public final boolean kidMode;
    public final Handler handler = new Handler(Looper.getMainLooper());

    public SmartAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        // The ad unit id can only come from XML attributes, so creating the view from code without
        // them is rejected.
        if (attrs == null) {
            throw new RuntimeException("Cannot load ads when the attributes are missing");
        }

        String loadedAdUnitId;
        // Index 0 of ThemeAttrs.attrs holds the unit id; a failed read is logged and leaves it
        // null, which the check below turns into IllegalArgumentException.
        try (TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ThemeAttrs.attrs, 0, 0)) {
            loadedAdUnitId = typedArray.getString(0);
        } catch (Exception e) {
            Log.e("SmartAdView", "Error retrieving AdMob Unit ID: " + e.getMessage(), e);
            loadedAdUnitId = null;
        }
        this.adUnitId = loadedAdUnitId;

        boolean loadedKidMode = false;
        // Reads the same attribute set again, this time index 1, keeping false when the attribute
        // is absent or the read fails.
        try (TypedArray typedArray = getContext().obtainStyledAttributes(attrs, ThemeAttrs.attrs, 0, 0)) {
            loadedKidMode = typedArray.getBoolean(1, false);
        } catch (Exception e) {
            Log.e("SmartAdView", "Error retrieving kid mode: " + e.getMessage(), e);
        }
        this.kidMode = loadedKidMode;

        if (adUnitId == null || adUnitId.isEmpty()) {
            Log.e("SmartAdView", "Cannot continue without an AdMob unit ID");
            throw new IllegalArgumentException("AdMob Unit ID must be provided.");
        }
        // Logs only the last five characters, so a 12-character id shows characters 8 to 12, and
        // an id of five or fewer shows whole.
        Log.i("SmartAdView", "Using ad unit id ending with: " + (adUnitId.length() > 5 ? adUnitId.substring(adUnitId.length() - 5) : adUnitId));

        // Setup starts here at construction; loadAds calls initialize again and chains the banner
        // work onto what it returns.
        AdsInitializer.initialize(this.context, this.kidMode);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.ad_dynamic, this, true);
    }

    public final void loadAds() {
        Log.d("SmartAdView", "In loadAds");

        FrameLayout adContainer = findViewById(R.id.ad_container);
        // Clearing the container first keeps repeated loadAds calls from stacking banners.
        adContainer.removeAllViews();

        AdView adView = new AdView(context);
        adView.setAdUnitId(adUnitId);

        AdSize adSize = getAdSize();
        adView.setAdSize(adSize);

        int adHeightPx = adSize.getHeightInPixels(context);
        // Width follows the parent, and height is pinned to the banner's own pixel height.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.MATCH_PARENT, adHeightPx);
        adContainer.setLayoutParams(layoutParams);
        adContainer.addView(adView);

        AdsInitializer.initialize(context, kidMode)
            .thenRun(new DeferredTask(this, 0, adView));
    }

    public AdSize getAdSize() {
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int rawDisplayWidth = displayMetrics.widthPixels;
        // On API 30 and later the width comes from the current window bounds, which requires
        // context to be an Activity; older versions use the full display width.
        int correctWidth = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) ?
            ((Activity) context).getWindowManager().getCurrentWindowMetrics().getBounds().width() :
            rawDisplayWidth;
        float density = displayMetrics.density;
        // Converts pixels to dp with truncation: 1080 px at density 2.75 gives 392.7, stored as
        // 392.
        int adWidthDp = (int) (correctWidth / density);
        return AdSize.getCurrentOrientationAnchoredAdaptiveBannerAdSize(context, adWidthDp);
    }
}
