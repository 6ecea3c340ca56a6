// Stand-in for Material's internal UtcDates; no app job reaches it.
package com.google.android.material.datepicker;

import java.util.Calendar;

public class s_2 {
    public static Calendar f() {
        return null;
    }
}
