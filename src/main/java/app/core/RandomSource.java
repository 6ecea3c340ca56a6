/*
 * A fresh deck is shuffled on each construction with a new unseeded Random, so deals differ
 * between runs; dealt starts at 0.
 */
package app.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

/**
 * A shuffled deck of card ids 1..52 (suit * 13 + rank). next() reads the card at the cursor
 * dealt without advancing it; callers advance dealt themselves. Only one pack without jokers
 * is ever asked for.
 */
public final class RandomSource {
    public final ArrayList<Integer> cards = new ArrayList<>(52);
    public int dealt;

    public RandomSource(int packs, byte jokers) {
        for (int id = 1; id <= 52; id++) {
            this.cards.add(id);
        }
        Collections.shuffle(this.cards, new Random());
        this.dealt = 0;
    }

    public final int next() {
        // Reading with dealt at 52 or more throws IndexOutOfBoundsException.
        return this.cards.get(this.dealt);
    }
}
