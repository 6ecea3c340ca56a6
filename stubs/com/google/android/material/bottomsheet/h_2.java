// Stand-in for the Material BottomSheetDialog. Plain behaviour: a Dialog that shows the given content; its fields are plain flags.
package com.google.android.material.bottomsheet;

import android.app.Dialog;
import android.content.Context;

/**
 * Content goes into a plain Dialog, while BottomSheetDialog wraps it in a sliding sheet.
 */
public class h_2 extends Dialog {
    public boolean F;
    public boolean G;
    public boolean H;
    public boolean J;
    public f_2 L;

    public h_2(Context context, int theme) {
        super(context, theme);
    }

    public h_2 c() {
        return this;
    }

    public void c(int feature) {
        requestWindowFeature(feature);
    }
}
