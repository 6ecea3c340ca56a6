// Stand-in for Material's internal PasswordToggleEndIconDelegate; no app job reaches it.
package com.google.android.material.textfield;

import android.widget.EditText;

public class s_2 {
    public EditText f;

    public void q() {
    }
}
