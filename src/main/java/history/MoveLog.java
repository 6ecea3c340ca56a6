/*
 * The capacity only sizes the list's first storage; it does not cap the number of moves.
 */
package history;

import java.util.ArrayList;

import app.board.Cell;

/** The moves made so far, oldest first; undo takes the last one. */
public final class MoveLog {
    public final ArrayList<Cell> entries;

    public MoveLog(int capacity) {
        this.entries = new ArrayList<>(capacity);
    }
}
