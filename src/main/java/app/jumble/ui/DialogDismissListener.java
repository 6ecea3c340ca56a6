package app.jumble.ui;

import android.content.DialogInterface;

import com.weldavel.pokerjumble.GameScreen;
import com.weldavel.pokerjumble.HighScoresScreen;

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
			final int mode = GameScreen.DEFAULT_MODE;
			dialog.cancel();
		} break;
		default: {
			final int mode = HighScoresScreen.DEFAULT_MODE;
			dialog.cancel();
		} break;
		}
	}
}
