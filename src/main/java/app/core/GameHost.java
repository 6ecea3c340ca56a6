/*
 * Keeps the objects one helper needs in four untyped slots, so every read casts a slot back to the
 * type its constructor stored there. playSound reads slotZ as Settings, slotY as the key map and
 * slotX as the pool, so it needs a holder made by the sound constructor.
 */
package app.core;

import android.content.Context;
import android.media.AudioManager;
import android.media.SoundPool;
import android.util.SparseIntArray;

import app.board.ClickListener;
import app.board.Settings;
import app.jumble.ui.GameLoop;
import app.telvozo.codec.CodecHandler;

import com.weldavel.pokerjumble.GameScreen;

/**
 * Holder with untyped slots, built in two roles. Sound role: slotA the context, slotX the
 * SoundPool, slotY the sound-key to pool-id map, slotZ the Settings. Settings-dialog role: slotA
 * the dialog (made on first use), slotX the UI handler, slotY the GameScreen, slotZ the GameLoop.
 */
public final class GameHost {
    public Object slotA;
    public Object slotX;
    public Object slotY;
    public Object slotZ;
    public final ClickListener closeListener;

    public GameHost(Context context, Settings settings) {
        this.slotA = context;
        // Up to four sounds play at once, on the music stream.
        this.slotX = new SoundPool(4, AudioManager.STREAM_MUSIC, 0);
        this.slotY = new SparseIntArray();
        this.slotZ = settings;
        this.closeListener = null;
    }

    public GameHost(GameLoop loop, GameScreen screen, CodecHandler uiHandler) {
        this.slotX = uiHandler;
        this.slotY = screen;
        this.slotZ = loop;
        // The close listener is handed this holder so it can reach the slots set above.
        this.closeListener = new ClickListener(0, this);
    }

    /** Plays the sound stored under key while sound is on in the settings. */
    public final void playSound(int key) {
        // A key with no entry in the map reads as 0, which is no loaded sound id, so play starts
        // nothing for it.
        if (((Settings) this.slotZ).soundOn) {
            ((SoundPool) this.slotX).play(((SparseIntArray) this.slotY).get(key), 1.0f, 1.0f, 1, 0, 1.0f);
        }
    }
}
