/*
 * Tests the end of a game: the finish button's confirmation, the fade into the end state, the
 * new-high-score name dialog, insertion into score table 4, and the results and high-scores
 * screens. Each test drives the app through a Play whose home screen is built when the test
 * instance is created, and stop pauses any game screen afterwards. Where a full table matters,
 * storeScores writes the scores file before the game opens. finishGame confirms the finish and
 * draws frames until gameState is 7. After that the game screen either shows nameDialog, when the
 * score places, or has already started the results screen, which Play.next builds.
 */
package com.weldavel.pokerjumble;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.board.Caption;
import app.board.GameBoard;
import app.jumble.ui.MessageHandler;
import app.poker.PokerHand;
import app.scores.ScoreTable;

import com.weldavel.pokersolitairecommon.GameApplication;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FinishTest {
    /** GameBoardTest.GRID with cells 0 and 21 swapped: it scores 21. */
    static final int[] GRID_21 = GameBoardTest.GRID.clone();

    static {
        // clone gives a separate array, so swapping these two cells leaves GameBoardTest.GRID
        // unchanged for the other tests.
        GRID_21[0] = GameBoardTest.GRID[21];
        GRID_21[21] = GameBoardTest.GRID[0];
    }

    /**
     * JUnit makes a new instance for each test method, so every test starts from its own home
     * screen and game.
     */
    final Play play = new Play();

    @After
    public void stop() {
        // Leaves the game screen after each test; Play.pauseGame checks for itself whether a game
        // was ever opened.
        play.pauseGame();
    }

    GameApplication app() {
        // The application object carries lastScore and newScoreRow, which the finish flow sets and
        // these tests read or overwrite.
        return (GameApplication) play.home.get().getApplication();
    }

    /** Table 4 of the scores file holds 50, 40, 21, 10, 5; the last name entered is "Ann". */
    void storeScores() {
        // Reads the current scores through a PokerHand on the home activity, overwrites all five
        // rows of table 4 and saves them back. second is cast to ScoreTable[] so its entries can
        // be written directly.
        PokerHand scores = new PokerHand(play.home.get());
        int[] values = {50, 40, 21, 10, 5};
        for (int row = 0; row < 5; row++) {
            Caption entry = ((ScoreTable[]) scores.second)[4].entries[row];
            entry.text = "P" + row;
            entry.value = values[row];
        }
        // third is the name the name dialog prefills; the placing test expects Ann there, wholly
        // selected.
        scores.third = "Ann";
        scores.saveScores(play.home.get());
    }

    /**
     * Joins the five name and value views as "name=value" pairs separated by spaces, for example
     * "P0=50 P1=40 P2=21 P3=10 P4=5". trim drops the trailing space so the string compares
     * exactly.
     */
    static String rows(Activity screen) {
        StringBuilder text = new StringBuilder();
        for (int row = 0; row < 5; row++) {
            text.append(((TextView) screen.findViewById(nameId(row))).getText()).append('=');
            text.append(((TextView) screen.findViewById(VALUE_IDS[row])).getText()).append(' ');
        }
        return text.toString().trim();
    }

    static final int[] VALUE_IDS = {R.id.result_value0, R.id.result_value1, R.id.result_value2, R.id.result_value3, R.id.result_value4};

    static int nameId(int row) {
        // Builds the array on each call; a row outside 0..4 throws ArrayIndexOutOfBoundsException.
        return new int[] {R.id.result_name0, R.id.result_name1, R.id.result_name2, R.id.result_name3, R.id.result_name4}[row];
    }

    static int colour(Activity screen, int row) {
        // A highlighted row shows in its name's text colour: 0xFF00FFFF for the new entry,
        // Color.WHITE for the others.
        return ((TextView) screen.findViewById(nameId(row))).getCurrentTextColor();
    }

    static AlertDialog pressFinish(Play play) {
        GameBoard board = play.board();
        // Taps the centre of the finish button's rectangle in board coordinates; Play.tap turns
        // them into view coordinates.
        play.tap(board.finishX + board.finishWidth / 2, board.finishY + board.finishHeight / 2);
        // The confirmation is whichever AlertDialog the shadow recorded last.
        return ShadowAlertDialog.getLatestAlertDialog();
    }

    static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // Idling runs the work the click posted to the main looper, so the caller's asserts see
        // its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aForwardedDialogButtonReachesItsListenerWithNoDialog() {
        int[] pressed = {0};
        // The one-element array lets the lambda write a result the test can read. It records which
        // only when the dialog argument is null, so the assert passes just when MessageHandler
        // calls the listener with no dialog and the message's what as the button.
        DialogInterface.OnClickListener listener = (dialog, which) -> pressed[0] = dialog == null ? which : 0;
        new MessageHandler().obtainMessage(DialogInterface.BUTTON_NEGATIVE, listener).sendToTarget();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(DialogInterface.BUTTON_NEGATIVE, pressed[0]);
    }

    /** Finishes the game through the board's button and its confirmation, up to state 7. */
    static void finishGame(Play play) {
        // The positive button confirms; frames then lets the game thread run the fade until state
        // 7.
        press(pressFinish(play), DialogInterface.BUTTON_POSITIVE);
        play.frames(() -> play.board().gameState == 7);
    }

    /** Plays a game scoring 21 against the stored table up to the name dialog. */
    GameScreen finishAPlacingGame() throws ReflectiveOperationException {
        // The table is seeded before the game screen opens, so the finish compares 21 with 50, 40,
        // 21, 10 and 5.
        storeScores();
        play.open(R.id.options_continue);
        play.deal(GRID_21);
        finishGame(play);
        return play.game.get();
    }

    @Test
    public void finishAsksFirstThenFadesForTwoAndAHalfSeconds() throws Exception {
        play.open(R.id.options_continue);
        play.deal(GRID_21);
        AlertDialog ask = pressFinish(play);
        assertEquals("Are you sure you want to finish this game and submit your score?", shadowOf(ask).getMessage().toString());
        // Cancelling closes the dialog and leaves the board in play, at state 0.
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertFalse(ask.isShowing());
        assertEquals(0, play.board().gameState);

        // Wall time is used because the fade runs on real frames; 2400 ms allows some margin below
        // the two and a half seconds in the test's name.
        long start = System.currentTimeMillis();
        press(pressFinish(play), DialogInterface.BUTTON_POSITIVE);
        // State 6 is set as soon as the finish is confirmed; 7 follows only after the fade.
        assertEquals(6, play.board().gameState);
        play.frames(() -> play.board().gameState == 7);
        assertTrue(System.currentTimeMillis() - start >= 2400);
        assertEquals(21, app().lastScore);
        assertTrue(play.game.get().nameDialog.isShowing());
    }

    @Test
    public void aPlacingScoreIsNamedSavedAndHighlightedOnTheResults() throws Exception {
        GameScreen game = finishAPlacingGame();
        EditText name = game.nameDialog.findViewById(R.id.name_edit);
        assertEquals("New High Score", shadowOf(game.nameDialog).getTitle().toString());
        assertEquals("Ann", name.getText().toString());
        // A selection from 0 to 3 covers all of "Ann", so typing replaces the last name.
        assertEquals(0, name.getSelectionStart());
        assertEquals(3, name.getSelectionEnd());
        name.setText("Zed");
        game.nameDialog.findViewById(R.id.name_submit).performClick();

        // A new PokerHand rereads the scores file, which shows that submit saved it.
        PokerHand saved = new PokerHand(game);
        assertEquals("Zed", saved.third);
        // Zed goes above the equal 21 at row 2, pushing P2 to row 3 and P3's 10 to row 4; P4's 5
        // drops off.
        assertEquals("Zed", saved.getScoreName(4, 2));
        assertEquals(21, saved.getScoreValue(4, 2));
        assertEquals("P2", saved.getScoreName(4, 3));
        assertEquals(10, saved.getScoreValue(4, 4));
        // No save of the finished game remains, so the home screen no longer offers to continue
        // it.
        assertFalse(game.getFileStreamPath("save_game_mode_4").exists());

        Activity results = Play.next(game);
        assertTrue(results instanceof ResultsScreen);
        assertEquals("You scored 21 points.", ((TextView) results.findViewById(R.id.title)).getText().toString());
        assertEquals("P0=50 P1=40 Zed=21 P2=21 P3=10", rows(results));
        // Only row 2, the new entry, gets the highlight colour.
        assertEquals(0xFF00FFFF, colour(results, 2));
        assertEquals(Color.WHITE, colour(results, 1));
    }

    @Test
    public void aScoreThatDoesNotPlaceGoesStraightToTheResultsAndIsNotSavedAgain() throws Exception {
        storeScores();
        play.open(R.id.options_continue);
        // GRID scores 0, below every stored value, so no name dialog is made and the results
        // screen starts at once.
        play.deal(GameBoardTest.GRID);
        finishGame(play);
        GameScreen game = play.game.get();
        assertNull(game.nameDialog);
        Activity results = Play.next(game);
        assertTrue(results instanceof ResultsScreen);
        assertFalse(results.isFinishing());
        assertEquals("You scored 0 points.", ((TextView) results.findViewById(R.id.title)).getText().toString());
        for (int row = 0; row < 5; row++) {
            assertEquals(Color.WHITE, colour(results, row));
        }
        // Pausing is when the game screen could write a save; the file is still missing, so the
        // finished game is not saved again.
        play.game.pause();
        assertFalse(game.getFileStreamPath("save_game_mode_4").exists());
    }

    @Test
    public void insertionPutsATieAboveAndDropsTheLastRow() throws Exception {
        // Each submit inserts lastScore into the table as last saved, so the three inserts build
        // on one another.
        GameScreen game = finishAPlacingGame();
        EditText name = game.nameDialog.findViewById(R.id.name_edit);

        // 50 ties the top row; the new name goes above it at row 0, and newScoreRow records that
        // row.
        app().lastScore = 50;
        name.setText("Tie");
        // The editor action on the name field submits here just as the button does.
        name.onEditorAction(0);
        PokerHand saved = new PokerHand(game);
        assertEquals("Tie", saved.getScoreName(4, 0));
        assertEquals("P0", saved.getScoreName(4, 1));
        assertEquals(0, app().newScoreRow);

        // Table is now Tie 50, P0 50, P1 40, P2 21, P3 10; 11 beats only the 10, so it takes row 4
        // and 21 stays at row 3.
        app().lastScore = 11;
        name.setText("Low");
        name.onEditorAction(0);
        saved = new PokerHand(game);
        assertEquals("Low", saved.getScoreName(4, 4));
        assertEquals(11, saved.getScoreValue(4, 4));
        assertEquals(21, saved.getScoreValue(4, 3));

        // 1 is below the last row's 11: no row is taken, newScoreRow is -1, and neither the name
        // nor the table changes.
        app().lastScore = 1;
        name.setText("None");
        name.onEditorAction(0);
        saved = new PokerHand(game);
        assertEquals(-1, app().newScoreRow);
        assertEquals("Low", saved.third);
        assertEquals(11, saved.getScoreValue(4, 4));
    }

    @Test
    public void bothResultsButtonsEndOnTheHomeScreen() throws Exception {
        for (int button : new int[] {R.id.results_new_game, R.id.results_new_game_back}) {
            // Each button gets its own Play, so each run starts from a new home screen and a newly
            // finished game.
            Play round = new Play();
            round.open(R.id.options_continue);
            round.deal(GameBoardTest.GRID);
            finishGame(round);
            Activity results = Play.next(round.game.get());
            results.findViewById(button).performClick();
            assertTrue(results.isFinishing());
            // Pausing and resuming the game screen once the results have closed makes it finish
            // too.
            round.game.pause().resume();
            assertTrue(round.game.get().isFinishing());
            // Resuming home checks again for a save; with none, options_play stays hidden.
            round.home.pause().resume();
            assertEquals(View.GONE, round.home.get().findViewById(R.id.options_play).getVisibility());
        }
    }

    @Test
    public void highScoresShowTableFourAndClearOnlyAfterYes() throws Exception {
        storeScores();
        // On the home screen the options_options button opens high scores, which show table 4 with
        // no row highlighted.
        play.home.get().findViewById(R.id.options_options).performClick();
        Activity scores = Play.next(play.home.get());
        assertTrue(scores instanceof HighScoresScreen);
        assertEquals("P0=50 P1=40 P2=21 P3=10 P4=5", rows(scores));
        assertEquals(Color.WHITE, colour(scores, 0));

        // The back button asks whether to clear the scores; No keeps every row.
        scores.findViewById(R.id.back).performClick();
        AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Are you sure you want to clear the high scores?", shadowOf(ask).getMessage().toString());
        press(ask, DialogInterface.BUTTON_NEGATIVE);
        assertEquals("P0=50 P1=40 P2=21 P3=10 P4=5", rows(scores));

        scores.findViewById(R.id.back).performClick();
        press(ShadowAlertDialog.getLatestAlertDialog(), DialogInterface.BUTTON_POSITIVE);
        // Yes resets every row in every table, not just the table on screen, as the reread of
        // tables 0 to 4 shows.
        assertEquals("---=0 ---=0 ---=0 ---=0 ---=0", rows(scores));
        PokerHand saved = new PokerHand(scores);
        for (int table = 0; table < 5; table++) {
            assertEquals("---", saved.getScoreName(table, 0));
            assertEquals(0, saved.getScoreValue(table, 4));
        }
    }
}
