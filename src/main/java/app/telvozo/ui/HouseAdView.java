/*
 * Shows an in-house ad inflated from the house_ad layout, holding its text, button and icon views.
 * The constructor wires a click handler and fixed text sizes. The first attach to a window creates
 * a Button2 controller using kidMode and logs a "house_ad_impression" Firebase event with the ad's
 * URL and name. The setters restyle the child views.
 */
package app.telvozo.ui;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.util.TypedValue;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weldavel.telvozo.R;

import app.jumble.ui.ClickHandler;

public final class HouseAdView extends FrameLayout {

    public final TextView adText;
    public final TextView button;
    public final TextView appDescription;
    public final ImageView appIcon;
    public Button2 controller;
    /**
     * Read only on the first attach, so setKidMode must be called before the view is attached to
     * affect the controller.
     */
    public boolean kidMode = false;
    /**
     * Once set, later attaches skip the block, so the impression is logged once per view instance
     * even if the view is detached and reattached.
     */
    public boolean attached = false;

    @SuppressLint("ClickableViewAccessibility")
    public HouseAdView(@NonNull Context context) {
        super(context);

        // Inflating with this as root makes the layout's views children, which the findViewById
        // calls below rely on.
        inflate(context, R.layout.house_ad, this);
        adText = findViewById(R.id.adText);
        button = findViewById(R.id.adButton);
        appDescription = findViewById(R.id.appDescription);
        appIcon = findViewById(R.id.appIcon);
        setOnClickListener(new ClickHandler(1, this));
        // The sp sizes, 18 and 10, override whatever sizes the layout sets.
        adText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
        appDescription.setTextSize(TypedValue.COMPLEX_UNIT_SP, 10);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!attached && isAttachedToWindow()) {
            controller = new Button2(getContext(), this, kidMode);
            attached = true;

            Bundle bundle = new Bundle();
            // controller.target must be a HouseAd, which supplies the URL and the name resource
            // for the event.
            HouseAd ad = (HouseAd) controller.target;
            bundle.putString("ad_url", ad.url);
            bundle.putString("ad_name", getContext().getString(ad.nameRes));
            // The target of Button2.from(getContext()) must be FirebaseAnalytics, or the cast
            // throws.
            h0_2 measurement = ((FirebaseAnalytics) Button2.from(getContext()).target).a;
            measurement.a(new c0_2(measurement, null, "house_ad_impression", bundle, false));
        }
    }

    public void setAdText(String text) {
        adText.setText(text);
    }

    public void setAppDescription(String description) {
        appDescription.setText(description);
    }

    public void setTextColor(int color) {
        adText.setTextColor(color);
        appDescription.setTextColor(color);
        button.setTextColor(color);
    }

    /**
     * The button's background must be a GradientDrawable, or the cast throws.
     */
    public void setButtonColor(int color) {
        ((GradientDrawable) button.getBackground()).setColor(color);
    }

    public void setAppIcon(int iconResId) {
        appIcon.setImageResource(iconResId);
    }

    public void setKidMode(boolean kidMode) {
        this.kidMode = kidMode;
    }

}
