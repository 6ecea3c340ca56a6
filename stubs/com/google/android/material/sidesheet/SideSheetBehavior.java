// Stand-in for Material's SideSheetBehavior; no app job reaches it.
package com.google.android.material.sidesheet;

import helpers.DragHelper;

public class SideSheetBehavior {
    public DragHelper i;
    public int h;

    public void w(int state) {
    }
}
