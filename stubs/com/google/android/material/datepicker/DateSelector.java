// Stand-in for Material's DateSelector; no app job reaches it.
package com.google.android.material.datepicker;

import android.widget.EditText;

public interface DateSelector {
    static void c(EditText editText) {
    }
}
