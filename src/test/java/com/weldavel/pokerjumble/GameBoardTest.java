/*
 * Tests the board's play: the loading bar before the first deal, selecting and swapping by taps,
 * deselecting, swapping by drag, undo, and silence with sound off. cells is a 5×5 grid stored row
 * by row, holding card ids 1..52; expectedScore adds scoreHand over every row and column so the
 * board's own score can be checked. Most tests put the fixed GRID on the board with Play.deal,
 * touch it through Play, then draw frames until gameState is back at 0. Sounds are checked on the
 * shadow of the board's SoundPool.
 */
package com.weldavel.pokerjumble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.SoundPool;
import android.view.MotionEvent;

import app.board.Cell;
import app.board.GameBoard;
import app.poker.PokerHand;

import java.util.HashSet;
import java.util.Set;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowSoundPool;

@RunWith(RobolectricTestRunner.class)
public class GameBoardTest {
    /** No row or column scores; swapping cells 0 and 7 makes 6, swapping 0 and 1 still 0. */
    static final int[] GRID = {32, 18, 46, 27, 13, 34, 33, 24, 5, 19, 26, 4, 49, 6, 40, 37, 42, 35, 23, 28, 17, 39, 45, 38, 21};
    /**
     * Sound resource ids, matched against what the shadow SoundPool recorded as played.
     */
    static final int SELECT = 0x7f100003;
    static final int MOVE = 0x7f100000;
    static final int SCORE_UP = 0x7f100002;

    final Play play = new Play();

    @After
    public void stop() {
        play.pauseGame();
    }

    /**
     * Row i is cells 5i to 5i+4 and column i is cells i, i+5, i+10, i+15, i+20. For i = 1 that is
     * row 5..9 and column 1, 6, 11, 16, 21.
     */
    static int expectedScore(int[] cells) {
        PokerHand scorer = new PokerHand(4);
        int total = 0;
        for (int i = 0; i < 5; i++) {
            total += scorer.scoreHand(new int[] {cells[5 * i], cells[5 * i + 1], cells[5 * i + 2], cells[5 * i + 3], cells[5 * i + 4]});
            total += scorer.scoreHand(new int[] {cells[i], cells[i + 5], cells[i + 10], cells[i + 15], cells[i + 20]});
        }
        return total;
    }

    ShadowSoundPool sounds() {
        // The board's game keeps its SoundPool in slotX; its shadow records which sound ids were
        // played.
        return shadowOf((SoundPool) play.board().game.slotX);
    }

    @Test
    public void newGameShowsTheLoadingBarThenDealsAScoredBoard() throws Exception {
        // start rather than open, so the test can draw and count the loading frames itself.
        GameScreen screen = play.start(R.id.options_continue);
        int frames = 0;
        while (!screen.gameLoop.controller.isReady()) {
            assertNotNull("loading screen while textures load", screen.gameLoop.loadingScreen);
            play.surface.drawFrame();
            frames++;
        }
        // Loading takes exactly 26 frames; the loading screen is still present on the frame that
        // makes the controller ready.
        assertEquals(26, frames);
        // One more frame removes the loading screen and shows the deal.
        play.surface.drawFrame();
        assertNull(screen.gameLoop.loadingScreen);
        GameBoard board = play.board();
        Set<Integer> ids = new HashSet<>();
        for (int id : board.cells) {
            assertTrue(id >= 1 && id <= 52);
            ids.add(id);
        }
        // 25 distinct ids, all in 1..52, show the deal repeats no card; deck.dealt counts the 25
        // cards taken.
        assertEquals(25, ids.size());
        assertEquals(25, board.deck.dealt);
        assertTrue(board.moveLog.entries.isEmpty());
        assertEquals(expectedScore(board.cells), board.score);
        assertEquals(board.score, board.lcd.value);
    }

    @Test
    public void tappingTwoCardsSwapsThemWithAnimationSoundAndFlash() throws Exception {
        play.open(R.id.options_continue);
        play.deal(GRID);
        GameBoard board = play.board();
        play.tapCell(0);
        assertEquals(0, board.selectedIndex);
        play.tapCell(7);
        // The second tap starts the swap animation, state 4, and plays the select sound; the cells
        // change only once the frames bring the state back to 0.
        assertEquals(4, board.gameState);
        assertTrue(sounds().wasResourcePlayed(SELECT));
        play.frames(() -> board.gameState == 0);
        assertEquals(GRID[7], board.cells[0]);
        assertEquals(GRID[0], board.cells[7]);
        Cell move = board.moveLog.entries.get(0);
        assertEquals(1, board.moveLog.entries.size());
        // A tap swap is logged as type 2, with index the second cell tapped and otherIndex the
        // first.
        assertEquals(2, move.type);
        assertEquals(7, move.index);
        assertEquals(0, move.otherIndex);
        // Swapping cells 0 and 7 of GRID makes 6; the LCD shows it and the score-up sound plays.
        assertEquals(6, board.score);
        assertEquals(expectedScore(board.cells), board.score);
        assertEquals(6, board.lcd.value);
        assertTrue(sounds().wasResourcePlayed(SCORE_UP));
        assertTrue(board.hasChanges);
    }

    @Test
    public void tappingTheSelectedCardAgainDeselectsIt() throws Exception {
        play.open(R.id.options_continue);
        play.tapCell(3);
        play.tapCell(3);
        // A second tap on the selected cell clears the selection and starts no swap.
        assertEquals(-1, play.board().selectedIndex);
        assertEquals(0, play.board().gameState);
    }

    @Test
    public void draggingACardOntoAnotherSwapsAtOnceAndElsewhereDeselects() throws Exception {
        play.open(R.id.options_continue);
        play.deal(GRID);
        GameBoard board = play.board();
        // A drag from cell 0 released over cell 1 swaps at once, with no animation state and no
        // select sound. The logged move has index the start cell and otherIndex the drop cell.
        play.touch(MotionEvent.ACTION_DOWN, play.cellX(0), play.cellY(0));
        play.touch(MotionEvent.ACTION_MOVE, play.cellX(1), play.cellY(1));
        play.touch(MotionEvent.ACTION_UP, play.cellX(1), play.cellY(1));
        assertEquals(GRID[1], board.cells[0]);
        assertEquals(GRID[0], board.cells[1]);
        assertEquals(0, board.gameState);
        assertFalse(sounds().wasResourcePlayed(SELECT));
        Cell move = board.moveLog.entries.get(0);
        assertEquals(0, move.index);
        assertEquals(1, move.otherIndex);

        play.touch(MotionEvent.ACTION_DOWN, play.cellX(2), play.cellY(2));
        // Released at (5, 5), where the test expects no cell, the drag only deselects and adds
        // nothing to the log.
        play.touch(MotionEvent.ACTION_MOVE, 5, 5);
        play.touch(MotionEvent.ACTION_UP, 5, 5);
        assertEquals(-1, board.selectedIndex);
        assertEquals(GRID[2], board.cells[2]);
        assertEquals(1, board.moveLog.entries.size());
    }

    @Test
    public void undoReversesTheLastSwapAndRescores() throws Exception {
        play.open(R.id.options_continue);
        play.deal(GRID);
        GameBoard board = play.board();
        play.tapCell(0);
        play.tapCell(7);
        play.frames(() -> board.gameState == 0);
        assertEquals(6, board.score);
        // Clearing the earlier sounds makes the MOVE check refer to the undo alone.
        sounds().clearPlayed();
        // Centre of the undo button, a square undoSize wide.
        play.tap(board.undoX + board.undoSize / 2, board.undoY + board.undoSize / 2);
        assertTrue(board.moveLog.entries.isEmpty());
        assertEquals(GRID[0], board.cells[0]);
        assertEquals(GRID[7], board.cells[7]);
        assertEquals(0, board.score);
        assertEquals(0, board.lcd.value);
        assertTrue(sounds().wasResourcePlayed(MOVE));
    }

    @Test
    public void noSoundPlaysWhileSoundIsOff() throws Exception {
        play.open(R.id.options_continue);
        play.deal(GRID);
        GameBoard board = play.board();
        // Sound is switched off in the controller's settings after loading; the tap swap, the
        // score change and the undo then all play nothing.
        play.game.get().gameLoop.controller.settings.soundOn = false;
        play.tapCell(0);
        play.tapCell(7);
        play.frames(() -> board.gameState == 0);
        play.tap(board.undoX + board.undoSize / 2, board.undoY + board.undoSize / 2);
        assertEquals(GRID[0], board.cells[0]);
        assertFalse(sounds().wasResourcePlayed(SELECT));
        assertFalse(sounds().wasResourcePlayed(SCORE_UP));
        assertFalse(sounds().wasResourcePlayed(MOVE));
    }
}
