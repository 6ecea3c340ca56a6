/*
 * Drives the app for the tests. Making a Play builds and sets up the home activity. start clicks a
 * home button, builds the GameScreen from the intent it started, and attaches a 480×800 surface;
 * open then draws frames until the textures have loaded. The test thread changes or reads board
 * state only around gameLoop.lock, which the game thread also uses. Touches take board
 * coordinates, with y counting from the bottom, and flip y for the view.
 */
package com.weldavel.pokerjumble;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import app.board.GameBoard;

import gl.SurfaceStandIn;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Drives the app as a player would: home screen, the game's GL surface, touches on it. */
final class Play {
    static final int WIDTH = 480;
    static final int HEIGHT = 800;

    /**
     * Built when the Play is made, so each Play starts on its own home screen.
     */
    final ActivityController<GameHomeScreen> home = Robolectric.buildActivity(GameHomeScreen.class).setup();
    /**
     * Null until start runs; board, deal, frames and touch need it.
     */
    ActivityController<GameScreen> game;
    SurfaceStandIn surface;

    /** Clicks a home-screen button and opens the GameScreen it starts on a new surface. */
    GameScreen start(int buttonId) throws ReflectiveOperationException {
        home.get().findViewById(buttonId).performClick();
        Intent intent = shadowOf(home.get()).getNextStartedActivity();
        game = Robolectric.buildActivity(GameScreen.class, intent).setup();
        // Frames are drawn on this surface only when the test calls drawFrame.
        surface = new SurfaceStandIn(game.get().glView, WIDTH, HEIGHT);
        surface.create();
        return game.get();
    }

    /** As start, then draws frames until the textures have loaded. */
    GameScreen open(int buttonId) throws ReflectiveOperationException {
        start(buttonId);
        frames(() -> game.get().gameLoop.controller.isReady());
        return game.get();
    }

    /** Puts the given cards on the board, as a deal would, and scores them. */
    void deal(int[] grid) {
        // Holding the lock keeps the game thread from working on the board mid-copy. Exactly 25
        // cells are copied, so grid needs at least 25 entries; updateScores then recomputes the
        // score from them.
        game.get().gameLoop.lock.acquireUninterruptibly();
        System.arraycopy(grid, 0, board().cells, 0, 25);
        board().updateScores(true);
        game.get().gameLoop.lock.release();
    }

    GameBoard board() {
        return game.get().gameLoop.controller.board;
    }

    /** Draws frames until the condition holds, handling main-looper messages between them. */
    void frames(BooleanSupplier until) {
        // A ten-second wall-clock limit fails the test instead of looping for ever.
        long end = System.currentTimeMillis() + 10000;
        while (!until.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            surface.drawFrame();
            shadowOf(Looper.getMainLooper()).idle();
            // The short sleep gives the game thread time between frames.
            SystemClock.sleep(5);
        }
        // The game thread may still hold the lock after the change; its messages are sent by then.
        game.get().gameLoop.lock.acquireUninterruptibly();
        game.get().gameLoop.lock.release();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void touch(int action, float x, float boardY) {
        // The view's y counts down from the top, so boardY is flipped against surfaceHeight; with
        // a height of 800, board y 100 becomes view y 700.
        float y = game.get().gameLoop.surfaceHeight - boardY;
        // Down and event times are both 0; only the action and position are used.
        MotionEvent event = MotionEvent.obtain(0, 0, action, x, y, 0);
        game.get().glView.dispatchTouchEvent(event);
        event.recycle();
        shadowOf(Looper.getMainLooper()).idle();
    }

    void tap(float x, float boardY) {
        touch(MotionEvent.ACTION_DOWN, x, boardY);
        touch(MotionEvent.ACTION_UP, x, boardY);
    }

    float cellX(int cell) {
        // Centre of the cell's column: originX plus (column + 0.5) cell widths, the column being
        // cell % 5. Cell 7, for example, is column 2 of row 1.
        return board().originX + (cell % 5 + 0.5f) * board().cellWidth;
    }

    float cellY(int cell) {
        return board().originY + (cell / 5 + 0.5f) * board().cellHeight;
    }

    void tapCell(int cell) {
        tap(cellX(cell), cellY(cell));
    }

    /** Leaves the game screen the way the system does, which stops the game thread. */
    void pauseGame() {
        // Pauses only when a game screen and its loop exist and the loop's running flag is clear.
        if (game != null && game.get().gameLoop != null && !game.get().gameLoop.running) {
            game.pause();
        }
    }

    static Activity next(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        // Null when the activity has started nothing; otherwise the started activity is built, set
        // up and returned.
        return intent == null ? null : Robolectric.buildActivity(intentClass(intent), intent).setup().get();
    }

    @SuppressWarnings("unchecked")
    static Class<? extends Activity> intentClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            // A class that cannot be found fails the test as an AssertionError.
            throw new AssertionError(e);
        }
    }
}
