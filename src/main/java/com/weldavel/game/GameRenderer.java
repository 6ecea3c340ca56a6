/*
 * Draws each frame of the five-by-five card game with OpenGL ES 1.x fixed-function calls, lays out
 * every mesh in pixels when the surface size changes, and builds the game objects when the surface
 * is created. onSurfaceCreated must run first: it creates the TextureManager, the loop's
 * semaphore, the loading screen, the controller with its board, loads any saved board and starts
 * the logic thread. onSurfaceChanged then sizes the title bar, background, card geometry, grid,
 * scores and messages from the surface width and height. onDrawFrame waits for the loop to mark a
 * frame ready, loads at most one pending texture, draws either the loading screen or the board,
 * then hands the frame back by setting the state to 0 and releasing the lock.
 */
package com.weldavel.game;

import android.content.Context;
import android.graphics.RectF;
import android.opengl.GLSurfaceView;
import android.opengl.GLU;
import android.util.Log;

import app.board.GameBoard;
import app.board.LcdDisplay;
import app.board.Settings;
import app.jumble.ui.GameController;
import app.jumble.ui.GameLoop;
import app.poker.PokerHand;
import cards.CardRenderer;
import app.core.GameHost;
import app.core.RandomSource;
import geometry.SizeResult;
import render.TextSprite;
import util.MathUtil;
import ui.Panel;

import com.weldavel.pokerjumble.GameScreen;
import com.weldavel.pokersolitairecommon.GameApplication;

import java.io.DataInputStream;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.Semaphore;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

/**
 * Implements the three GLSurfaceView callbacks. It shares the GameLoop object with the thread
 * started in onSurfaceCreated, and the two hand frames to each other through GameLoop.lock and
 * GameLoop.state.
 */
public final class GameRenderer implements GLSurfaceView.Renderer {
  /**
   * Not final because it is created in onSurfaceCreated; it stays null until then, and onDrawFrame
   * reads it without a check, so that callback must run first.
   */
  public TextureManager textureManager;
  public final GameLoop gameLoop;
  public final GameScreen screen;
  public final LoaderState loaderState;

  /**
   * Only stores references. All GL work is left to the callbacks, which receive the GL10 handle.
   */
  public GameRenderer(GameLoop gameLoop, GameScreen screen, LoaderState loaderState) {
    this.gameLoop = gameLoop;
    this.screen = screen;
    this.loaderState = loaderState;
  }

  @Override
  public final void onDrawFrame(GL10 gl) {
    GameLoop loop = this.gameLoop;
    boolean waiting = true;
    // Polls until a frame can be drawn. Each pass takes the semaphore, and both ways out of this
    // loop leave it held; the single release at the end of the method pairs with that acquire.
    do {
      loop.lock.acquireUninterruptibly();
      if (loop.state == 1) {
        // A frame is ready; the lock stays held until the frame has been drawn.
        waiting = false;
      } else {
        if (loop.state == 2 || loop.running) {
          // The loop is stopping: this last frame is drawn under the lock too.
          break;
        }
        loop.lock.release();
        try {
          // The lock was released just above, so other threads can take it between polls; sleep(0)
          // only yields. An interrupt is re-set on the thread rather than dropped, since
          // acquireUninterruptibly above ignores it.
          Thread.sleep(0L);
        } catch (InterruptedException e) {
          Thread.currentThread().interrupt();
        }
      }
    } while (waiting);
    TextureManager manager = this.textureManager;
    // The manager has its own semaphore, separate from the loop's, guarding the pending list while
    // this thread removes from it.
    Semaphore lock = manager.lock;
    lock.acquireUninterruptibly();
    ArrayList pending = manager.pending;
    if (!pending.isEmpty()) {
      // Only the first pending texture is loaded per frame, so a long list is spread across many
      // frames instead of stalling one.
      TextureEntry entry = (TextureEntry) pending.get(0);
      try {
        entry.texture.load(entry.path);
      } catch (IOException e2) {
        Log.e("TextureManager", "Error loading texture: " + entry.path, e2);
      }
      // The entry is removed even when load threw, so a file that fails is logged once and skipped
      // rather than retried on every frame.
      pending.remove(0);
    }
    lock.release();
    // Resets the modelview matrix (selected last in onSurfaceChanged), so each frame's
    // translations start from the bottom-left origin. The drawing below also undoes every
    // translation it makes, so later parts start from that origin too.
    gl.glLoadIdentity();
    // Once the controller is ready, the two loading-screen textures are deleted and loadingScreen
    // is set to null. This cleanup therefore runs only on the first such frame.
    if (loop.controller.isReady()) {
      if (loop.loadingScreen != null) {
        TextureManager textures = loop.textureManager;
        HashMap textures2 = textures.textures;
        Texture icon = (Texture) textures2.get("tex/ui/loading_icon.png");
        if (icon != null) {
          int glId = icon.glId;
          // tmpIds is reused as a one-element array to pass the id to glDeleteTextures. The map
          // entry is removed after the GL delete so the name no longer maps to a freed texture.
          int[] tmpIds = textures.tmpIds;
          tmpIds[0] = glId;
          textures.gl.glDeleteTextures(1, tmpIds, 0);
          textures2.remove("tex/ui/loading_icon.png");
        }
        HashMap textures3 = textures.textures;
        Texture text = (Texture) textures3.get("tex/ui/loading_text.png");
        if (text != null) {
          int glId2 = text.glId;
          int[] tmpIds2 = textures.tmpIds;
          tmpIds2[0] = glId2;
          textures.gl.glDeleteTextures(1, tmpIds2, 0);
          textures3.remove("tex/ui/loading_text.png");
        }
        loop.loadingScreen = null;
      }
      gl.glDisable(GL10.GL_BLEND);
      gl.glDisable(GL10.GL_TEXTURE_2D);
      // Board drawing starts with per-vertex colours on and texture coordinates off. The GlUtil
      // helpers below switch between colour and texture drawing as each piece needs.
      gl.glEnableClientState(GL10.GL_COLOR_ARRAY);
      gl.glDisableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
      GameController controller2 = loop.controller;
      if (controller2.isReady()) {
        gl.glDisable(GL10.GL_BLEND);
        GlUtil.textureMode(gl);
        // The PokerHand is used as a triple: first holds the texture, second an RGB float array
        // used as the tint, and third the mesh that onSurfaceChanged rebuilds for each surface
        // size.
        PokerHand pokerHand = controller2.background;
        ((Texture) pokerHand.first).bind();
        float[] color = (float[]) pokerHand.second;
        gl.glColor4f(color[0], color[1], color[2], 1.0f);
        ((MeshData) pokerHand.third).draw(gl);
        // Sets the tint back to opaque white so later textured draws are not coloured by the
        // background's tint.
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        gl.glEnable(GL10.GL_BLEND);
        TextLabel label = controller2.titleBar;
        GlUtil.colorMode(gl);
        label.quad.draw(gl);
        Panel panel2 = label.menuButton;
        gl.glDisable(GL10.GL_BLEND);
        GlUtil.colorMode(gl);
        // The menu button's border is drawn only while it is both pressed and hovered.
        if (panel2.pressed && panel2.hovered) {
          panel2.border.draw(gl);
        }
        // The three bars are the ones laid out at fixed heights in onSurfaceChanged.
        for (int bar = 0; bar < 3; bar++) {
          panel2.bars[bar].draw(gl);
        }
        gl.glEnable(GL10.GL_BLEND);
        GlUtil.textureMode(gl);
        GlUtil.textureMode(gl);
        TextSprite textLabel = label.label;
        if (textLabel != null) {
          textLabel.draw(gl);
        }
        GameBoard gameBoard = controller2.board;
        boolean interactive = gameBoard.interactive;
        RandomSource deck = gameBoard.deck;
        CardRenderer gridView = gameBoard.gridView;
        // A board that is not interactive shows the deck: its back is drawn at (offsetX + originX,
        // clipTop), then one board spacing to the right the next card is drawn. That card appears
        // only in states 0, 4 and 5, and while dragging only if input is unlocked or a cell is
        // selected. The translate below takes back both moves in one call.
        if (!interactive) {
          float spacing = gameBoard.getBoardSpacing();
          gl.glTranslatef(gameBoard.offsetX + gameBoard.originX, gameBoard.clipTop, 0.0f);
          gridView.drawBackground(gl);
          gl.glTranslatef(spacing, 0.0f, 0.0f);
          if (!gameBoard.isDone()) {
            int phase = gameBoard.gameState;
            if (phase == 0 || phase == 4 || phase == 5) {
              if (!gameBoard.dragging) {
                gridView.drawCard(gl, deck.next());
              } else if (!gameBoard.inputLocked || gameBoard.selectedIndex != -1) {
                gridView.drawCard(gl, deck.next());
              }
            }
          }
          gl.glTranslatef(-gameBoard.offsetX - gameBoard.originX - spacing, -gameBoard.clipTop, 0.0f);
        }
        // State 6 hides this area. A finished board shows the finish message at its stored
        // position; otherwise, a board that is not interactive shows the row of placed cards by
        // the slot area.
        if (gameBoard.gameState != 6) {
          if (gameBoard.isDone()) {
            gameBoard.submitSprite.bind();
            gameBoard.finishQuad.draw(gl);
          } else if (!gameBoard.interactive) {
            gameBoard.discardSprite.bind();
            gl.glTranslatef(gameBoard.clipLeft, gameBoard.clipTop, 0.0f);
            // Placed cards are drawn from clipLeft leftward, each a quarter of the board spacing
            // from the last. With a spacing of 80 and 3 used slots, each step is −20, and the
            // translate after the loop adds 3 × 20 = 60 to return. With no used slots, a single
            // card quad is drawn there instead.
            if (gameBoard.usedSlots != 0) {
              float spacing2 = gameBoard.getBoardSpacing() / 4.0f;
              int slot = 0;
              int slots;
              while (true) {
                slots = gameBoard.usedSlots;
                if (slot >= slots) {
                  break;
                }
                gridView.drawCard(gl, gameBoard.placedIndices[slot]);
                gl.glTranslatef(-spacing2, 0.0f, 0.0f);
                slot++;
              }
              gl.glTranslatef(slots * spacing2, 0.0f, 0.0f);
            } else {
              gameBoard.cardQuad.draw(gl);
            }
            gl.glTranslatef(-gameBoard.clipLeft, -gameBoard.clipTop, 0.0f);
            if (gameBoard.usedSlots != 0) {
              float spacing3 = gameBoard.getBoardSpacing() / 4.0f;
              float width = gridView.width;
              float slotsWidth = gameBoard.usedSlots * spacing3;
              // Positions the count panel. For example, with width 100, usedSlots 2 and a quarter
              // spacing of 20, slotsWidth is 40; with clipLeft 500 and slotPanelWidth 100, startX
              // = 70 + 460 − 50 = 480.
              float startX = (width + slotsWidth) / 2.0f + (gameBoard.clipLeft - slotsWidth) - gameBoard.slotPanelWidth / 2.0f;
              GlUtil.colorMode(gl);
              gl.glTranslatef(startX, gameBoard.clipTop, 0.0f);
              gameBoard.undoPanel.draw(gl);
              GlUtil.textureMode(gl);
              int last = gameBoard.usedSlots - 1;
              // onSurfaceChanged builds label n − 1 with the text "n/5", so a count of n picks
              // index n − 1. usedSlots is nonzero here, so the index is at least 0.
              gameBoard.cellBatches[last].draw(gl);
              gl.glTranslatef(-startX, -gameBoard.clipTop, 0.0f);
            }
          }
        }
        // The undo icon is drawn only while the move log has entries.
        if (!gameBoard.moveLog.entries.isEmpty()) {
          gameBoard.undoSprite.bind();
          gameBoard.undoQuad.draw(gl);
        }
        int state = gameBoard.gameState;
        if (state == 6 || state == 7) {
          // The hint panel fades in over 1250 timer units and then stays opaque. For example, a
          // timer of 625 gives alpha 0.5, and any value from 1250 up gives 1.
          float progress = gameBoard.animationTimer / 1250.0f;
          if (progress > 1.0f) {
            progress = 1.0f;
          }
          gl.glEnable(GL10.GL_BLEND);
          GlUtil.colorMode(gl);
          FloatBuffer colorBuffer = gameBoard.hintPanel.colorBuffer;
          int capacity = colorBuffer.capacity();
          if (capacity >= 4) {
            // Every fourth float is a vertex's alpha.
            for (int alphaIndex = 3; alphaIndex < capacity; alphaIndex += 4) {
              colorBuffer.put(alphaIndex, progress);
            }
            ((Buffer) colorBuffer).position(0);
          }
          gameBoard.hintPanel.draw(gl);
          GlUtil.textureMode(gl);
        }
        // rowScores holds ten entries. Indices 0–4 are drawn one cell height apart in a column
        // right of the grid, and indices 5–9 one cell width apart along the top. A zero entry is
        // skipped, but the step is still taken so each score stays level with its line.
        gameBoard.scoresSprite.bind();
        gl.glTranslatef(gameBoard.rowScoreX, gameBoard.rowScoreY, 0.0f);
        int scoreRow = 0;
        int[] rowScores;
        while (true) {
          rowScores = gameBoard.rowScores;
          if (scoreRow >= 4) {
            break;
          }
          if (rowScores[scoreRow] != 0) {
            // The −1/3 call after drawing pairs with this +1/3 call, so calls on the shared
            // lineScoreQuad stay balanced.
            gameBoard.offsetScoreGlyph(rowScores[scoreRow], 0.33333334f);
            gameBoard.lineScoreQuad.draw(gl);
            gameBoard.offsetScoreGlyph(rowScores[scoreRow], -0.33333334f);
          }
          gl.glTranslatef(0.0f, gameBoard.cellHeight, 0.0f);
          scoreRow++;
        }
        // The fifth row score is drawn after four steps with no fifth step, so the undo below
        // takes back only four cell heights.
        if (rowScores[4] != 0) {
          gameBoard.offsetScoreGlyph(rowScores[4], 0.33333334f);
          gameBoard.lineScoreQuad.draw(gl);
          gameBoard.offsetScoreGlyph(rowScores[4], -0.33333334f);
        }
        gl.glTranslatef(-gameBoard.rowScoreX, -gameBoard.rowScoreY - (gameBoard.cellHeight * 4.0f), 0.0f);
        gl.glTranslatef(gameBoard.columnScoreX, gameBoard.columnScoreY, 0.0f);
        for (int scoreCol = 0; scoreCol < 4; scoreCol++) {
          int scoreIndex = scoreCol + 5;
          if (rowScores[scoreIndex] != 0) {
            gameBoard.offsetScoreGlyph(rowScores[scoreIndex], 0.33333334f);
            gameBoard.lineScoreQuad.draw(gl);
            gameBoard.offsetScoreGlyph(rowScores[scoreIndex], -0.33333334f);
          }
          gl.glTranslatef(gameBoard.cellWidth, 0.0f, 0.0f);
        }
        // The fifth column score is drawn after four steps, which is why the undo below subtracts
        // four cell widths.
        if (rowScores[9] != 0) {
          gameBoard.offsetScoreGlyph(rowScores[9], 0.33333334f);
          gameBoard.lineScoreQuad.draw(gl);
          gameBoard.offsetScoreGlyph(rowScores[9], -0.33333334f);
        }
        gl.glTranslatef(-gameBoard.columnScoreX - (gameBoard.cellWidth * 4.0f), -gameBoard.columnScoreY, 0.0f);
        gameBoard.scoreLabelSprite.bind();
        gameBoard.scoreTitleQuad.draw(gl);
        LcdDisplay scoreDisplay = gameBoard.lcd;
        Texture texture = scoreDisplay.texture;
        // The LCD is drawn only once its texture exists and has loaded. Its pointers come straight
        // from the position and index buffers that onSurfaceChanged fills.
        if (texture != null && texture.loaded) {
          texture.bind();
          gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, scoreDisplay.texCoords);
          gl.glVertexPointer(3, GL10.GL_FLOAT, 0, scoreDisplay.positions);
          Buffer indices = scoreDisplay.indices;
          gl.glDrawElements(GL10.GL_TRIANGLES, indices.capacity(), GL10.GL_UNSIGNED_SHORT, indices);
        }
        gameBoard.placeholderSprite.bind();
        // The card quad's buffers are pointed at once, so the loop below issues only an index draw
        // for each cell instead of re-pointing 25 times.
        MeshData cardQuad = gameBoard.cardQuad;
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, cardQuad.texCoordBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, cardQuad.vertexBuffer);
        gl.glTranslatef(gameBoard.offsetX + gameBoard.originX, gameBoard.offsetY + gameBoard.originY, 0.0f);
        // The grid is walked column by column. The inner loop steps up one cell height per row,
        // and the translate after it moves one column right and back down five rows. The cell
        // index is row × 5 + column, so column 2, row 3 is cell 17.
        for (int gridCol = 0; gridCol < 5; gridCol++) {
          for (int gridRow = 0; gridRow < 5; gridRow++) {
            if (!gameBoard.canSelect((gridRow * 5) + gridCol)) {
              // One four-index fan is drawn for each cell that canSelect rejects, using the
              // cardQuad buffers bound just above.
              gl.glDrawElements(GL10.GL_TRIANGLE_FAN, 4, GL10.GL_UNSIGNED_SHORT, MeshData.indexBuffer);
            }
            gl.glTranslatef(0.0f, gameBoard.cellHeight, 0.0f);
          }
          gl.glTranslatef(gameBoard.cellWidth, -(gameBoard.cellHeight * 5.0f), 0.0f);
        }
        gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        // The column steps left the origin five cell widths to the right; this takes back that
        // offset along with the grid origin.
        gl.glTranslatef(-gameBoard.offsetX - gameBoard.originX - (gameBoard.cellWidth * 5.0f), -gameBoard.offsetY - gameBoard.originY, 0.0f);
        // This second pass uses the same walk but draws a card only where canSelect accepts the
        // cell. That is the opposite test to the placeholder pass, so each cell gets one of the
        // two.
        gl.glTranslatef(gameBoard.offsetX + gameBoard.originX, gameBoard.offsetY + gameBoard.originY, 0.0f);
        int cellCol = 0;
        int[] cells;
        while (true) {
          cells = gameBoard.cells;
          if (cellCol >= 5) {
            break;
          }
          for (int cellRow = 0; cellRow < 5; cellRow++) {
            int cellIndex = (cellRow * 5) + cellCol;
            int card = cells[cellIndex];
            if (gameBoard.canSelect(cellIndex)) {
              gridView.drawCard(gl, card);
            }
            gl.glTranslatef(0.0f, gameBoard.cellHeight, 0.0f);
          }
          gl.glTranslatef(gameBoard.cellWidth, -(gameBoard.cellHeight * 5.0f), 0.0f);
          cellCol++;
        }
        gl.glTranslatef(-gameBoard.offsetX - gameBoard.originX - (gameBoard.cellWidth * 5.0f), -gameBoard.offsetY - gameBoard.originY, 0.0f);
        int moveState = gameBoard.gameState;
        Texture selectedSprite = gameBoard.selectedSprite;
        // Outlines the selected cell, except in state 5 when that card is drawn moving away.
        if (moveState != 5 && gameBoard.isInteractive() && gameBoard.selectedIndex != -1) {
          float cellX = gameBoard.getCellX(gameBoard.selectedIndex);
          float cellY = gameBoard.getCellY(gameBoard.selectedIndex);
          selectedSprite.bind();
          gl.glTranslatef(cellX, cellY, 0.0f);
          gameBoard.cardQuad.draw(gl);
          gl.glTranslatef(-cellX, -cellY, 0.0f);
        }
        // While dragging, a hovered cell also gets the outline, unless it is the selected cell,
        // which already has one.
        if (gameBoard.dragging && gameBoard.hoverCard != -1 && gameBoard.isInteractive() && gameBoard.selectedIndex != gameBoard.hoverCard) {
          float cellX2 = gameBoard.getCellX(gameBoard.hoverCard);
          float cellY2 = gameBoard.getCellY(gameBoard.hoverCard);
          selectedSprite.bind();
          gl.glTranslatef(cellX2, cellY2, 0.0f);
          gameBoard.cardQuad.draw(gl);
          gl.glTranslatef(-cellX2, -cellY2, 0.0f);
        }
        if (gameBoard.hasChanges) {
          // The line flash is solid red below 500 timer units and then loses alpha linearly. For
          // example, a timer of 750 gives alpha 1 − 250/500 = 0.5, and 1000 gives 0.
          long timer = gameBoard.timer;
          if (timer >= 500) {
            gl.glColor4f(1.0f, 0.0f, 0.0f, 1.0f - (((float) (timer - 500)) / 500.0f));
          } else {
            gl.glColor4f(1.0f, 0.0f, 0.0f, 1.0f);
          }
          gameBoard.winRectSprite.bind();
          int lineCol = 0;
          boolean[] rowChanged;
          while (true) {
            rowChanged = gameBoard.rowChanged;
            if (lineCol >= 5) {
              break;
            }
            // rowChanged uses indices 5–9 for the five columns, each flashed with a full-height
            // strip at originX + column × cellWidth. Indices 0–4, handled next, are the rows.
            if (rowChanged[lineCol + 5]) {
              float originX = gameBoard.originX;
              float column = lineCol;
              gl.glTranslatef((gameBoard.cellWidth * column) + originX, gameBoard.originY, 0.0f);
              gameBoard.columnFlash.draw(gl);
              float originX2 = gameBoard.originX;
              gl.glTranslatef(-(column * gameBoard.cellWidth + originX2), -gameBoard.originY, 0.0f);
            }
            lineCol++;
          }
          for (int lineRow = 0; lineRow < 5; lineRow++) {
            if (rowChanged[lineRow]) {
              float originX3 = gameBoard.originX;
              float originY = gameBoard.originY;
              float row = lineRow;
              gl.glTranslatef(originX3, (gameBoard.cellHeight * row) + originY, 0.0f);
              gameBoard.rowFlash.draw(gl);
              float backX = -gameBoard.originX;
              float originY2 = gameBoard.originY;
              gl.glTranslatef(backX, -(row * gameBoard.cellHeight + originY2), 0.0f);
            }
          }
          // Sets the colour back to white so the animations below are not drawn in red.
          gl.glColor4f(1.0f, 1.0f, 1.0f, 1.0f);
        }
        // Each moving state draws one card or the deck back between two points, using t from the
        // animation timer.
        int animState = gameBoard.gameState;
        if (animState == 1) {
          float startX2 = gameBoard.offsetX + gameBoard.originX;
          float endX = gameBoard.getBoardSpacing() + startX2;
          // t runs from 0 toward 1 as animationTimer approaches the stored duration. States 1, 2
          // and 5 divide by moveDuration, state 4 by swapDuration, and state 3 by a fixed 250.
          float t = ((float) gameBoard.animationTimer) / gameBoard.moveDuration;
          // State 1 moves the next card between the deck's top position (endX, clipTop) and the
          // stored cursor point.
          float animX = MathUtil.lerp(t, endX, gameBoard.cursorX);
          float animY = MathUtil.lerp(t, gameBoard.clipTop, gameBoard.cursorY);
          gl.glTranslatef(animX, animY, 0.0f);
          gridView.drawCard(gl, deck.next());
          gl.glTranslatef(-animX, -animY, 0.0f);
        } else if (animState == 2) {
          float t = ((float) gameBoard.animationTimer) / gameBoard.moveDuration;
          float startX3 = gameBoard.offsetX + gameBoard.originX;
          float endX2 = gameBoard.getBoardSpacing() + startX3;
          float spacing4 = gameBoard.getBoardSpacing();
          // State 2 moves the next card along the deck row only, between the deck's top position
          // and clipLeft minus one full board spacing for each used slot.
          float animX = MathUtil.lerp(t, endX2, gameBoard.clipLeft - (spacing4 * gameBoard.usedSlots));
          gl.glTranslatef(animX, gameBoard.clipTop, 0.0f);
          gridView.drawCard(gl, deck.next());
          gl.glTranslatef(-animX, -gameBoard.clipTop, 0.0f);
        } else if (animState == 5) {
          float t = ((float) gameBoard.animationTimer) / gameBoard.moveDuration;
          // State 5 moves the selected cell's card between its cell and the slot position at
          // clipLeft − spacing × usedSlots on the deck row.
          float cellX3 = gameBoard.getCellX(gameBoard.selectedIndex);
          float cellY3 = gameBoard.getCellY(gameBoard.selectedIndex);
          float spacing5 = gameBoard.getBoardSpacing();
          float targetX = gameBoard.clipLeft - (spacing5 * gameBoard.usedSlots);
          float targetY = gameBoard.clipTop;
          float animX = MathUtil.lerp(t, cellX3, targetX);
          float animY = MathUtil.lerp(t, cellY3, targetY);
          gl.glTranslatef(animX, animY, 0.0f);
          gridView.drawCard(gl, cells[gameBoard.selectedIndex]);
          gl.glTranslatef(-animX, -animY, 0.0f);
        } else if (animState == 3) {
          if (!gameBoard.isDone()) {
            // State 3 slides the deck back one board spacing over 250 timer units; nothing is
            // drawn once the board is done.
            float t = gameBoard.animationTimer / 250.0f;
            float startX4 = gameBoard.offsetX + gameBoard.originX;
            float animX = MathUtil.lerp(t, startX4, gameBoard.getBoardSpacing() + startX4);
            gl.glTranslatef(animX, gameBoard.clipTop, 0.0f);
            gridView.drawBackground(gl);
            gl.glTranslatef(-animX, -gameBoard.clipTop, 0.0f);
          }
        } else if (animState == 4) {
          // State 4 moves two cards along the same line in opposite directions, using t for the
          // target's card and 1 − t for the source's, so they cross. A side whose cell holds −1
          // has no card and is skipped.
          float t = ((float) gameBoard.animationTimer) / gameBoard.swapDuration;
          if (cells[gameBoard.swapTarget] != -1) {
            float animX = MathUtil.lerp(t, gameBoard.touchX, gameBoard.lastTouchX);
            float animY = MathUtil.lerp(t, gameBoard.touchY, gameBoard.lastTouchY);
            gl.glTranslatef(animX, animY, 0.0f);
            gridView.drawCard(gl, cells[gameBoard.swapTarget]);
            gl.glTranslatef(-animX, -animY, 0.0f);
          }
          if (cells[gameBoard.swapSource] != -1) {
            float reverse = 1.0f - t;
            float animX = MathUtil.lerp(reverse, gameBoard.touchX, gameBoard.lastTouchX);
            float animY = MathUtil.lerp(reverse, gameBoard.touchY, gameBoard.lastTouchY);
            gl.glTranslatef(animX, animY, 0.0f);
            gridView.drawCard(gl, cells[gameBoard.swapSource]);
            gl.glTranslatef(-animX, -animY, 0.0f);
          }
        } else if (animState == 0) {
          // In state 0, a drag shows a rollover either on the hovered empty cell or, failing that,
          // on the next slot position when a slot is hovered.
          if (gameBoard.dragging) {
            boolean hoverEmpty = gameBoard.hoverEmpty;
            Texture rolloverSprite = gameBoard.rolloverSprite;
            // The rollover only shows on an empty cell.
            if (hoverEmpty && gameBoard.cells[gameBoard.hoverCell] == -1) {
              float cellX4 = gameBoard.getCellX(gameBoard.hoverCell);
              float cellY4 = gameBoard.getCellY(gameBoard.hoverCell);
              rolloverSprite.bind();
              gl.glTranslatef(cellX4, cellY4, 0.0f);
              gameBoard.cardQuad.draw(gl);
              gl.glTranslatef(-cellX4, -cellY4, 0.0f);
            } else if (gameBoard.hoverSlot) {
              float spacing6 = gameBoard.getBoardSpacing() / 4.0f;
              float slotX = gameBoard.clipLeft - (gameBoard.usedSlots * spacing6);
              rolloverSprite.bind();
              gl.glTranslatef(slotX, gameBoard.clipTop, 0.0f);
              gameBoard.cardQuad.draw(gl);
              gl.glTranslatef(-slotX, -gameBoard.clipTop, 0.0f);
            }
          }
          if (gameBoard.dragging && gameBoard.inputLocked) {
            float halfWidth = gridView.width / 2.0f;
            float halfHeight = gridView.height / 2.0f;
            // The dragged card is centred on the touch point. For example, a 100 × 140 card at
            // (300, 400) has its corner at (250, 330).
            gl.glTranslatef(gameBoard.moveX - halfWidth, gameBoard.moveY - halfHeight, 0.0f);
            int selected;
            // Draws the selected cell's card when the board is interactive and a cell is selected;
            // otherwise it draws the deck's next card.
            if (!gameBoard.isInteractive() || (selected = gameBoard.selectedIndex) == -1) {
              gridView.drawCard(gl, deck.next());
            } else {
              gridView.drawCard(gl, cells[selected]);
            }
            gl.glTranslatef(-gameBoard.moveX + halfWidth, -gameBoard.moveY + halfHeight, 0.0f);
          }
        }
      }
    } else {
      LoadingScreen loading = loop.loadingScreen;
      // Loading path: the screen is cleared, the text and icon are drawn, and then the progress
      // bar's fill edge is moved to the lerp of the manager's progress between fillLeft and
      // fillRight.
      float progress = loop.textureManager.getProgress();
      gl.glClear(GL10.GL_COLOR_BUFFER_BIT);
      GlUtil.textureMode(gl);
      loading.textTexture.bind();
      loading.textQuad.draw(gl);
      loading.iconTexture.bind();
      loading.iconQuad.draw(gl);
      GlUtil.colorMode(gl);
      gl.glColorPointer(4, GL10.GL_FLOAT, 0, loading.colorBuffer);
      float fillX = MathUtil.lerp(progress, loading.fillLeft, loading.fillRight);
      FloatBuffer buffer = loading.vertexBuffer;
      ((Buffer) buffer).position(27);
      buffer.put(fillX);
      ((Buffer) buffer).position(30);
      buffer.put(fillX);
      ((Buffer) buffer).position(0);
      gl.glVertexPointer(3, GL10.GL_FLOAT, 0, buffer);
      Buffer indices2 = loading.indexBuffer;
      gl.glDrawElements(GL10.GL_TRIANGLES, indices2.capacity(), GL10.GL_UNSIGNED_SHORT, indices2);
    }
    // State 0 marks the frame as drawn before the lock is released, so the polling above skips
    // this frame until the loop sets state 1 again.
    loop.state = 0;
    loop.lock.release();
  }

  @Override
  public final void onSurfaceChanged(GL10 gl, int width, int height) {
    // All layout is in pixels with the origin at the bottom left, matching the gluOrtho2D call at
    // the end. The title bar takes the top 96 pixels, so a height of 1280 gives barTop 1184.
    GameLoop loop = this.gameLoop;
    loop.surfaceWidth = width;
    loop.surfaceHeight = height;
    GameController controller = loop.controller;
    controller.surfaceWidth = width;
    float screenHeight = height;
    float barTop = screenHeight - 96.0f;
    TextLabel label = controller.titleBar;
    float screenWidth = width;
    label.areaWidth = screenWidth;
    label.areaHeight = 96.0f;
    label.offsetY = barTop;
    label.quad.setVertices(0.0f, barTop, screenWidth, 96.0f);
    Panel panel = label.menuButton;
    // The menu button's border is 108 by 80 at the bar's left. The three bars are 80 by 10 at
    // heights 10, 30 and 50 above barsTop.
    panel.border.setVertices(0.0f, barTop, 108.0f, 80.0f);
    QuadMesh[] bars = panel.bars;
    float barsTop = barTop + 8.0f;
    bars[0].setVertices(10.0f, 10.0f + barsTop, 80.0f, 10.0f);
    bars[1].setVertices(10.0f, 30.0f + barsTop, 80.0f, 10.0f);
    bars[2].setVertices(10.0f, 50.0f + barsTop, 80.0f, 10.0f);
    // The RectF's top is barTop + 96 and its bottom is barTop, since larger y is higher in this
    // layout.
    panel.bounds = new RectF(0.0f, barTop + 96.0f, 116.0f, barTop);
    label.layout();
    PokerHand background = controller.background;
    float areaWidth = controller.surfaceWidth;
    // The height is negative, so the mesh placed at barTop reaches down to y = 0. The last two
    // arguments grow by one per 128 pixels of size; for example, a width of 768 gives 6.
    float areaHeight = 0.0f - barTop;
    background.third = new MeshData(0.0f, barTop, areaWidth, areaHeight, 0.0f, 0.0f, areaWidth / 128.0f, areaHeight / 128.0f);
    GameBoard board = controller.board;
    float boardWidth = controller.surfaceWidth;
    board.hintPanel = new QuadMesh(boardWidth, barTop, 1.0f, 0);
    // Cells share 90% of the space: a height of 6.5 cells under the bar and a width of 5.5 cells,
    // with each card at 95% of its cell. For example, width 720 and barTop 1184 give a cell of
    // 117.8 × 163.9 and a card of 111.9 × 155.7.
    float cellHeight = board.cellHeight = barTop * 0.9f / 6.5f;
    float cardWidth = (board.cellWidth = boardWidth * 0.9f / 5.5f) * 0.95f;
    float cardHeight = cellHeight * 0.95f;
    CardRenderer gridView = board.gridView;
    gridView.bounds = null;
    gridView.width = cardWidth;
    gridView.scale = 0.4f * cardWidth;
    gridView.height = cardHeight;
    float blankWidth = cardWidth * 1.1f;
    float blankHeight = 1.1f * cardHeight;
    gridView.backgroundQuad.setRegion(0.0f, 0.0f, cardWidth, cardHeight, 0.7432656f);
    gridView.emptyQuad.setRegion(0.0f, 0.0f, gridView.scale, gridView.height, 0.29730627f);
    gridView.blankQuad.setRegion(-((blankWidth - gridView.width) / 1.5f), -((blankHeight - gridView.height) / 2.5f), blankWidth, blankHeight, 0.7432656f);

    // Pip quads on a three-column, seven-row grid inside the card bounds.
    RectF pipBounds = gridView.getBounds();
    // pipSize is the smaller of a third of the bounds' width and a quarter of their height. Pip
    // rows are spaced half a pip apart, starting at baseY.
    float boundsWidth = pipBounds.width();
    float boundsHeight = pipBounds.top - pipBounds.bottom;
    float colStep = boundsWidth / 3.0f;
    float rowStep = boundsHeight / 4.0f;
    float pipSize = Math.min(rowStep, colStep);
    float halfPip = pipSize / 2.0f;
    float centerX = boundsWidth / 2.0f + pipBounds.left;
    float halfSpan = colStep * 3.0f / 2.0f;
    float baseY = halfPip / 2.0f + (boundsHeight / 2.0f + pipBounds.bottom - rowStep * 4.0f / 2.0f);
    float midX = centerX - halfSpan + halfSpan;
    float leftX = midX - pipSize;
    float rightX = midX + pipSize;
    float row1 = baseY + halfPip;
    float row2 = row1 + halfPip;
    float row3 = row2 + halfPip;
    float row4 = row3 + halfPip;
    float row5 = row4 + halfPip;
    float row6 = row5 + halfPip;
    float row7 = row6 + halfPip;
    float[] pipVertices = new float[768];
    float midLeft = midX - halfPip;
    float row4Low = row4 - halfPip;
    float midRight = midX + halfPip;
    float row7Low = row7 - halfPip;
    float row7High = row7 + halfPip;
    float row1Low = row1 - halfPip;
    float leftLeft = leftX - halfPip;
    float leftRight = leftX + halfPip;
    float rightLeft = rightX - halfPip;
    float rightRight = rightX + halfPip;
    float row5Low = row5 - halfPip;
    float row3Low = row3 - halfPip;
    float row6Low = row6 - halfPip;
    float row2Low = row2 - halfPip;
    float centerLow = row4 - pipSize;
    float centerHigh = row4 + pipSize;
    // Sixteen quads of four vertices with x, y and z each give 192 floats. The four copies below
    // fill the 768-float array.
    float[] pipQuads = {midLeft, row4Low, 0.0f, midRight, row4Low, 0.0f, midRight, row5, 0.0f, midLeft, row5, 0.0f,
        midLeft, row7Low, 0.0f, midRight, row7Low, 0.0f, midRight, row7High, 0.0f, midLeft, row7High, 0.0f,
        midLeft, row1Low, 0.0f, midRight, row1Low, 0.0f, midRight, row2, 0.0f, midLeft, row2, 0.0f,
        leftLeft, row7Low, 0.0f, leftRight, row7Low, 0.0f, leftRight, row7High, 0.0f, leftLeft, row7High, 0.0f,
        leftLeft, row4Low, 0.0f, leftRight, row4Low, 0.0f, leftRight, row5, 0.0f, leftLeft, row5, 0.0f,
        leftLeft, row1Low, 0.0f, leftRight, row1Low, 0.0f, leftRight, row2, 0.0f, leftLeft, row2, 0.0f,
        rightLeft, row7Low, 0.0f, rightRight, row7Low, 0.0f, rightRight, row7High, 0.0f, rightLeft, row7High, 0.0f,
        rightLeft, row4Low, 0.0f, rightRight, row4Low, 0.0f, rightRight, row5, 0.0f, rightLeft, row5, 0.0f,
        rightLeft, row1Low, 0.0f, rightRight, row1Low, 0.0f, rightRight, row2, 0.0f, rightLeft, row2, 0.0f,
        leftLeft, row5Low, 0.0f, leftRight, row5Low, 0.0f, leftRight, row6, 0.0f, leftLeft, row6, 0.0f,
        leftLeft, row3Low, 0.0f, leftRight, row3Low, 0.0f, leftRight, row4, 0.0f, leftLeft, row4, 0.0f,
        rightLeft, row5Low, 0.0f, rightRight, row5Low, 0.0f, rightRight, row6, 0.0f, rightLeft, row6, 0.0f,
        rightLeft, row3Low, 0.0f, rightRight, row3Low, 0.0f, rightRight, row4, 0.0f, rightLeft, row4, 0.0f,
        midLeft, row6Low, 0.0f, midRight, row6Low, 0.0f, midRight, row7, 0.0f, midLeft, row7, 0.0f,
        midLeft, row2Low, 0.0f, midRight, row2Low, 0.0f, midRight, row3, 0.0f, midLeft, row3, 0.0f,
        leftX, centerLow, 0.0f, rightX, centerLow, 0.0f, rightX, centerHigh, 0.0f, leftX, centerHigh, 0.0f};
    // The same 16 pip quads are repeated four times.
    System.arraycopy(pipQuads, 0, pipVertices, 0, 192);
    System.arraycopy(pipQuads, 0, pipVertices, 192, 192);
    System.arraycopy(pipQuads, 0, pipVertices, 384, 192);
    System.arraycopy(pipQuads, 0, pipVertices, 576, 192);
    float rankRight = 0.26277617f * gridView.width;
    float rankBottom = 0.7734375f * gridView.height;
    float rankTop = gridView.height * 0.9453125f;
    float suitLeft = gridView.width * 0.01576657f;
    float suitBottom = 0.5703125f * gridView.height;
    float suitTop = gridView.height * 0.75f;
    // 972 floats = 13 rank quads × 12 + 4 suit quads × 12 + 768 pip floats. pos starts at −1 so
    // pos + 1 is the first float, and z values are left at the array's default 0.
    float[] cardVertices = new float[972];
    int pos = -1;
    float suitRight = gridView.width * 0.25752065f;
    float rankLeft = 0.03153314f * gridView.width;
    for (int rank = 1; rank <= 13; rank++) {
      cardVertices[pos + 1] = rankLeft;
      cardVertices[pos + 2] = rankBottom;
      cardVertices[pos + 4] = rankRight;
      cardVertices[pos + 5] = rankBottom;
      cardVertices[pos + 7] = rankRight;
      cardVertices[pos + 8] = rankTop;
      cardVertices[pos + 10] = rankLeft;
      cardVertices[pos + 11] = rankTop;
      pos += 12;
    }
    for (int suit = 0; suit < 4; suit++) {
      cardVertices[pos + 1] = suitLeft;
      cardVertices[pos + 2] = suitBottom;
      cardVertices[pos + 4] = suitRight;
      cardVertices[pos + 5] = suitBottom;
      cardVertices[pos + 7] = suitRight;
      cardVertices[pos + 8] = suitTop;
      cardVertices[pos + 10] = suitLeft;
      cardVertices[pos + 11] = suitTop;
      pos += 12;
    }
    System.arraycopy(pipVertices, 0, cardVertices, pos + 1, 768);
    gridView.valueVertexBuffer = GlUtil.floatBuffer(cardVertices);
    RectF cardBounds = gridView.getBounds();
    // The outline lies one pixel outside the card on each side. Vertices 0, 1, 6 and 7 are its
    // outer corners and 2–5 the card's corners, and the index list joins them into triangles along
    // the edge. Every texture coordinate is the same point, so the whole frame samples one spot of
    // the texture.
    RectF outline = new RectF(cardBounds.left - 1.0f, cardBounds.top + 1.0f, cardBounds.right + 1.0f, cardBounds.bottom - 1.0f);
    float outerLeft = outline.left;
    float outerBottom = outline.bottom;
    float outerRight = outline.right;
    float innerRight = cardBounds.right;
    float innerBottom = cardBounds.bottom;
    float innerLeft = cardBounds.left;
    float innerTop = cardBounds.top;
    float outerTop = outline.top;
    gridView.overlayVertexBuffer = GlUtil.floatBuffer(new float[]{outerLeft, outerBottom, 0.0f, outerRight, outerBottom, 0.0f, innerRight, innerBottom, 0.0f, innerLeft, innerBottom, 0.0f, innerLeft, innerTop, 0.0f, innerRight, innerTop, 0.0f, outerRight, outerTop, 0.0f, outerLeft, outerTop, 0.0f});
    gridView.overlayTexCoordBuffer = GlUtil.floatBuffer(new float[]{0.0859375f, 0.3359375f, 0.0859375f, 0.3359375f, 0.0859375f, 0.3359375f, 0.0859375f, 0.3359375f, 0.0859375f, 0.3359375f, 0.0859375f, 0.3359375f, 0.0859375f, 0.3359375f, 0.0859375f, 0.3359375f});
    gridView.overlayIndexBuffer = GlUtil.shortBuffer(new short[]{0, 1, 2, 0, 2, 3, 0, 3, 4, 0, 4, 7, 2, 1, 6, 2, 6, 5, 4, 5, 6, 4, 6, 7});
    gridView.overlayIndexCount = gridView.overlayIndexBuffer.capacity();
    RectF faceBounds = gridView.getBounds();
    float faceWidth = faceBounds.width();
    float faceTop = faceBounds.top;
    float faceBottom = faceBounds.bottom;
    float faceHeight = faceTop - faceBottom;
    float faceLeft = faceBounds.left;
    float faceUpper = faceBottom + faceHeight;
    float faceMiddle = faceHeight / 2.0f + faceBottom;
    float faceRight = faceWidth + faceLeft;
    // Two quads split the face at its middle height. The lower one's texture coordinates have both
    // u and v flipped compared with the upper one's, so it shows the same region turned half a
    // turn.
    gridView.faceVertexBuffer = GlUtil.floatBuffer(new float[]{faceLeft, faceMiddle, 0.0f, faceRight, faceMiddle, 0.0f, faceRight, faceUpper, 0.0f, faceLeft, faceUpper, 0.0f, faceLeft, faceBottom, 0.0f, faceRight, faceBottom, 0.0f, faceRight, faceMiddle, 0.0f, faceLeft, faceMiddle, 0.0f});
    // These coordinates and indices do not depend on surface size, so they are built only once.
    if (gridView.faceTexCoordBuffer == null) {
      gridView.faceTexCoordBuffer = GlUtil.floatBuffer(new float[]{0.0f, 0.0f, 0.6328125f, 0.0f, 0.6328125f, 1.0f, 0.0f, 1.0f, 0.6328125f, 1.0f, 0.0f, 1.0f, 0.0f, 0.0f, 0.6328125f, 0.0f});
      gridView.faceIndexBuffer = GlUtil.shortBuffer(new short[]{0, 1, 2, 0, 2, 3, 4, 5, 6, 4, 6, 7});
      gridView.faceIndexCount = gridView.faceIndexBuffer.capacity();
    }
    RectF artBounds = gridView.getBounds();
    float artWidth = artBounds.right - artBounds.left;
    float artHeight = artBounds.top - artBounds.bottom;
    // Centres a 167:256 rectangle, scaled by Fit.scale, within the card bounds. The same centring
    // formula is used for the 64:128 mark further down, with 4 pixels taken off the bounds first.
    float artScale = Fit.scale(167.0f, 256.0f, artWidth, artHeight);
    float fittedWidth = 167.0f * artScale;
    float fittedHeight = artScale * 256.0f;
    float artX = artWidth / 2.0f + artBounds.left - fittedWidth / 2.0f;
    float artY = artHeight / 2.0f + artBounds.bottom - fittedHeight / 2.0f;
    gridView.lowerQuad.setPositions(artX, artY, fittedWidth, fittedHeight);
    float labelLeft = 0.01576657f * gridView.width;
    float labelTop = gridView.height * 0.9453125f;
    float labelWidth = gridView.width * 0.25752065f - labelLeft;
    float labelScale = Fit.scale(45.0f, 256.0f, labelWidth, labelTop - gridView.height / 2.0f);
    float suitWidth = 45.0f * labelScale;
    float suitHeight = labelScale * 256.0f;
    // The suit quad runs from labelTop down by its own fitted height and is centred across the
    // label column.
    gridView.tallLowerQuad.setPositions(labelWidth / 2.0f + labelLeft - suitWidth / 2.0f, labelTop - suitHeight, suitWidth, suitHeight);
    float shadowBottom = 0.02f * gridView.height;
    float shadowScale = Fit.scale(0.9f, 0.82f, gridView.width, gridView.height / 2.0f - shadowBottom);
    float shadowWidth = shadowScale * 0.9f;
    float shadowX = (gridView.width - shadowWidth) / 2.0f;
    // The shadow quad starts at 2% of the card height and is centred across the width.
    gridView.shadowQuad.setPositions(shadowX, shadowBottom, shadowWidth, shadowScale * 0.82f);
    float cornerHeight = gridView.height * 0.46f;
    float cornerLeft = 0.25752065f * gridView.width;
    float cornerWidth = gridView.width - cornerLeft;
    float cornerSize = Math.min(cornerHeight, cornerWidth);
    float cornerY = (cornerHeight - cornerSize) / 2.0f + gridView.height / 2.0f;
    // The corner quad is the largest square that fits right of the label column in the top 46% of
    // the card, centred in that area.
    gridView.cornerQuad.setPositions((cornerWidth - cornerSize) / 2.0f + cornerLeft, cornerY, cornerSize, cornerSize);
    RectF insetBounds = gridView.getBounds();
    float insetWidth = insetBounds.right - insetBounds.left - 4.0f;
    float insetHeight = insetBounds.top - insetBounds.bottom - 4.0f;
    float insetScale = Fit.scale(64.0f, 128.0f, insetWidth, insetHeight);
    float markWidth = insetScale * 64.0f;
    float markHeight = insetScale * 128.0f;
    float markX = insetWidth / 2.0f + insetBounds.left - markWidth / 2.0f;
    float markY = insetHeight / 2.0f + insetBounds.bottom - markHeight / 2.0f;
    gridView.upperHalfQuad.setPositions(markX, markY, markWidth, markHeight);
    gridView.lowerHalfQuad.setPositions(markX, markY, markWidth, markHeight);

    float cellWidth = board.cellWidth;
    // These offsets centre a card inside its cell, since each card is 95% of its cell.
    board.offsetX = (cellWidth - cardWidth) / 2.0f;
    board.offsetY = (cellHeight - cardHeight) / 2.0f;
    float gridWidth = board.boundsWidth = cellWidth * 5.0f;
    float gridHeight = cellHeight * 5.0f;
    board.boundsHeight = gridHeight;
    // The grid's bottom sits at three fifths of the free space below the bar. For barTop 1184 and
    // a grid height of 819.5, that gives (1184 − 819.5) / 5 × 3 = 218.7.
    float gridBottom = (barTop - gridHeight) / 5.0f * 3.0f;
    board.originY = gridBottom;
    float gridRight = (board.originX = cardWidth / 4.0f) + gridWidth;
    float halfCardHeight = cardHeight / 2.0f;
    // The deck row's card is centred vertically at half the grid's bottom height.
    board.clipTop = gridBottom / 2.0f - halfCardHeight;
    // Half of the space between the grid's top and the bar is used as the height for the LCD
    // digits and the scores.
    float headerHeight = (barTop - (gridBottom + gridHeight)) / 2.0f;
    float fifthWidth = boardWidth / 5.0f;
    SizeResult digitSize = Fit.size(32.0f, 48.0f, fifthWidth, headerHeight);
    float displayWidth = digitSize.width * 3.0f;
    float centerScreenX = boardWidth / 2.0f;
    float digitHeight = digitSize.height;
    float halfDigitHeight = digitHeight / 2.0f;
    float displayLeft = centerScreenX - displayWidth / 2.0f;
    float displayBottom = barTop - halfDigitHeight - halfDigitHeight;
    float displayTop = displayBottom + digitHeight;
    LcdDisplay lcdDisplay = board.lcd;
    FloatBuffer floatBuffer = lcdDisplay.positions;
    float digitWidth = displayWidth / 3;
    ((Buffer) floatBuffer).position(0);
    ShortBuffer shortBuffer = lcdDisplay.indices;
    ((Buffer) shortBuffer).position(0);
    // Each of the three LCD digits gets four corner vertices (twelve floats) and six indices
    // forming triangles (s, s+1, s+2) and (s, s+2, s+3), with s = digit × 4. Both buffers are
    // rewound afterwards so drawing reads them from the start.
    for (int digit = 0; digit < 3; digit++) {
      float digitLeft = (digit * digitWidth) + displayLeft;
      floatBuffer.put(digitLeft);
      floatBuffer.put(displayBottom);
      floatBuffer.put(0.0f);
      float digitRight = digitLeft + digitWidth;
      floatBuffer.put(digitRight);
      floatBuffer.put(displayBottom);
      floatBuffer.put(0.0f);
      floatBuffer.put(digitRight);
      floatBuffer.put(displayTop);
      floatBuffer.put(0.0f);
      floatBuffer.put(digitLeft);
      floatBuffer.put(displayTop);
      floatBuffer.put(0.0f);
      short s = (short) (digit * 4);
      shortBuffer.put(s);
      shortBuffer.put((short) (s + 1));
      short s2 = (short) (s + 2);
      shortBuffer.put(s2);
      shortBuffer.put(s);
      shortBuffer.put(s2);
      shortBuffer.put((short) (s + 3));
    }
    ((Buffer) floatBuffer).position(0);
    ((Buffer) shortBuffer).position(0);
    lcdDisplay.setValue(lcdDisplay.value);
    SizeResult titleSize = Fit.size(64.0f, 16.0f, fifthWidth, digitHeight);
    float titleWidth = titleSize.width;
    float titleHeight = titleSize.height;
    // The score title ends at the display's left edge and is centred on the same height.
    board.scoreTitleQuad = new MeshData(displayLeft - titleWidth, barTop - digitHeight + halfDigitHeight - titleHeight / 2.0f, titleWidth, titleHeight, 0.0f, 0.0f, 1.0f, 1.0f);
    board.cardQuad = new MeshData(cardWidth, cardHeight, 0.734375f, 1.0f);
    float originX = board.originX;
    // clipLeft is one card width left of the grid's right edge; the slot area's cards are drawn
    // from there leftward.
    board.clipLeft = board.boundsWidth + originX - cardWidth;
    float deckLeft = board.offsetX + originX;
    float deckRight = board.getBoardSpacing() + deckLeft;
    // The undo icon's size is the width returned by Fit.size for 80% of the gap between the deck
    // and the slot stack, and 75% of a card height. The icon is centred across the screen and on
    // the deck row's middle height.
    float halfIcon = (board.undoSize = Fit.size(64.0f, 64.0f, (board.clipLeft - gridView.width - board.getBoardSpacing() / 4.0f * 5.0f - deckRight) * 0.8f, cardHeight * 0.75f).width) / 2.0f;
    board.undoX = centerScreenX - halfIcon;
    board.undoY = board.clipTop + halfCardHeight - halfIcon;
    float iconSize = board.undoSize;
    board.undoQuad = new MeshData(board.undoX, board.undoY, iconSize, iconSize, 0.0f, 0.0f, 1.0f, 1.0f);
    float rightArea = boardWidth - gridRight;
    SizeResult scoreSize = Fit.size(1.0f, 1.0f, rightArea, headerHeight);
    float scoreWidth = scoreSize.width;
    float scoreHeight = scoreSize.height;
    board.lineScoreQuad = new MeshData(scoreWidth, scoreHeight, 0.33333334f, 0.33333334f);
    float halfScoreWidth = scoreWidth / 2.0f;
    // Row scores are centred in the strip right of the grid, and column scores are centred above
    // each column.
    board.rowScoreX = rightArea / 2.0f - halfScoreWidth + gridRight;
    float gridOriginY = board.originY;
    board.rowScoreY = scoreHeight / 2.0f + board.cellHeight / 2.0f + gridOriginY - halfCardHeight;
    board.columnScoreX = board.cellWidth / 2.0f - halfScoreWidth + board.originX;
    board.columnScoreY = gridOriginY + board.boundsHeight;
    board.slotPanelWidth = cardWidth;
    float undoHeight = cardHeight / 4.0f;
    board.undoPanel = new QuadMesh(board.slotPanelWidth, undoHeight, 0.85f, 0);
    // One text scale is fitted to the width of "5/5" inside the panel less 2 pixels, so all five
    // labels share a size and each is centred using its own measured width.
    float textScale = Fit.scale(BitmapFont.measureWidth("5/5"), 64.0f, board.slotPanelWidth - 2.0f, undoHeight - 2.0f);
    for (int slot = 0; slot < 5; slot++) {
      String slotText = Integer.toString(slot + 1) + "/5";
      float textWidth = BitmapFont.measureWidth(slotText) * textScale;
      float textX = (board.slotPanelWidth - textWidth) / 2.0f;
      BitmapFont font = board.font;
      TextSprite sprite = new TextSprite(slotText, textX, (undoHeight - textScale * 64.0f) / 2.0f, textScale, font.fontTexture);
      board.cellBatches[slot] = sprite;
    }
    board.columnFlash = new MeshData(board.cellWidth, board.cellHeight * 5.0f, 1.0f, 1.0f);
    board.rowFlash = new MeshData(board.cellWidth * 5.0f, board.cellHeight, 1.0f, 1.0f);
    // The finish message is fitted into the space right of the undo icon, with 15-pixel margins,
    // and between clipTop and the grid's bottom, then centred there.
    float messageWidth = boardWidth - 15.0f - (board.undoX + board.undoSize + 15.0f);
    float messageHeight = board.originY - board.clipTop;
    SizeResult messageSize = Fit.size(256.0f, 60.0f, messageWidth, messageHeight);
    float fittedMessageWidth = board.finishWidth = messageSize.width;
    float fittedMessageHeight = board.finishHeight = messageSize.height;
    board.finishX = messageWidth / 2.0f + (board.undoX + board.undoSize + 15.0f) - fittedMessageWidth / 2.0f;
    board.finishY = messageHeight / 2.0f + board.clipTop - fittedMessageHeight / 2.0f;
    board.finishQuad = new MeshData(board.finishX, board.finishY, board.finishWidth, board.finishHeight, 0.0f, 0.0f, 1.0f, 0.9375f);
    LoadingScreen loading2 = loop.loadingScreen;
    // The loading screen is null once the controller has become ready and onDrawFrame has deleted
    // it.
    if (loading2 != null) {
      loading2.layout(loop.surfaceWidth, loop.surfaceHeight);
    }
    // Projection is set to one unit per pixel with y upward, which all positions above assume, and
    // the matrix mode is left on modelview for onDrawFrame.
    gl.glViewport(0, 0, width, height);
    gl.glMatrixMode(GL10.GL_PROJECTION);
    gl.glLoadIdentity();
    GLU.gluOrtho2D(gl, 0.0f, screenWidth, 0.0f, screenHeight);
    gl.glMatrixMode(GL10.GL_MODELVIEW);
    gl.glLoadIdentity();
  }

  @Override
  public final void onSurfaceCreated(GL10 gl, EGLConfig eGLConfig) {
    // Depth testing and lighting are off, so draw order alone decides what appears on top. The
    // blend function GL_ONE, GL_ONE_MINUS_SRC_ALPHA is the one for premultiplied-alpha colours.
    gl.glClearColor(0.0f, 0.0f, 0.0f, 1.0f);
    gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_FASTEST);
    gl.glEnable(GL10.GL_TEXTURE_2D);
    gl.glEnable(GL10.GL_DITHER);
    gl.glDisable(GL10.GL_LIGHTING);
    gl.glDisable(GL10.GL_DEPTH_TEST);
    gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
    // Vertex and texture-coordinate arrays are enabled here once; onDrawFrame turns the colour and
    // texture-coordinate arrays on and off as it draws.
    gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
    gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
    gl.glLineWidth(1.5f);
    // GLSurfaceView calls this again after losing its context, so the texture manager, semaphore,
    // loading screen and controller are all rebuilt each time.
    this.textureManager = new TextureManager(this.screen, gl, this.loaderState);
    GameLoop gameLoop = this.gameLoop;
    gameLoop.running = false;
    // One permit makes the semaphore a lock, and fairness hands it out in arrival order between
    // this thread and the logic thread.
    gameLoop.lock = new Semaphore(1, true);
    gameLoop.state = 0;
    gameLoop.textureManager = this.textureManager;
    gameLoop.loadingScreen = new LoadingScreen(gameLoop.textureManager);
    // This runs before onSurfaceChanged, so the loop's stored size may not match the new surface
    // yet; onSurfaceChanged lays the loading screen out again.
    gameLoop.loadingScreen.layout(gameLoop.surfaceWidth, gameLoop.surfaceHeight);
    Context context = gameLoop.context;
    GameController controller = new GameController(context);
    gameLoop.controller = controller;
    controller.loader = this.textureManager;
    controller.loop = gameLoop;
    BitmapFont font = new BitmapFont(this.textureManager);
    Settings settings = new Settings(context);
    controller.settings = settings;
    GameHost host = new GameHost(context, controller.settings);
    controller.background = new PokerHand(controller.loader);
    controller.board = new GameBoard(controller.loader, host, controller.loop, font);
    TextLabel label = new TextLabel(font);
    controller.titleBar = label;
    label.text = "POKER JUMBLE";
    label.layout();
    // The save file is named by the application's save key. Its first int is read and discarded,
    // and the rest goes to board.load; a read error is printed and setup continues.
    String saveKey = ((GameApplication) context.getApplicationContext()).getSaveKey();
    try {
      FileInputStream inputStream = context.openFileInput(saveKey);
      DataInputStream dataStream = new DataInputStream(inputStream);
      // Try-with-resources on the existing stream closes the file once loading finishes or fails.
      try (inputStream) {
        dataStream.readInt();
        controller.board.load(dataStream);
      } catch (IOException e) {
        e.printStackTrace();
      }
    } catch (FileNotFoundException e2) {
      // Nothing has been saved yet.
    }
    gameLoop.started = false;
    // The logic thread starts last, after the controller, board and textures it uses exist.
    gameLoop.gameThread = new Thread(gameLoop.ticker, "GameLogic");
    gameLoop.gameThread.start();
  }
}
