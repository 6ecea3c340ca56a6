/*
 * All five entries are created up front, so no slot is null when construction ends.
 */
package app.scores;

import app.board.Caption;

/** One high-score table of five entries. */
public final class ScoreTable {
    public final Caption[] entries = new Caption[5];

    public ScoreTable(int kind) {
        for (int i = 0; i < this.entries.length; i++) {
            this.entries[i] = new Caption();
        }
    }
}
