/*
 * Holds the game's shared objects for the loop and the touch handling, and reports when loading
 * has finished.
 */
package app.jumble.ui;

import android.content.Context;

import app.board.GameBoard;
import app.board.Settings;
import app.poker.PokerHand;

public final class GameController {
    public final Context context;
    public GameBoard board;
    public com.weldavel.game.TextureManager loader;
    public boolean ready = false;
    public PokerHand background;
    public GameLoop loop;
    public GameController(Context context) {
        this.context = context;
    }

    /**
     * Latches true once the loader's progress reaches 1, and sends message 0 to the loop's handler
     * only on that first true result. Later calls skip the loader.
     */
    public final boolean isReady() {
        if (!ready) {
            ready = loader.getProgress() >= 1f;
            if (ready) {
                loop.handler.sendEmptyMessage(0);
            }
        }
        return ready;
    }
    
    public Settings settings;
    public com.weldavel.game.TextLabel titleBar;
    public int surfaceWidth;
}
