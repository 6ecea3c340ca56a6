// Stand-in for Material's internal ClearTextEndIconDelegate; no app job reaches it.
package com.google.android.material.textfield;

import android.widget.EditText;

public class c {
    public EditText i;

    public void t(boolean visible) {
    }

    public void q() {
    }
}
