/*
 * Bundles what a menu sheet needs to show and run one option: two resource ids and a click
 * listener.
 */
package sheet;

import android.view.View;

/** One option of the menu sheet: its icon, its label and what a click on it opens. */
public final class SheetOption {
    public final int iconRes;
    public final int labelRes;
    public final View.OnClickListener listener;

    public SheetOption(int iconRes, int labelRes, View.OnClickListener listener) {
        this.iconRes = iconRes;
        this.labelRes = labelRes;
        this.listener = listener;
    }
}
