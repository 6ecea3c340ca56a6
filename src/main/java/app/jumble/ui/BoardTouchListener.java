/*
 * Routes touches for one of two targets, picked by kind at construction. Kind 0 runs the game
 * board under the game loop's semaphore, after flipping y so that it grows upward. A press hits
 * the menu button, a board cell, the undo button, the card tray, the finish button or the slot
 * area. A move tracks the drag and sets the hover flags. A release commits the drop as a swap, a
 * deal or a slot placement, and logs each one in the move log so that undo can reverse it. Any
 * other kind only posts or cancels a delayed callback on a popup.
 */
package app.jumble.ui;

import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.PopupWindow;

import androidx.appcompat.widget.H0_2;

import app.board.Cell;
import app.board.GameBoard;
import cards.CardRenderer;
import app.core.RandomSource;
import history.MoveLog;
import util.MathUtil;
import ui.Panel;

import com.weldavel.pokerjumble.GameScreen;

import java.util.ArrayList;

public final class BoardTouchListener implements View.OnTouchListener {
    /**
     * Picks the branch in onTouch: 0 handles the game board, and any other value takes the popup
     * branch.
     */
    public final int kind;
    /**
     * onTouch casts this by kind: to GameScreen for kind 0, and to H0_2 otherwise. A mismatched
     * pair fails with ClassCastException on the first touch.
     */
    public final Object target;

    public BoardTouchListener(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        switch (this.kind) {
            case 0:
                {
                    // Only ACTION_DOWN, ACTION_UP and ACTION_MOVE are handled. getAction() is
                    // compared unmasked, so every other value returns false.
                    int action = event.getAction();
                    // On release this also records whether the drop changed the board, which
                    // decides further down whether a leftover selection is cleared.
                    boolean handled = false;
                    if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_MOVE) {
                        float x = event.getX();
                        float y = event.getY();
                        // Used when a swap duration comes out negative.
                        long noDuration = 0L;
                        if (action == MotionEvent.ACTION_DOWN) {
                            GameLoop gameLoop = ((GameScreen) this.target).gameLoop;
                            // Touch handling runs while holding the loop's semaphore, and every
                            // action path releases it before leaving.
                            gameLoop.lock.acquireUninterruptibly();
                            GameController controller = gameLoop.controller;
                            // Touch coordinates are flipped so that y grows upwards on the board
                            float boardY = gameLoop.surfaceHeight - y;
                            Panel button = controller.titleBar.menuButton;
                            // A press inside the menu button both arms it and highlights it. A
                            // press anywhere else clears both flags.
                            button.hovered = button.pressed = button.contains(x, boardY);
                            GameBoard board = controller.board;
                            // hoverCard marks the occupied cell a drag is over, with -1 for
                            // none, so each new press clears it.
                            board.hoverCard = -1;
                            // Each labeled break out of this block lands just before the semaphore
                            // release, so an early exit still unlocks.
                            down: {
                                // Presses act only in state 0. While gameState holds another
                                // value, such as the 2, 3 or 4 set by the branches here, a press
                                // changes nothing else on the board.
                                if (board.gameState == 0) {
                                    board.hoverSlot = false;
                                    boolean inside = board.isInsideBounds(x, boardY);
                                    PointF touchPoint = board.touchPoint;
                                    int[] cells = board.cells;
                                    if (inside) {
                                        // Finds the first row whose top edge, originY plus (row +
                                        // 1) cell heights, is at or above boardY, then the first
                                        // column whose right edge lies past x. With originY 100,
                                        // cellHeight 50 and boardY 180, row 0 fails (180 > 150)
                                        // and row 1 matches (180 <= 200). With originX 20,
                                        // cellWidth 40 and x 95, column 1 matches (95 < 100),
                                        // which gives cell 6.
                                        grid: for (int row = 0; row < 5; row++) {
                                            float originY = board.originY;
                                            float cellHeight = board.cellHeight;
                                            if (boardY <= row * cellHeight + (originY + cellHeight)) {
                                                for (int column = 0; column < 5; column++) {
                                                    float originX = board.originX;
                                                    float cellWidth = board.cellWidth;
                                                    if (x < column * cellWidth + (originX + cellWidth)) {
                                                        int cell = row * 5 + column;
                                                        // On an interactive board a press selects a cell,
                                                        // swaps two cells or starts a drag. Otherwise it
                                                        // goes to selectCell.
                                                        if (board.isInteractive()) {
                                                            int selected = board.selectedIndex;
                                                            if (selected != -1) {
                                                                // Pressing the selected cell again cancels the
                                                                // selection and makes no move.
                                                                if (cell == selected) {
                                                                    board.selectedIndex = -1;
                                                                    break grid;
                                                                }
                                                                // Pressing a second cell while one is selected
                                                                // starts the animated swap in state 4. touchX/touchY
                                                                // hold the target cell's position and
                                                                // lastTouchX/lastTouchY hold the source's. No move
                                                                // log entry is added on this path.
                                                                board.animationTimer = 0L;
                                                                board.game.playSound(0);
                                                                board.gameState = 4;
                                                                board.selectedIndex = -1;
                                                                board.swapTarget = cell;
                                                                board.swapSource = selected;
                                                                board.touchX = board.getCellX(cell);
                                                                board.touchY = board.getCellY(cell);
                                                                board.lastTouchX = board.getCellX(selected);
                                                                float sourceY = board.lastTouchY = board.getCellY(selected);
                                                                // The duration is 1.75 per unit of distance between
                                                                // the two cells, capped at 250. A distance of 100
                                                                // gives 175. A distance of 200 gives 350, which is
                                                                // cut to 250.
                                                                long duration = (long) (MathUtil.distance(board.touchX, board.touchY, board.lastTouchX, sourceY)
                                                                        * 1.75F);
                                                                board.swapDuration = duration >= 0L ? Math.min(duration, 250L) : noDuration;
                                                                break grid;
                                                            }
                                                            // An empty cell pressed with nothing selected goes
                                                            // to selectCell.
                                                            if (cells[cell] == -1) {
                                                                board.selectCell(row, column);
                                                                break grid;
                                                            }
                                                            // An occupied cell becomes both the selection and a
                                                            // drag candidate. touchPoint keeps the press point
                                                            // for the move threshold, and inputLocked false
                                                            // means the drag has not yet passed that threshold.
                                                            float moveX = board.moveX = x;
                                                            board.moveY = boardY;
                                                            touchPoint.x = moveX;
                                                            touchPoint.y = boardY;
                                                            board.inputLocked = false;
                                                            board.dragging = true;
                                                            board.selectedIndex = cell;
                                                            break grid;
                                                        }
                                                        // On a board that is not interactive, every cell
                                                        // press goes to selectCell.
                                                        board.selectCell(row, column);
                                                        break grid;
                                                    }
                                                }
                                            }
                                        }
                                    } else {
                                        // Outside the grid the press is tested in order against
                                        // the undo button, then the card tray, then either the
                                        // finish button or the slot area. A hit on either of the
                                        // first two leaves the block.
                                        MoveLog moveLog = board.moveLog;
                                        // The undo button responds only while the log holds at
                                        // least one entry.
                                        if (!moveLog.entries.isEmpty()) {
                                            float undoX = board.undoX;
                                            if (x >= undoX) {
                                                float undoY = board.undoY;
                                                if (boardY >= undoY) {
                                                    // The undo button is a square with its lower-left
                                                    // corner at undoX, undoY and side length
                                                    // undoSize.
                                                    float undoSize = board.undoSize;
                                                    if (x <= undoX + undoSize && boardY <= undoY + undoSize) {
                                                        // Undo the last logged move
                                                        ArrayList entries = moveLog.entries;
                                                        int last = entries.size() - 1;
                                                        Cell move = (Cell) entries.get(last);
                                                        entries.remove(last);
                                                        board.selectedIndex = -1;
                                                        int type = move.type;
                                                        RandomSource deck = board.deck;
                                                        int index = move.index;
                                                        // Each type reverses one kind of entry that the
                                                        // release handler logs, and the cell or cells it
                                                        // touched come from move.index and otherIndex.
                                                        if (type != 0) {
                                                            if (type != 1) {
                                                                if (type != 2) {
                                                                    if (type == 3) {
                                                                        // Type 3 puts the newest slot card back into the
                                                                        // logged cell. When that cell is empty, it also
                                                                        // restores the turnCount that the slot move took
                                                                        // away.
                                                                        if (cells[index] == -1) {
                                                                            board.turnCount++;
                                                                        }
                                                                        int slot = board.usedSlots - 1;
                                                                        // placedIndices works as a stack: usedSlots - 1 is
                                                                        // the newest filled slot.
                                                                        cells[index] = board.placedIndices[slot];
                                                                        board.usedSlots = slot;
                                                                    }
                                                                } else {
                                                                    // Type 2 swaps the two logged cells back.
                                                                    int swapped = cells[index];
                                                                    int other = move.otherIndex;
                                                                    cells[index] = cells[other];
                                                                    cells[other] = swapped;
                                                                    board.playStartSound();
                                                                }
                                                            } else {
                                                                // Type 1 removes the newest slot and uncounts its
                                                                // dealt card.
                                                                board.usedSlots--;
                                                                deck.dealt--;
                                                            }
                                                        } else {
                                                            // Type 0 clears the cell that a dealt card was
                                                            // dropped on and reverses both counters.
                                                            cells[index] = -1;
                                                            board.turnCount--;
                                                            deck.dealt--;
                                                        }
                                                        // Scores are recomputed after every undo. Breaking
                                                        // out of the block skips the tray, finish and slot
                                                        // tests.
                                                        board.updateScores(false);
                                                        break down;
                                                    }
                                                }
                                            }
                                        }
                                        // While the board is not interactive, a press inside the
                                        // tray card's rectangle (trayX to trayX + width, clipTop
                                        // to clipTop + height) starts a drag that the release
                                        // handler resolves.
                                        if (!board.interactive) {
                                            float trayX = board.getBoardSpacing() + board.offsetX + board.originX;
                                            if (x >= trayX) {
                                                CardRenderer cardRenderer = board.gridView;
                                                if (x <= trayX + cardRenderer.width) {
                                                    float clipTop = board.clipTop;
                                                    if (boardY >= clipTop && boardY <= clipTop + cardRenderer.height) {
                                                        // This drag selects no cell, and touchPoint anchors
                                                        // the half-card threshold that the move handler
                                                        // checks.
                                                        board.dragging = true;
                                                        board.inputLocked = false;
                                                        touchPoint.x = x;
                                                        touchPoint.y = boardY;
                                                        board.moveX = x;
                                                        board.moveY = boardY;
                                                        break down;
                                                    }
                                                }
                                            }
                                        }
                                        // Once the game is done, a press strictly inside the
                                        // finish rectangle sends message 1 to board.loop's
                                        // handler. In MessageHandler's screen mode, message 1
                                        // opens the finish confirmation.
                                        if (board.isDone()) {
                                            float buttonX = board.finishX;
                                            if (x > buttonX) {
                                                float buttonY = board.finishY;
                                                if (boardY > buttonY && x < buttonX + board.finishWidth && boardY < buttonY + board.finishHeight) {
                                                    board.loop.handler.sendEmptyMessage(1);
                                                }
                                            }
                                        } else if (board.hitsBoard(x, boardY) && board.usedSlots < 5) {
                                            // Otherwise, a press on the board area while fewer
                                            // than 5 slots are used starts the state-2 travel to
                                            // the next slot. That slot's x is clipLeft minus
                                            // usedSlots full spacings.
                                            float start = board.offsetX + board.originX;
                                            float startX = board.getBoardSpacing() + start;
                                            board.game.playSound(0);
                                            board.gameState = 2;
                                            float spacing = board.getBoardSpacing();
                                            float cursorX = board.cursorX = board.clipLeft - spacing * board.usedSlots;
                                            // Both points share clipTop, so the distance is purely
                                            // horizontal. For example, startX 40 and cursorX 240
                                            // give 200 * 0.75 = 150.
                                            float clipTop = board.clipTop;
                                            // This travel runs at 0.75 per unit of distance,
                                            // capped at 250.
                                            long duration = (long) (MathUtil.distance(startX, clipTop, cursorX, clipTop) * 0.75F);
                                            board.moveDuration = duration < 0L ? 0L : Math.min(duration, 250L);
                                            board.animationTimer = 0L;
                                            board.selectedIndex = -1;
                                        }
                                    }
                                }
                            }
                            gameLoop.lock.release();
                        } else {
                            // This is a move, since ACTION_UP is handled after this block.
                            if (action != MotionEvent.ACTION_UP) {
                                GameLoop gameLoop = ((GameScreen) this.target).gameLoop;
                                gameLoop.lock.acquireUninterruptibly();
                                GameController controller = gameLoop.controller;
                                float boardY = gameLoop.surfaceHeight - y;
                                Panel button = controller.titleBar.menuButton;
                                // The menu button tracks hover only while the press that armed it
                                // lasts.
                                if (button.pressed) {
                                    button.hovered = button.contains(x, boardY);
                                }
                                GameBoard board = controller.board;
                                // Outside a drag, a move only updates the menu button.
                                if (board.dragging) {
                                    board.moveX = x;
                                    board.moveY = boardY;
                                    boolean locked = board.inputLocked;
                                    CardRenderer cardRenderer = board.gridView;
                                    if (!locked) {
                                        PointF touchPoint = board.touchPoint;
                                        // Ignore small movements until the drag has gone half a card width
                                        if (MathUtil.distance(touchPoint.x, touchPoint.y, x, boardY) < cardRenderer.width / 2.0F) {
                                            gameLoop.lock.release();
                                            return true;
                                        }
                                        // Once the threshold is passed, inputLocked stays true for
                                        // the rest of the drag. Later moves skip the check, and
                                        // the release knows a real drag took place.
                                        board.inputLocked = true;
                                    }
                                    if (board.isInsideBounds(x, boardY)) {
                                        float relativeX = x - board.originX;
                                        // Row and column come from truncating the offsets by the
                                        // cell size. originY 100, cellHeight 50 and boardY 180
                                        // give row 1; originX 20, cellWidth 40 and x 95 give
                                        // column 1; so the cell is 6. The index is computed only
                                        // after isInsideBounds has passed.
                                        int cell = (int) ((boardY - board.originY) / board.cellHeight) * 5 + (int) (relativeX / board.cellWidth);
                                        // Over an empty cell, hoverCell and hoverEmpty mark where
                                        // the card would land. Over an occupied one, hoverCard
                                        // marks it instead.
                                        if (board.cells[cell] == -1) {
                                            board.hoverCard = -1;
                                            board.hoverCell = cell;
                                            board.hoverEmpty = true;
                                        } else {
                                            board.hoverCard = cell;
                                            board.hoverEmpty = false;
                                        }
                                    } else {
                                        board.hoverCard = -1;
                                        board.hoverEmpty = false;
                                    }
                                    if (!board.interactive) {
                                        // While the board is not interactive, hoverSlot is true
                                        // only when the finger is over the next slot and fewer
                                        // than 5 are used. That slot's x is clipLeft minus
                                        // usedSlots quarter spacings.
                                        float step = board.getBoardSpacing() / 4.0F;
                                        float clipLeft = board.clipLeft;
                                        int usedSlots = board.usedSlots;
                                        // For example, clipLeft 300, a spacing of 40 and 2 used
                                        // slots give a step of 10 and a slotX of 280. The hit box
                                        // is one card wide and one card tall from there.
                                        float slotX = clipLeft - usedSlots * step;
                                        if (x >= slotX && x <= slotX + cardRenderer.width) {
                                            float clipTop = board.clipTop;
                                            if (boardY >= clipTop && boardY <= clipTop + cardRenderer.height) {
                                                if (usedSlots < 5) {
                                                    handled = true;
                                                }
                                                board.hoverSlot = handled;
                                            } else {
                                                board.hoverSlot = false;
                                            }
                                        } else {
                                            board.hoverSlot = false;
                                        }
                                    } else {
                                        board.hoverSlot = false;
                                    }
                                }
                                gameLoop.lock.release();
                                // A move reports the event as consumed even when no drag is under
                                // way.
                                return true;
                            }
                            // On release, the menu button fires only if the press armed it and the
                            // finger is still inside it. A release anywhere else just disarms it.
                            GameLoop gameLoop = ((GameScreen) this.target).gameLoop;
                            gameLoop.lock.acquireUninterruptibly();
                            GameController controller = gameLoop.controller;
                            float boardY = gameLoop.surfaceHeight - y;
                            Panel button = controller.titleBar.menuButton;
                            boolean clicked;
                            if (button.pressed) {
                                button.pressed = false;
                                clicked = button.contains(x, boardY);
                            } else {
                                clicked = false;
                            }
                            int result;
                            if (clicked) {
                                result = 0;
                            } else {
                                result = -1;
                            }
                            // A click sends message 4, which MessageHandler's screen mode answers
                            // with the options bottom sheet.
                            if (result != 0) {
                                if (result == 1) {
                                    controller.loop.handler.sendEmptyMessage(5);
                                }
                            } else {
                                controller.loop.handler.sendEmptyMessage(4);
                            }
                            GameBoard board = controller.board;
                            // hoverCard is cleared on every release, so no drop target stays
                            // highlighted.
                            board.hoverCard = -1;
                            // The drop is judged from the last recorded moveX/moveY rather than
                            // the release point. For a tap, that is still the press point.
                            if (board.dragging) {
                                board.dragging = false;
                                boolean inside = board.isInsideBounds(board.moveX, board.moveY);
                                RandomSource deck = board.deck;
                                int[] cells = board.cells;
                                MoveLog moveLog = board.moveLog;
                                if (inside) {
                                    float moveX = board.moveX;
                                    float moveY = board.moveY;
                                    float relativeX = moveX - board.originX;
                                    int cell = (int) ((moveY - board.originY) / board.cellHeight) * 5 + (int) (relativeX / board.cellWidth);
                                    int selected;
                                    // Dropping the selected card on a different cell swaps the two
                                    // at once, without the state-4 animation. It logs a type-2
                                    // entry holding both indices for undo.
                                    if (board.isInteractive() && (selected = board.selectedIndex) != -1 && cell != selected) {
                                        ArrayList entries = moveLog.entries;
                                        Cell move = new Cell();
                                        move.type = 2;
                                        move.index = selected;
                                        move.otherIndex = cell;
                                        entries.add(move);
                                        int swapped = cells[cell];
                                        int current = board.selectedIndex;
                                        cells[cell] = cells[current];
                                        cells[current] = swapped;
                                        board.selectedIndex = -1;
                                        board.updateScores(false);
                                        handled = true;
                                    } else if (board.cells[cell] == -1) {
                                        cells[cell] = deck.next();
                                        moveLog.entries.add(new Cell(0, cell));
                                        board.selectedIndex = -1;
                                        deck.dealt++;
                                        board.animationTimer = 0L;
                                        board.gameState = 3;
                                        board.playStartSound();
                                        board.turnCount++;
                                        board.updateScores(false);
                                        handled = true;
                                    }
                                } else if (board.hitsBoard(board.moveX, board.moveY) && board.usedSlots < 5) {
                                    boolean interactive = board.isInteractive();
                                    int[] placed = board.placedIndices;
                                    int selected;
                                    // If a cell is selected, its card moves into the slot, the
                                    // cell is emptied and a type-3 entry is logged. turnCount
                                    // drops by one, which undo restores.
                                    if (interactive && (selected = board.selectedIndex) != -1) {
                                        moveLog.entries.add(new Cell(3, selected));
                                        placed[board.usedSlots] = cells[board.selectedIndex];
                                        board.playStartSound();
                                        board.usedSlots++;
                                        board.turnCount--;
                                        cells[board.selectedIndex] = -1;
                                        board.selectedIndex = -1;
                                        board.gameState = 0;
                                        board.updateScores(false);
                                    } else {
                                        // With no selection, the deck's next card is dealt into
                                        // the slot and logged as type 1 with no index set.
                                        ArrayList entries = moveLog.entries;
                                        Cell move = new Cell();
                                        move.type = 1;
                                        entries.add(move);
                                        placed[board.usedSlots] = deck.next();
                                        board.selectedIndex = -1;
                                        board.playStartSound();
                                        board.usedSlots++;
                                        deck.dealt++;
                                        board.gameState = 3;
                                        board.animationTimer = 0L;
                                    }
                                    board.updateScores(false);
                                    handled = true;
                                }
                                // A real drag that changed nothing drops the selection. A tap that
                                // never passed the threshold keeps it, so a later press on another
                                // cell starts the animated swap.
                                if (board.isInteractive() && !handled && board.inputLocked && board.selectedIndex != -1) {
                                    board.selectedIndex = -1;
                                }
                            }
                            gameLoop.lock.release();
                        }
                        // Down, move and up all report the event as consumed, whatever the branch
                        // did.
                        handled = true;
                    }
                    return handled;
                }
            default:
                {
                    // Any other kind works on the popup. A press inside the showing window posts N
                    // on R with a 250 ms delay, and a release removes that callback, so releasing
                    // within 250 ms cancels it.
                    final int action = event.getAction();
                    final int n = (int) event.getX();
                    final int n2 = (int) event.getY();
                    final H0_2 popup = (H0_2) target;
                    if (action == MotionEvent.ACTION_DOWN) {
                        final PopupWindow window = popup.V;
                        // The coordinates are truncated to ints and must fall within 0 to width -
                        // 1 and 0 to height - 1 of the window. A missing or hidden window skips
                        // the post.
                        if (window != null && window.isShowing() && n >= 0 && n < popup.V.getWidth() && n2 >= 0 && n2 < popup.V.getHeight()) {
                            popup.R.postDelayed(popup.N, 250L);
                            // Every path in this branch returns false, so the event is left
                            // unconsumed.
                            return false;
                        }
                    }
                    if (action == MotionEvent.ACTION_UP) {
                        popup.R.removeCallbacks(popup.N);
                        return false;
                    }
                    return false;
                }
        }
    }
}
