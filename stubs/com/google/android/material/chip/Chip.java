// Stand-in for Material's Chip; no app job reaches it.
package com.google.android.material.chip;

import android.widget.CompoundButton;

public class Chip {
    public CompoundButton.OnCheckedChangeListener E;
}
