package app.jumble.ui;

import android.content.DialogInterface;


/** Shared dismiss-only listener for warning dialogs (kind selects the variant). */
public final class DialogDismissListener implements DialogInterface.OnClickListener {

	public final int kind;

	public DialogDismissListener(final int kind) {
		this.kind = kind;
	}

	@Override
	public final void onClick(final DialogInterface dialog, final int which) {
		// Both kinds only cancel the dialog, and kind just picks the branch.
		switch (this.kind) {
		case 0: {
			dialog.cancel();
		} break;
		default: {
			dialog.cancel();
		} break;
		}
	}
}
