/*
 * Robolectric tests that drive the game and home screens through a Play helper and check saving,
 * the menu sheet, the settings dialog and the poker hands screen. Most tests begin at
 * options_continue, act through taps, drags and clicks, then read the result back from the board,
 * the save file, a new Settings object or the window flags. The helpers chain: drag sends one full
 * touch gesture, openSettings goes through openSheet, and pauseAndContinue reopens the game from
 * the home screen. Every test ends with the game paused through stop.
 */
package com.weldavel.pokerjumble;

import static android.view.WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN;
import static android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.media.SoundPool;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import app.board.Cell;
import app.board.GameBoard;
import app.board.Settings;

import com.weldavel.pokersolitairecommon.HandInfoScreen;

import java.io.DataInputStream;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class SaveMenuSettingsTest {
    /**
     * Name of the file that pausing writes; the first test reads its leading ints and then checks
     * that options_continue on the home screen leaves it gone.
     */
    static final String SAVE = "save_game_mode_4";

    /**
     * JUnit builds a new instance for each test method, so every test gets its own Play and starts
     * from a fresh game.
     */
    final Play play = new Play();
    final Context app = RuntimeEnvironment.getApplication();

    /**
     * JUnit runs this after every test, failing ones too, so no game is left running into the next
     * test.
     */
    @After
    public void stop() {
        play.pauseGame();
    }

    /**
     * Down at the source cell, move to the target and up there, all at cell centres from
     * cellX/cellY; drag(0, 7) leaves the log entry "2,0,7;".
     */
    void drag(int from, int to) {
        play.touch(MotionEvent.ACTION_DOWN, play.cellX(from), play.cellY(from));
        play.touch(MotionEvent.ACTION_MOVE, play.cellX(to), play.cellY(to));
        play.touch(MotionEvent.ACTION_UP, play.cellX(to), play.cellY(to));
    }

    /** Pauses the game, comes back to the home screen and continues the saved game. */
    GameBoard pauseAndContinue() throws ReflectiveOperationException {
        // Pausing the home activity and then resuming it brings that screen back, so options_play
        // is checked for VISIBLE before it is clicked.
        play.pauseGame();
        play.home.pause().resume();
        assertEquals(View.VISIBLE, play.home.get().findViewById(R.id.options_play).getVisibility());
        play.open(R.id.options_play);
        return play.board();
    }

    /**
     * Joins each move-log entry as "type,index,otherIndex;", so an empty log gives "" and one drag
     * from cell 0 to 7 gives "2,0,7;".
     */
    static String log(GameBoard board) {
        StringBuilder out = new StringBuilder();
        for (Cell cell : board.moveLog.entries) {
            out.append(cell.type).append(',').append(cell.index).append(',').append(cell.otherIndex).append(';');
        }
        return out.toString();
    }

    /** Presses and releases the menu panel, at MotionEvent (50, 40); returns the sheet's options. */
    ViewGroup openSheet() {
        // Y is measured up from the surface's bottom edge: with surfaceHeight 800 the tap lands at
        // y 760.
        play.tap(50, play.game.get().gameLoop.surfaceHeight - 40);
        // The sheet is whichever dialog was shown last, so this has to run right after the tap.
        return ShadowDialog.getLatestDialog().findViewById(R.id.sheet_options);
    }

    Dialog openSettings() {
        // Row 1 is the Settings option, by the label order the sheet test asserts; the dialog it
        // opens becomes the latest one.
        openSheet().getChildAt(1).performClick();
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Covers three cases in turn: a mid-game save restored as it was, a save in state 7 restored
     * as a fresh deal, and options_continue removing the save.
     */
    @Test
    public void pauseSavesTheBoardAndContinueReadsItBackAFinishedOneAsAFreshDeal() throws Exception {
        play.open(R.id.options_continue);
        play.deal(GameBoardTest.GRID);
        drag(0, 7);
        GameBoard saved = play.board();
        play.pauseGame();
        // A frame the surface draws while the game stops leaves the lock as it found it.
        play.surface.drawFrame();
        assertEquals(1, play.game.get().gameLoop.lock.availablePermits());
        GameBoard back = pauseAndContinue();
        assertArrayEquals(saved.cells, back.cells);
        assertEquals(saved.deck.cards, back.deck.cards);
        assertEquals(saved.deck.dealt, back.deck.dealt);
        // The drag is the only recorded move, and the restored board still scores 6 in state 0.
        assertEquals("2,0,7;", log(back));
        assertEquals(6, back.score);
        assertEquals(0, back.gameState);

        // gameState is written while holding the loop's lock, so the write cannot interleave with
        // other holders of that lock.
        back.loop.lock.acquireUninterruptibly();
        back.gameState = 7;
        back.loop.lock.release();
        play.pauseGame();
        // Only the third int is tied to the board here: it is the state 7 just set, written by the
        // pause.
        try (DataInputStream in = new DataInputStream(app.openFileInput(SAVE))) {
            assertEquals(1, in.readInt());
            assertEquals(1, in.readInt());
            assertEquals(7, in.readInt());
        }
        // A save in state 7 comes back dealt anew: dealt is 50 and cell i holds deck card 25 + i,
        // e.g. cell 3 holds card 28, with an empty log, state 0 and a score recomputed from the
        // cells.
        GameBoard fresh = pauseAndContinue();
        assertEquals(50, fresh.deck.dealt);
        for (int i = 0; i < 25; i++) {
            assertEquals(fresh.deck.cards.get(25 + i).intValue(), fresh.cells[i]);
        }
        assertEquals("", log(fresh));
        assertEquals(0, fresh.gameState);
        assertEquals(GameBoardTest.expectedScore(fresh.cells), fresh.score);

        play.pauseGame();
        // Clicking options_continue after the pause deletes the save file, which the next line
        // checks.
        play.home.get().findViewById(R.id.options_continue).performClick();
        assertFalse(app.getFileStreamPath(SAVE).exists());
    }

    @Test
    public void menuPanelOpensASheetOfTwoOptionsAndHandInfoOpensTheHandsScreen() throws Exception {
        play.open(R.id.options_continue);
        ViewGroup options = openSheet();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet.isShowing());
        assertEquals(2, options.getChildCount());
        int[] icons = {R.drawable.ic_hand_info, R.drawable.ic_settings};
        String[] labels = {"Poker Hands", "Settings"};
        for (int i = 0; i < 2; i++) {
            ImageView icon = options.getChildAt(i).findViewById(R.id.sheet_option_icon);
            assertEquals(icons[i], shadowOf(icon.getDrawable()).getCreatedFromResId());
            assertEquals(labels[i], ((TextView) options.getChildAt(i).findViewById(R.id.sheet_option_label)).getText().toString());
        }
        // Row 0 must both close the sheet and start HandInfoScreen, which Play.intentClass reads
        // from the next started intent.
        options.getChildAt(0).performClick();
        assertFalse(sheet.isShowing());
        assertEquals(HandInfoScreen.class, Play.intentClass(shadowOf(play.game.get()).getNextStartedActivity()));
    }

    @Test
    public void settingsDialogSavesSoundAndFullScreenWhichOutliveTheScreen() throws Exception {
        play.open(R.id.options_continue);
        Dialog settings = openSettings();
        assertTrue(settings.isShowing());
        assertEquals("Appearance and Sound settings", shadowOf(settings).getTitle().toString());
        CheckBox sound = settings.findViewById(R.id.settings_sound);
        CheckBox fullScreen = settings.findViewById(R.id.settings_fullscreen);
        assertTrue(sound.isChecked());
        assertTrue(fullScreen.isChecked());
        sound.performClick();
        fullScreen.performClick();
        // Idling the main looper runs any work the clicks posted before the settings file is read
        // back.
        shadowOf(Looper.getMainLooper()).idle();
        Settings file = new Settings(app);
        assertFalse(file.soundOn);
        assertFalse(file.fullScreen);
        int flags = play.game.get().getWindow().getAttributes().flags;
        // Masks only the two full-screen flags: with full screen off, FORCE_NOT_FULLSCREEN must be
        // set and FULLSCREEN cleared.
        assertEquals(FLAG_FORCE_NOT_FULLSCREEN, flags & (FLAG_FULLSCREEN | FLAG_FORCE_NOT_FULLSCREEN));
        settings.findViewById(R.id.settings_close).performClick();
        assertFalse(settings.isShowing());
        play.tapCell(0);
        play.tapCell(1);
        // Two taps bring the board to state 4, yet with sound off the SELECT sound must not have
        // played on the SoundPool.
        assertEquals(4, play.board().gameState);
        assertFalse(shadowOf((SoundPool) play.board().game.slotX).wasResourcePlayed(GameBoardTest.SELECT));

        // A new game screen after the pause must read the unchecked boxes back from the saved
        // settings.
        play.pauseGame();
        play.open(R.id.options_continue);
        settings = openSettings();
        assertFalse(((CheckBox) settings.findViewById(R.id.settings_sound)).isChecked());
        assertFalse(((CheckBox) settings.findViewById(R.id.settings_fullscreen)).isChecked());
    }

    /**
     * Looks the view id up by name, so hand 3, card 5 resolves the id named "hand3_card5" in the
     * screen's package.
     */
    static ImageView card(Activity screen, int hand, int card) {
        return screen.findViewById(screen.getResources().getIdentifier("hand" + hand + "_card" + card, "id", screen.getPackageName()));
    }

    @Test
    public void handInfoShowsFortyFiveCardsInRowsWithTheSevenKickersDarkened() {
        Activity screen = Robolectric.buildActivity(HandInfoScreen.class).setup().get();
        int maxWidth = screen.getResources().getDisplayMetrics().widthPixels / 6;
        // Keys are "hand_card"; "9_3" is hand 9, card 3, one of the seven cards that get the dark
        // filter.
        List<String> kickers = Arrays.asList("3_5", "7_4", "7_5", "8_5", "9_3", "9_4", "9_5");
        // Half-transparent black drawn over the image, the filter expected on each kicker.
        PorterDuffColorFilter dark = new PorterDuffColorFilter(Color.parseColor("#80000000"), PorterDuff.Mode.SRC_ATOP);
        for (int hand = 1; hand <= 9; hand++) {
            Object row = card(screen, hand, 1).getParent();
            for (int card = 1; card <= 5; card++) {
                String name = hand + "_" + card;
                ImageView view = card(screen, hand, card);
                assertEquals(row, view.getParent());
                assertEquals(maxWidth, view.getMaxWidth());
                if (kickers.contains(name)) {
                    // The card key is the assertion message, so a failure names the card that
                    // broke.
                    assertEquals(name, dark, view.getColorFilter());
                } else {
                    assertNull(name, view.getColorFilter());
                }
            }
        }
    }
}
