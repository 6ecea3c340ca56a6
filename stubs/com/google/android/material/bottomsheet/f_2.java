// Stand-in for the Material BottomSheetDialog sheet callback (merged name). Plain behaviour: none.
package com.google.android.material.bottomsheet;

public final class f_2 {
    public f_2(h_2 dialog) {
    }
}
