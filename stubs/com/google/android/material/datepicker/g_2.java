// Stand-in for Material's internal DateFormatTextWatcher; no app job reaches it.
package com.google.android.material.datepicker;

import com.google.android.material.textfield.TextInputLayout;
import java.text.DateFormat;

public class g_2 {
    public TextInputLayout w;
    public DateFormat y;

    public void a() {
    }
}
