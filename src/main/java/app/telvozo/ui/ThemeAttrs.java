/*
 * Lists the ad unit id and kid mode attributes; styleable indexes follow this order.
 */
package app.telvozo.ui;

import com.weldavel.telvozo.R;

public abstract class ThemeAttrs {
    public static final int[] attrs = {
            R.attr.adUnitId,
            R.attr.kidMode
    };
}
