/*
 * Lists four colour attributes as a styleable array whose indexes follow this order.
 */
package app.telvozo.codec;

import com.weldavel.telvozo.R;

public abstract class StyleAttrs {
    public static final int[] attrs = {
            R.attr.endColor,
            R.attr.middleColor,
            R.attr.shadowColor,
            R.attr.startColor
    };
}
