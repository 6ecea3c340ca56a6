/*
 * Dispatches clicks by kind to one of five branches: a high-score clear confirmation, a house ad
 * link, an EditText clear, a masked-text toggle and a call to u() on the kind-3 target. The target
 * is cast according to kind, so the pair given to the constructor has to match.
 */
package app.jumble.ui;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.gms.internal.measurement.c0_2;
import com.google.android.gms.internal.measurement.h0_2;
import com.google.android.material.textfield.s_2;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.weldavel.pokerjumble.HighScoresScreen;

import app.telvozo.ui.Button2;
import app.telvozo.ui.HouseAd;
import app.telvozo.ui.HouseAdView;

public final class ClickHandler implements View.OnClickListener {
    /**
     * onClick casts this by kind, and a mismatched pair fails with ClassCastException when
     * clicked.
     */
    public final Object target;
    public final int kind;

    public ClickHandler(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(final View v) {
        final Object target = this.target;
        switch (kind) {
            case 3:
                ((com.google.android.material.textfield.i_2) target).u();
                return;
            case 2: {
                // Kind 2 clears the EditText's text when there is an EditText, then calls q().
                // Without an EditText it does nothing.
                final com.google.android.material.textfield.c endIcon = (com.google.android.material.textfield.c)target;
                final EditText editText = endIcon.i;
                if (editText != null) {
                    final Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    endIcon.q();
                    return;
                }
                return;
            }
            case 1: {
                final HouseAdView adView = (HouseAdView)target;
                // Kind 1 does nothing until the view has a controller. The controller's target
                // supplies the ad's URL and its name resource.
                final Button2 holder = adView.controller;
                if (holder != null) {
                    final Bundle bundle = new Bundle();
                    final HouseAd ad = (HouseAd)holder.target;
                    bundle.putString("ad_url", ad.url);
                    bundle.putString("ad_name", adView.getContext().getString(ad.nameRes));
                    // The bundle is handed, under the name house_ad_click, to the
                    // FirebaseAnalytics instance obtained through Button2.from before the link
                    // opens.
                    final h0_2 measurement = ((FirebaseAnalytics)Button2.from(adView.getContext()).target).a;
                    measurement.a(new c0_2(measurement, null, "house_ad_click", bundle, false));
                    final String packageName = adView.getContext().getPackageName();
                    final String encode = Uri.encode("house_ad");
                    final String encode2 = Uri.encode(packageName);
                    // The ad URL is opened with campaign=house_ad and referrer set to this app's
                    // package name, both appended as query parameters.
                    final Uri.Builder buildUpon = Uri.parse(ad.url).buildUpon();
                    buildUpon.appendQueryParameter("campaign", encode);
                    buildUpon.appendQueryParameter("referrer", encode2);
                    final String string = buildUpon.build().toString();
                    final Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(string));
                    adView.getContext().startActivity(intent);
                    return;
                }
                return;
            }
            case 0: {
                // Kind 0 only asks for confirmation. The Yes button gets a DialogClickListener of
                // kind 1 for this screen.
                final HighScoresScreen highScoresScreen = (HighScoresScreen)target;
                final AlertDialog.Builder alertDialog$Builder = new AlertDialog.Builder(highScoresScreen);
                alertDialog$Builder.setMessage("Are you sure you want to clear the high scores?").setCancelable(true).setPositiveButton("Yes", new DialogClickListener(highScoresScreen, 1)).setNegativeButton("No", new DialogDismissListener(1));
                alertDialog$Builder.create().show();
                return;
            }
            default: {
                // Any other kind switches the field between masked and plain text: an existing
                // PasswordTransformationMethod is removed, and any other method is replaced by
                // one. The selection end read beforehand is put back when it is not negative, so
                // the caret stays in place, and then q() is called.
                final s_2 toggle = (s_2)target;
                final TextView field = toggle.f;
                if (field != null) {
                    final int selectionEnd = field.getSelectionEnd();
                    final TextView current = toggle.f;
                    if (current != null && current.getTransformationMethod() instanceof PasswordTransformationMethod) {
                        toggle.f.setTransformationMethod(null);
                    }
                    else {
                        toggle.f.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    if (selectionEnd >= 0) {
                        toggle.f.setSelection(selectionEnd);
                    }
                    toggle.q();
                }
            }
        }
    }
}
