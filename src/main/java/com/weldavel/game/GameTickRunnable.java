/*
 * Advances the board's timed animations as a polling loop, one tick per handoff. Each pass takes
 * the loop's semaphore and ends the run if state is 2 or running is set; otherwise it ticks only
 * in state 0, holding the semaphore throughout. A tick turns elapsed time into progress for the
 * board's current state and applies the deal, placement, swap or move that the state completes,
 * recording it in the move log. Afterwards state 1 is set and this class never resets it, so other
 * code must return state to 0 before another tick.
 */
package com.weldavel.game;

import app.board.Cell;
import app.board.GameBoard;
import app.core.RandomSource;
import app.jumble.ui.GameLoop;
import history.MoveLog;

public final class GameTickRunnable implements Runnable {
    public final GameLoop loop;

    public GameTickRunnable(GameLoop gameLoop) {
        this.loop = gameLoop;
    }

    @Override
    public final void run() {
        // Each outer pass performs at most one tick; idle is reset so the inner loop polls again.
        while (true) {
            boolean idle = true;
            while (true) {
                this.loop.lock.acquireUninterruptibly();
                if (this.loop.state == 2 || this.loop.running) {
                    this.loop.lock.release();
                    return;
                }
                // A tick runs only in state 0; afterwards the loop is set to state 1.
                if (this.loop.state == 0) {
                    idle = false;
                } else {
                    // The semaphore is released before waiting so other code can change state
                    // meanwhile.
                    this.loop.lock.release();
                    try {
                        // A zero-length sleep lets other threads run; an interrupt re-sets the
                        // flag and polling continues.
                        Thread.sleep(0L);
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
                if (!idle) {
                    GameLoop gameLoop = this.loop;
                    // When the controller is not ready, startTime is kept, so the wait counts
                    // toward the next ready tick, subject to the one-second cap.
                    if (gameLoop.controller.isReady()) {
                        long currentTimeMillis = System.currentTimeMillis();
                        // The first ready tick only records the start time, so no state advances
                        // on it.
                        if (!gameLoop.started) {
                            gameLoop.started = true;
                            gameLoop.startTime = currentTimeMillis;
                        } else {
                            // Elapsed time is capped at one second: a 5000 ms stall advances
                            // animations by 1000 ms, while a 16 ms frame advances them by 16.
                            long min = Math.min(1000L, currentTimeMillis - gameLoop.startTime);
                            GameBoard gameBoard = gameLoop.controller.board;
                            if (gameBoard.hasChanges) {
                                gameBoard.timer += min;
                                // hasChanges clears once the accumulated timer reaches 1000; e.g.
                                // 990 plus a 16 ms tick gives 1006 and clears it.
                                gameBoard.hasChanges = gameBoard.timer < 1000;
                            }
                            int state = gameBoard.gameState;
                            RandomSource cardDeck = gameBoard.deck;
                            int[] cardSlots = gameBoard.placedIndices;
                            int[] cellGrid = gameBoard.cells;
                            MoveLog moveLog = gameBoard.moveLog;
                            switch (state) {
                                // Once moveDuration has passed, deals the next deck card into
                                // cells[lastIndex], logs a Cell built from 0 and lastIndex, counts
                                // a turn and enters state 3 with the timer reset.
                                case 1:
                                    gameBoard.animationTimer += min;
                                    if (gameBoard.animationTimer >= gameBoard.moveDuration) {
                                        int lastIndex = gameBoard.lastIndex;
                                        moveLog.entries.add(new Cell(0, lastIndex));
                                        cellGrid[gameBoard.lastIndex] = cardDeck.next();
                                        cardDeck.dealt++;
                                        gameBoard.playStartSound();
                                        gameBoard.turnCount++;
                                        gameBoard.gameState = 3;
                                        gameBoard.animationTimer = 0L;
                                        gameBoard.updateScores(false);
                                        break;
                                    }
                                    break;
                                // Once moveDuration has passed, deals the next card into
                                // placedIndices at usedSlots, advances usedSlots, logs a type 1
                                // entry and enters state 3.
                                case 2:
                                    gameBoard.animationTimer += min;
                                    if (gameBoard.animationTimer >= gameBoard.moveDuration) {
                                        Cell cell = new Cell();
                                        cell.type = 1;
                                        moveLog.entries.add(cell);
                                        cardSlots[gameBoard.usedSlots] = cardDeck.next();
                                        gameBoard.playStartSound();
                                        gameBoard.usedSlots++;
                                        cardDeck.dealt++;
                                        gameBoard.gameState = 3;
                                        gameBoard.animationTimer = 0L;
                                        gameBoard.updateScores(false);
                                        break;
                                    }
                                    break;
                                // Returns to state 0 after 250 ms; when entered from state 1 or 2
                                // here, the timer starts at 0.
                                case 3:
                                    gameBoard.animationTimer += min;
                                    if (gameBoard.animationTimer >= 250) {
                                        gameBoard.gameState = 0;
                                        break;
                                    }
                                    break;
                                case 4:
                                    gameBoard.animationTimer += min;
                                    if (gameBoard.animationTimer >= gameBoard.swapDuration) {
                                        int target = gameBoard.swapTarget;
                                        int swapped = cellGrid[target];
                                        int source = gameBoard.swapSource;
                                        // Swaps the cells at swapTarget and swapSource and logs
                                        // both indices.
                                        cellGrid[target] = cellGrid[source];
                                        cellGrid[source] = swapped;
                                        Cell cell = new Cell();
                                        cell.type = 2;
                                        cell.index = target;
                                        cell.otherIndex = source;
                                        moveLog.entries.add(cell);
                                        gameBoard.selectedIndex = -1;
                                        gameBoard.updateScores(false);
                                        gameBoard.gameState = 0;
                                        break;
                                    }
                                    break;
                                case 5:
                                    gameBoard.animationTimer += min;
                                    if (gameBoard.animationTimer >= gameBoard.moveDuration) {
                                        // Once moveDuration has passed, copies the selected cell's
                                        // value into placedIndices at usedSlots, leaves -1 in that
                                        // cell, takes back a turn and clears the selection.
                                        int selected = gameBoard.selectedIndex;
                                        moveLog.entries.add(new Cell(3, selected));
                                        cardSlots[gameBoard.usedSlots] = cellGrid[gameBoard.selectedIndex];
                                        gameBoard.playStartSound();
                                        gameBoard.usedSlots++;
                                        gameBoard.turnCount--;
                                        cellGrid[gameBoard.selectedIndex] = -1;
                                        gameBoard.selectedIndex = -1;
                                        gameBoard.gameState = 0;
                                        gameBoard.updateScores(false);
                                        break;
                                    }
                                    break;
                                case 6:
                                    gameBoard.animationTimer += min;
                                    // After 2500 ms the timer is clamped at 2500, state becomes 7
                                    // and message 2 goes to the handler, only once since state 6
                                    // is left at the same time.
                                    if (gameBoard.animationTimer >= 2500) {
                                        gameBoard.animationTimer = 2500L;
                                        gameBoard.gameState = 7;
                                        gameBoard.loop.handler.sendEmptyMessage(2);
                                        break;
                                    }
                                    break;
                            }
                            // Storing the current time makes the next tick's elapsed value a
                            // per-tick delta rather than time since the first tick.
                            gameLoop.startTime = currentTimeMillis;
                        }
                    }
                    this.loop.state = 1;
                    this.loop.lock.release();
                    break;
                }
            }
        }
    }
}
