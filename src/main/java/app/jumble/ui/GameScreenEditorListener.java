package app.jumble.ui;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.weldavel.pokerjumble.GameScreen;

/** Editor-action listener for GameScreen inputs. */
public final class GameScreenEditorListener implements TextView.OnEditorActionListener {

	public final GameScreen screen;

	public GameScreenEditorListener(final GameScreen screen) {
		this.screen = screen;
	}

	@Override
	public final boolean onEditorAction(final TextView v, final int actionId, final KeyEvent event) {
		final GameScreen g = this.screen;
		// Only IME_NULL submits. Returning true consumes the action, and false leaves it to
		// default handling.
		if (actionId == EditorInfo.IME_NULL) {
			g.submitScore();
			return true;
		}
		return false;
	}
}
