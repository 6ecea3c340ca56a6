/*
 * Wraps an option's listener so a click always closes the sheet first.
 */
package sheet;

import android.app.Dialog;
import android.view.View;

/** Closes the sheet, then runs the option. */
public final class SheetOptionClickListener implements View.OnClickListener {
    public final SheetOption option;
    public final Dialog sheet;

    public SheetOptionClickListener(SheetOption option, Dialog sheet) {
        this.option = option;
        this.sheet = sheet;
    }

    @Override
    public final void onClick(View v) {
        // Dismissing first means a listener that opens another screen or dialog does so with the
        // sheet already gone.
        this.sheet.dismiss();
        this.option.listener.onClick(v);
    }
}
