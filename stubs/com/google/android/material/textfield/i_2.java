// Stand-in for Material's internal DropdownMenuEndIconDelegate; no app job reaches it.
package com.google.android.material.textfield;

import android.widget.AutoCompleteTextView;

public class i_2 {
    public AutoCompleteTextView h;
    public boolean m;

    public void t(boolean checked) {
    }

    public void u() {
    }
}
