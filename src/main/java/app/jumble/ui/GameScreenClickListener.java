/*
 * Handles GameScreen button clicks by kind: 0 submits the score, 1 opens HandInfoScreen, and any
 * other kind shows the settings dialog. That dialog is built on first use from settingsHost, then
 * cached and reused on later clicks. In settingsHost, slotY holds the screen, slotZ the game loop
 * and slotA the cached dialog.
 */
package app.jumble.ui;

import app.board.ToggleListener;

import app.core.GameHost;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.weldavel.pokerjumble.GameScreen;
import com.weldavel.pokerjumble.R;
import com.weldavel.pokersolitairecommon.HandInfoScreen;

/** Shared click dispatcher for GameScreen (kind selects the action). */
public final class GameScreenClickListener implements View.OnClickListener {

	public final int kind;
	public final GameScreen screen;

	public GameScreenClickListener(final GameScreen screen, final int kind) {
		this.kind = kind;
		this.screen = screen;
	}

	@Override
	public final void onClick(final View v) {
		final GameScreen g = this.screen;
		switch (this.kind) {
		case 0: {
			g.submitScore();
			
		} break;
		case 1: {
			final Context activity = g;
			final Intent intent = new Intent();
			final Context context = activity.getApplicationContext();
			intent.setClass( context, HandInfoScreen.class );
			activity.startActivity(intent);
		} break;
		default: {
			final GameHost holder = g.settingsHost;
			// Checkbox states are read from the controller only when the dialog is built; later
			// shows reuse whatever the boxes hold.
			if (holder.slotA == null) {
				final Dialog dialog = new Dialog((GameScreen) holder.slotY);
				holder.slotA = dialog;
				dialog.setContentView(R.layout.settings_dialog);
				((Dialog) holder.slotA).setCancelable(true);
				((Dialog) holder.slotA).setTitle("Appearance and Sound settings");
				final CompoundButton soundBox = (CheckBox) ((Dialog) holder.slotA).findViewById(R.id.settings_sound);
				final GameLoop gameLoop = (GameLoop) holder.slotZ;
				final GameController controller = gameLoop.controller;
				// With no controller, the sound box starts unchecked and the fullscreen box
				// checked.
				soundBox.setChecked(controller != null ? controller.settings.soundOn : false);
				// ToggleListener kind 0 serves the sound box and kind 1 the fullscreen box, and
				// both act through the same holder.
				soundBox.setOnCheckedChangeListener(new ToggleListener(0, holder));
				final CompoundButton fullScreenBox = (CheckBox) ((Dialog) holder.slotA).findViewById(R.id.settings_fullscreen);
				final GameController currentController = gameLoop.controller;
				fullScreenBox.setChecked(currentController != null ? currentController.settings.fullScreen : true);
				fullScreenBox.setOnCheckedChangeListener(new ToggleListener(1, holder));
				((Dialog) holder.slotA).findViewById(R.id.settings_close).setOnClickListener(holder.closeListener);
			}
			((Dialog) holder.slotA).show();
		} break;
		}
	}

}
