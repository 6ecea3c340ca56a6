/*
 * Handles dialog button clicks for two screens, chosen by kind, and casts the owner to match. Kind
 * 0 resets the game board and cancels the dialog. Any other kind blanks every high-score entry,
 * saves the tables and redisplays them.
 */
package app.jumble.ui;

import android.app.Activity;
import android.content.DialogInterface;

import app.board.Caption;
import app.board.GameBoard;
import app.poker.PokerHand;
import app.telvozo.ui.SmartAdActivity;

import app.scores.ScoreTable;

import com.weldavel.pokerjumble.GameScreen;
import com.weldavel.pokerjumble.HighScoresScreen;

/** Shared click dispatcher for SmartAd/activity dialogs (kind selects the action). */
public final class DialogClickListener implements DialogInterface.OnClickListener {

	public final int kind;
	public final SmartAdActivity owner;

	public DialogClickListener(final SmartAdActivity owner, final int kind) {
		this.kind = kind;
		this.owner = owner;
	}

	@Override
	public final void onClick(final DialogInterface d, final int which) {
		final SmartAdActivity ownerRef = this.owner;
		switch (this.kind) {
		case 0: {
			final GameBoard board = ((GameScreen)ownerRef).gameLoop.controller.board;
			// Zeroes the animation timer and sets board state 6 before cancelling the dialog.
			board.animationTimer = 0L;
			board.gameState = 6;
			d.cancel();
		} break;
		default: {
			final HighScoresScreen screen = (HighScoresScreen)ownerRef;
			final PokerHand pokerHand = new PokerHand(screen);
			// Both loops assume at least five score tables with at least five entries each;
			// shorter arrays throw ArrayIndexOutOfBoundsException.
			for (int i = 0; i < 5; ++i) {
				for (int j = 0; j < 5; ++j) {
					final Caption caption = ((ScoreTable[]) pokerHand.second)[i].entries[j];
					caption.text  = "---";
					caption.value =   0;
				}
			}
			// The blanked tables are saved before showHighScores redraws the screen.
			pokerHand.saveScores((Activity)pokerHand.first);
			screen.showHighScores();
		} break;
		}
	}
}
