/*
 * Checks the hand scorer and two drawing details. scoreHand gets five card ids, where -1 marks an
 * empty cell, and returns its payout, including ace-low and ace-high straights. CardRenderer draws
 * a two as wild only while wildTwos is set. LcdDisplay turns a value into texture coordinates for
 * three digit places. Card ids are built as suit*13 + rank, so they run from 1 to 52.
 */
package com.weldavel.pokerjumble;

import static org.junit.Assert.assertEquals;

import app.board.LcdDisplay;
import app.poker.PokerHand;

import cards.CardRenderer;

import com.weldavel.game.LoaderState;
import com.weldavel.game.TextureManager;

import java.lang.reflect.Proxy;
import java.nio.FloatBuffer;
import java.util.ArrayList;
import java.util.List;

import javax.microedition.khronos.opengles.GL10;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The payouts of the hand scorer and the digits the score LCD shows. */
@RunWith(RobolectricTestRunner.class)
public class HandRulesTest {
    /**
     * Built with 4, as GameBoardTest.expectedScore builds its scorer.
     */
    final PokerHand scorer = new PokerHand(4);

    /** Card id of a rank (1..13) in a suit (0..3). */
    static int card(int rank, int suit) {
        // For example, rank 12 in suit 2 is 38; ranks start at 1, so no card has id 0.
        return suit * 13 + rank;
    }

    int score(int... cards) {
        return scorer.scoreHand(cards);
    }

    @Test
    public void eachHandPaysItsPayout() {
        // From the top: royal flush 100, straight flush 75, four of a kind 50, full house 25,
        // flush 20, straight 15, three of a kind 10, two pair 5, one pair 2, no hand 0.
        assertEquals(100, score(card(1, 2), card(10, 2), card(11, 2), card(12, 2), card(13, 2)));
        assertEquals(75, score(card(5, 1), card(6, 1), card(7, 1), card(8, 1), card(9, 1)));
        assertEquals(50, score(card(4, 0), card(4, 1), card(4, 2), card(4, 3), card(9, 1)));
        assertEquals(25, score(card(3, 0), card(3, 1), card(3, 2), card(7, 0), card(7, 1)));
        assertEquals(20, score(card(2, 3), card(6, 3), card(9, 3), card(11, 3), card(13, 3)));
        assertEquals(15, score(card(5, 0), card(6, 1), card(7, 2), card(8, 3), card(9, 0)));
        assertEquals(10, score(card(8, 0), card(8, 1), card(8, 2), card(2, 3), card(11, 0)));
        assertEquals(5, score(card(4, 0), card(4, 1), card(9, 2), card(9, 3), card(12, 0)));
        assertEquals(2, score(card(6, 0), card(6, 1), card(9, 2), card(2, 3), card(12, 0)));
        assertEquals(0, score(card(1, 0), card(4, 1), card(9, 2), card(2, 3), card(12, 0)));
    }

    @Test
    public void aceCountsLowAndHighInAStraight() {
        // The ace runs low in A-5 and high in 10-A, but a run that wraps through K-A-2 is no
        // straight.
        assertEquals(15, score(card(1, 0), card(2, 1), card(3, 2), card(4, 3), card(5, 0)));
        assertEquals(15, score(card(10, 0), card(11, 1), card(12, 2), card(13, 3), card(1, 0)));
        assertEquals(0, score(card(11, 0), card(12, 1), card(13, 2), card(1, 3), card(2, 0)));
    }

    @Test
    public void linesWithEmptyCellsScoreOnlyMatchingRanks() {
        // With a cell empty, straights and flushes cannot form; only rank matches score, such as
        // four sixes for 50 or two pair for 5.
        assertEquals(2, score(card(6, 0), -1, card(6, 1), -1, -1));
        assertEquals(0, score(card(6, 0), -1, card(7, 0), card(8, 0), card(9, 0)));
        assertEquals(50, score(card(6, 0), card(6, 1), card(6, 2), card(6, 3), -1));
        assertEquals(5, score(card(6, 0), card(6, 1), card(2, 2), card(2, 3), -1));
        assertEquals(0, score(card(6, 0), -1, -1, -1, -1));
    }

    @Test
    public void aWildTwoDrawsOnlyItsGlyphAndCornerQuad() {
        List<Integer> counts = new ArrayList<>();
        // A GL10 proxy that records the count argument of each glDrawElements call and returns
        // null for every call.
        GL10 gl = (GL10) Proxy.newProxyInstance(GL10.class.getClassLoader(), new Class<?>[] {GL10.class}, (proxy, method, args) -> {
            if (method.getName().equals("glDrawElements")) {
                counts.add((Integer) args[1]);
            }
            return null;
        });
        CardRenderer cards = new CardRenderer(new TextureManager(null, gl, new LoaderState()));
        cards.drawCard(gl, card(2, 1));
        // The second recorded draw is 12 indices while twos are wild; with wildTwos off it draws
        // the card's whole index buffer.
        assertEquals(12, counts.get(1).intValue());
        cards.wildTwos = false;
        counts.clear();
        cards.drawCard(gl, card(2, 1));
        assertEquals(cards.cardIndices[card(2, 1) - 1].capacity(), counts.get(1).intValue());
    }

    static float[] uv(LcdDisplay lcd) {
        // Each digit place takes 8 floats of texture coordinates; this keeps the first u,v pair of
        // each of the three places.
        FloatBuffer coords = lcd.texCoords;
        float[] firstCorners = new float[6];
        for (int place = 0; place < 3; place++) {
            firstCorners[place * 2] = coords.get(place * 8);
            firstCorners[place * 2 + 1] = coords.get(place * 8 + 1);
        }
        return firstCorners;
    }

    @Test
    public void lcdShowsDigitsRightAlignedAndCapsAt999() throws Exception {
        Play play = new Play();
        LcdDisplay lcd = play.open(R.id.options_continue).gameLoop.controller.board.lcd;
        // The game screen is paused once loaded, so the test sets the LCD's values itself.
        play.pauseGame();
        lcd.setValue(40);
        assertEquals(0.75f, uv(lcd)[0], 0f);
        assertEquals(0.65625f, uv(lcd)[1], 0f);
        assertEquals(0.0f, uv(lcd)[2], 0f);
        assertEquals(0.328125f, uv(lcd)[3], 0f);
        assertEquals(0.0f, uv(lcd)[4], 0f);
        assertEquals(0.0f, uv(lcd)[5], 0f);
        // Above 999, all three places take the same texture corner.
        lcd.setValue(1234);
        for (int place = 0; place < 3; place++) {
            assertEquals(0.25f, uv(lcd)[place * 2], 0f);
            assertEquals(0.65625f, uv(lcd)[place * 2 + 1], 0f);
        }
    }
}
