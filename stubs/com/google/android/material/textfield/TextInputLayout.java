// Stand-in for Material's TextInputLayout; no app job reaches it.
package com.google.android.material.textfield;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

public class TextInputLayout extends LinearLayout {
    public View z;

    public TextInputLayout(Context context) {
        super(context);
    }

    /**
     * Ignored here; TextInputLayout shows the text as an error below the field.
     */
    public void setError(CharSequence error) {
    }
}
