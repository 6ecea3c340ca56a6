// Stand-in for a Material time picker internal (merged name); no app job reaches it.
package com.google.android.material.timepicker;

public class f_2 {
    public void f() {
    }
}
