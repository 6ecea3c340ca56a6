// Stand-in for the flexbox library's FlexboxLayout. Plain behaviour: a LinearLayout holding the option rows.
package com.google.android.flexbox;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * Children never wrap onto new lines here, unlike FlexboxLayout.
 */
public class FlexboxLayout extends LinearLayout {
    public FlexboxLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
