/*
 * Keeps a 5x5 grid of card values in row-major order, scores its five rows and five columns as
 * poker hands and shows the total on an LCD readout. The constructor loads textures and sounds,
 * then deals the grid through resetGrid. selectCell starts a timed move into an empty cell, and
 * canSelect decides from gameState and the swap and selection indexes which cells may be picked.
 * save and load stream the same fields in the same order, so a change to one must be mirrored in
 * the other.
 */
package app.board;

import app.core.GameHost;
import app.core.RandomSource;

import util.MathUtil;

import history.MoveLog;

import app.poker.PokerHand;

import cards.CardRenderer;

import app.jumble.ui.GameLoop;

import com.weldavel.game.BitmapFont;
import com.weldavel.game.QuadMesh;
import com.weldavel.game.Texture;
import com.weldavel.game.TextureManager;
import com.weldavel.game.MeshData;
import com.weldavel.pokerjumble.R;

import render.TextSprite;

import android.content.Context;
import android.graphics.PointF;
import android.media.SoundPool;
import android.util.SparseIntArray;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class GameBoard
{
  public final LcdDisplay lcd;
  public final BitmapFont font;
  public final GameLoop loop;
  
  public final GameHost game;
  public final Texture placeholderSprite;
  public MeshData cardQuad;
  public MeshData undoQuad;
  public MeshData scoreTitleQuad;
  public MeshData lineScoreQuad;
  public MeshData finishQuad;
  public final TextSprite[] cellBatches = new TextSprite[5];
  public final boolean interactive;
  public final CardRenderer gridView;
  public final Texture scoreLabelSprite;
  public final Texture submitSprite;
  public final Texture selectedSprite;
  public final Texture scoresSprite;
  public final Texture rolloverSprite;
  public Texture discardSprite;
  public final Texture undoSprite;
  public final Texture winRectSprite;
  public QuadMesh undoPanel;
  public QuadMesh hintPanel;
  public float offsetX;
  public float offsetY;
  public float cellWidth;
  public float cellHeight;
  public float boundsWidth;
  public float boundsHeight;
  public float originX;
  public float originY;
  public float clipLeft;
  public float clipTop;
  public float undoSize;
  public float slotPanelWidth;
  public float finishX;
  public float finishY;
  public float finishWidth;
  public float finishHeight;
  public final PointF touchPoint;
  public MeshData columnFlash;
  public MeshData rowFlash;
  /**
   * Set to -1 by the constructor and by selectCell; canSelect compares it in states 0 and 5.
   */
  public int selectedIndex;
  public final PokerHand scorer;
  /**
   * Scratch buffer of five cell values, refilled for each row or column just before it is scored.
   */
  public final int[] rowValues;
  /**
   * Slots 0 to 4 hold rows 0 to 4 and slots 5 to 9 hold columns 0 to 4; their sum is the score.
   */
  public final int[] rowScores;
  /**
   * rowScores as they were before the last updateScores, used to spot lines whose score rose.
   */
  public final int[] prevRowScores;
  /**
   * Set per line by updateScores(false) when that line's score rose; saved and loaded only while
   * hasChanges is true.
   */
  public final boolean[] rowChanged;
  public final RandomSource deck;
  /**
   * Cell r * 5 + c holds row r, column c.
   */
  public final int[] cells;
  /**
   * Only the first usedSlots entries are saved and loaded.
   */
  public final int[] placedIndices;
  public int usedSlots;
  public int score;
  public int hoverCell;
  public int lastIndex;
  public boolean hasChanges;
  public long timer;
  public long swapDuration;
  public long moveDuration;
  public long animationTimer;
  /**
   * isDone compares it with 25, one turn per cell.
   */
  public int turnCount;
  public float touchX;
  public float touchY;
  public float lastTouchX;
  public float lastTouchY;
  public float cursorX;
  public float cursorY;
  public final MoveLog moveLog;
  public boolean dragging;
  public float rowScoreY;
  public float columnScoreX;
  public float columnScoreY;
  public float undoX;
  public float undoY;
  public float rowScoreX;
  public float moveX;
  public float moveY;
  public int gameState;
  public int swapTarget;
  public int swapSource;
  public int hoverCard;
  public boolean inputLocked;
  public boolean hoverEmpty;
  public boolean hoverSlot;
  
  public GameBoard(TextureManager paramTextureManager, GameHost paramGameHost, GameLoop paramGameLoop, BitmapFont paramBitmapFont)
  {
    this.font = paramBitmapFont;
    this.loop = paramGameLoop;
    this.interactive = true;
    this.lcd = new LcdDisplay(paramTextureManager);
    this.placeholderSprite = paramTextureManager.requestTexture("tex/board/placeholder.png");
    if (!this.interactive)
      this.discardSprite = paramTextureManager.requestTexture("tex/board/discard.png");
    this.undoSprite = paramTextureManager.requestTexture("tex/board/undo.png");
    this.rolloverSprite = paramTextureManager.requestTexture("tex/board/rollover.png");
    this.scoreLabelSprite = paramTextureManager.requestTexture("tex/board/score_lbl.png");
    this.scoresSprite = paramTextureManager.requestTexture("tex/board/scores.png");
    this.selectedSprite = paramTextureManager.requestTexture("tex/board/selected.png");
    this.winRectSprite = paramTextureManager.requestTexture("tex/board/win_rect.png");
    this.submitSprite = paramTextureManager.requestTexture("tex/board/submit_btn.png");
    this.game = paramGameHost;
    // The host's slots are untyped; they must hold a SparseIntArray, a SoundPool and a Context, or
    // these casts throw.
    SparseIntArray localSparseIntArray = (SparseIntArray)paramGameHost.slotY;
    SoundPool localSoundPool = (SoundPool)paramGameHost.slotX;
    Context localContext = (Context)paramGameHost.slotA;
    // Keys 0, 1 and 2 are the ids this class later passes to game.playSound.
    localSparseIntArray.put(0, localSoundPool.load(localContext, R.raw.select, 1));
    localSparseIntArray.put(1, localSoundPool.load(localContext, R.raw.card_move, 1));
    localSparseIntArray.put(2, localSoundPool.load(localContext, R.raw.score_up, 1));
    this.touchPoint = new PointF();
    this.selectedIndex = -1;
    this.gridView = new CardRenderer(paramTextureManager);
    this.gridView.wildTwos = false;
    this.scorer = new PokerHand(4);
    this.rowValues = new int[5];
    this.rowScores = new int[10];
    this.prevRowScores = new int[10];
    this.rowChanged = new boolean[10];
    this.deck = new RandomSource(1, (byte) 0);
    this.cells = new int[25];
    // Must follow the assignments above: resetGrid reads deck and cells, and its call to
    // updateScores reads lcd, scorer and the three score arrays. placedIndices and moveLog are not
    // touched there, so they may come after.
    resetGrid();
    this.placedIndices = new int[5];
    this.moveLog = new MoveLog(4);
  }
  
  // An empty cell (-1) is never drawn; neither is a card that is currently being moved
  public final boolean canSelect(int paramInt)
  {
    if (this.cells[paramInt] != -1)
    {
      if (isInteractive())
      {
        int i = this.gameState;
        // In state 4 the index is compared against both swapTarget and swapSource.
        if (i == 0 ? this.dragging && this.inputLocked && paramInt == this.selectedIndex
            : i == 4 ? paramInt == this.swapTarget || paramInt == this.swapSource
            : i == 5 && paramInt == this.selectedIndex)
          return false;
      }
      // A board that is not interactive skips the state checks, so any filled cell passes.
      return true;
    }
    return false;
  }
  
  public final void resetGrid()
  {
    boolean bool = this.interactive;
    int[] arrayOfInt = this.cells;
    int i = 0;
    if (bool)
    {
      for (; i < 25; i++)
      {
        RandomSource localRandomSource = this.deck;
        // dealt grows by 25 on each interactive reset; save and load carry it with the deck's 52
        // entries.
        arrayOfInt[i] = localRandomSource.next();
        localRandomSource.dealt += 1;
      }
    }
    else
    {
      // -1 marks an empty cell
      for (; i < 25; i++)
        arrayOfInt[i] = -1;
    }
    // true plays no sound and leaves rowChanged as it was, so a fresh deal is not flagged as an
    // improvement.
    updateScores(true);
  }
  
  public final void offsetScoreGlyph(int paramInt, float paramFloat)
  {
    // Each listed payout moves the glyph 0, 1 or 2 steps of paramFloat per axis. For example, 15
    // gives (0, p) and 75 gives (p, 2p). Other values move nothing.
    float f = paramFloat * 2.0F;
    if (paramInt != 5)
    {
      if (paramInt != 10)
      {
        if (paramInt != 15)
        {
          if (paramInt != 20)
          {
            if (paramInt != 25)
            {
              if (paramInt != 50)
              {
                if (paramInt != 75)
                {
                  if (paramInt == 100) {
                    this.lineScoreQuad.offset(f, f);
                  }
                }
                else {
                  this.lineScoreQuad.offset(paramFloat, f);
                }
              }
              else {
                this.lineScoreQuad.offset(0.0F, f);
              }
            }
            else {
              this.lineScoreQuad.offset(f, paramFloat);
            }
          }
          else {
            this.lineScoreQuad.offset(paramFloat, paramFloat);
          }
        }
        else {
          this.lineScoreQuad.offset(0.0F, paramFloat);
        }
      }
      else {
        this.lineScoreQuad.offset(f, 0.0F);
      }
    }
    else {
      this.lineScoreQuad.offset(paramFloat, 0.0F);
    }
  }
  
  public final boolean isInteractive()
  {
    return this.interactive;
  }
  
  public final float getBoardSpacing()
  {
    // selectCell uses this as the horizontal start of a card's move.
    return this.gridView.width / 3.0F;
  }
  
  public final float getCellX(int paramInt)
  {
    float f1 = this.originX + this.offsetX;
    float f2 = this.cellWidth;
    // Column is index % 5 and row is index / 5; e.g. index 13 sits in column 3 of row 2, at
    // originX + offsetX + 3 * cellWidth.
    return paramInt % 5 * f2 + f1;
  }
  
  public final float getCellY(int paramInt)
  {
    float f1 = this.originY + this.offsetY;
    float f2 = this.cellHeight;
    return paramInt / 5 * f2 + f1;
  }
  
  public final boolean hitsBoard(float paramFloat1, float paramFloat2)
  {
    // An interactive board never reports a hit; otherwise the test is a rectangle at (clipLeft,
    // clipTop) the size of the grid renderer, edges included.
    if (this.interactive)
      return false;
    if ((paramFloat2 >= this.clipTop) && (paramFloat1 >= this.clipLeft) && (paramFloat1 <= this.clipLeft + this.gridView.width) && (paramFloat2 <= this.clipTop + this.gridView.height))
      return true;
    return false;
  }
  
  public final boolean isInsideBounds(float paramFloat1, float paramFloat2)
  {
    // Edges count as inside, and the box starts at (originX, originY) without offsetX or offsetY.
    if ((paramFloat1 >= this.originX) && (paramFloat1 <= this.originX + this.boundsWidth) && (paramFloat2 >= this.originY) && (paramFloat2 <= this.originY + this.boundsHeight))
      return true;
    return false;
  }
  
  public final void load(DataInputStream paramDataInputStream)
    throws IOException
  {
    // A drag in progress is never restored.
    this.dragging = false;
    // Version int written by save; its value is not checked.
    paramDataInputStream.readInt();
    this.gameState = paramDataInputStream.readInt();
    // A saved state of 7 restarts with a fresh grid
    if (this.gameState == 7)
    {
      resetGrid();
      this.gameState = 0;
      // Returns before reading the rest of the record, so the fields save wrote after gameState
      // stay unread and keep their current values.
      return;
    }
    this.score = paramDataInputStream.readInt();
    this.selectedIndex = paramDataInputStream.readInt();
    this.turnCount = paramDataInputStream.readInt();
    this.usedSlots = paramDataInputStream.readInt();
    int i;
    for (i = 0; i < 25; i++) {
      this.cells[i] = paramDataInputStream.readInt();
    }
    // usedSlots comes from the stream and must not exceed 5, the length of placedIndices.
    for (i = 0; i < this.usedSlots; i++) {
      this.placedIndices[i] = paramDataInputStream.readInt();
    }
    this.swapTarget = paramDataInputStream.readInt();
    this.swapSource = paramDataInputStream.readInt();
    this.touchX = paramDataInputStream.readFloat();
    this.touchY = paramDataInputStream.readFloat();
    this.lastTouchX = paramDataInputStream.readFloat();
    this.lastTouchY = paramDataInputStream.readFloat();
    this.cursorX = paramDataInputStream.readFloat();
    this.cursorY = paramDataInputStream.readFloat();
    this.hasChanges = paramDataInputStream.readBoolean();
    // rowChanged and timer are present only when save found hasChanges true.
    if (this.hasChanges)
    {
      for (i = 0; i < 10; i++) {
        this.rowChanged[i] = paramDataInputStream.readBoolean();
      }
      this.timer = paramDataInputStream.readLong();
    }
    this.swapDuration = paramDataInputStream.readLong();
    this.moveDuration = paramDataInputStream.readLong();
    this.animationTimer = paramDataInputStream.readLong();
    RandomSource localRandomSource = this.deck;
    localRandomSource.dealt = paramDataInputStream.readInt();
    ArrayList localArrayList = localRandomSource.cards;
    // The deck list is rebuilt from exactly 52 stored values.
    localArrayList.clear();
    for (i = 0; i < 52; i++) {
      localArrayList.add(Integer.valueOf(paramDataInputStream.readInt()));
    }
    localArrayList = this.moveLog.entries;
    localArrayList.clear();
    // The log version is read and ignored; the entry count and the type, index, other-index triples
    // follow.
    paramDataInputStream.readInt();
    i = paramDataInputStream.readInt();
    for (int j = 0; j < i; j++)
    {
      Cell localObject = new Cell();
      localObject.type = paramDataInputStream.readInt();
      localObject.index = paramDataInputStream.readInt();
      localObject.otherIndex = paramDataInputStream.readInt();
      localArrayList.add(localObject);
    }
    i = this.gameState;
    // These states are not resumed, so the board comes back in state 0; selectCell is what enters
    // state 1 while starting a timed move.
    if ((i == 1) || (i == 2) || (i == 5) || (i == 4)) {
      this.gameState = 0;
    }
    // Recomputes rowScores and the score from the loaded cells, replacing the saved score, and
    // clears the loaded hasChanges flag without playing a sound.
    updateScores(true);
  }
  
  public final void playStartSound()
  {
    this.game.playSound(1);
  }
  
  // Scores the five rows and five columns as poker hands
  public final void updateScores(boolean paramBoolean)
  {
    for (int i = 0; i < 10; i++)
    {
      // Keeping the old line scores lets the comparison below flag each line that improved.
      this.prevRowScores[i] = this.rowScores[i];
      this.rowScores[i] = 0;
    }
    for (int i = 0; i < 5; i++)
    {
      int j = i * 5;
      for (int k = 0; k < 5; k++)
        this.rowValues[k] = this.cells[(j + k)];
      this.rowScores[i] = this.scorer.scoreHand(this.rowValues);
    }
    for (int i = 0; i < 5; i++)
    {
      int[] localObject1 = this.rowValues;
      // Column i takes cells i, i + 5, i + 10, i + 15 and i + 20; e.g. column 2 uses 2, 7, 12, 17
      // and 22 and lands in slot 7.
      localObject1[0] = this.cells[i];
      localObject1[1] = this.cells[(i + 5)];
      localObject1[2] = this.cells[(i + 10)];
      localObject1[3] = this.cells[(i + 15)];
      localObject1[4] = this.cells[(i + 20)];
      this.rowScores[(i + 5)] = this.scorer.scoreHand(this.rowValues);
    }
    // The old total is held in j so that a rise can play sound 2.
    int j = this.score;
    this.score = 0;
    for (int i = 0; i < 10; i++)
      this.score += this.rowScores[i];
    this.lcd.setValue(this.score);
    this.hasChanges = false;
    // With true, rowChanged keeps its old contents and hasChanges stays false; with false, all ten
    // line flags are rewritten.
    if (!paramBoolean)
    {
      if (this.score > j)
        this.game.playSound(2);
      for (int i = 0; i < 5; i++)
        if (this.rowScores[i] > this.prevRowScores[i])
        {
          this.hasChanges = true;
          this.rowChanged[i] = true;
        }
        else
        {
          this.rowChanged[i] = false;
        }
      for (int i = 0; i < 5; i++)
      {
        int k = i + 5;
        if (this.rowScores[k] > this.prevRowScores[k])
        {
          this.hasChanges = true;
          this.rowChanged[k] = true;
        }
        else
        {
          this.rowChanged[k] = false;
        }
      }
      if (this.hasChanges)
        this.timer = 0L;
    }
  }
  
  public final void save(DataOutputStream paramDataOutputStream)
    throws IOException
  {
    // Format version; load reads and discards it.
    paramDataOutputStream.writeInt(1);
    paramDataOutputStream.writeInt(this.gameState);
    paramDataOutputStream.writeInt(this.score);
    paramDataOutputStream.writeInt(this.selectedIndex);
    paramDataOutputStream.writeInt(this.turnCount);
    paramDataOutputStream.writeInt(this.usedSlots);
    int i;
    for (i = 0; i < 25; i++) {
      paramDataOutputStream.writeInt(this.cells[i]);
    }
    for (i = 0; i < this.usedSlots; i++) {
      paramDataOutputStream.writeInt(this.placedIndices[i]);
    }
    paramDataOutputStream.writeInt(this.swapTarget);
    paramDataOutputStream.writeInt(this.swapSource);
    paramDataOutputStream.writeFloat(this.touchX);
    paramDataOutputStream.writeFloat(this.touchY);
    paramDataOutputStream.writeFloat(this.lastTouchX);
    paramDataOutputStream.writeFloat(this.lastTouchY);
    paramDataOutputStream.writeFloat(this.cursorX);
    paramDataOutputStream.writeFloat(this.cursorY);
    paramDataOutputStream.writeBoolean(this.hasChanges);
    if (this.hasChanges)
    {
      for (i = 0; i < 10; i++) {
        paramDataOutputStream.writeBoolean(this.rowChanged[i]);
      }
      paramDataOutputStream.writeLong(this.timer);
    }
    paramDataOutputStream.writeLong(this.swapDuration);
    paramDataOutputStream.writeLong(this.moveDuration);
    paramDataOutputStream.writeLong(this.animationTimer);
    RandomSource localRandomSource = this.deck;
    paramDataOutputStream.writeInt(localRandomSource.dealt);
    // The deck list must hold at least 52 entries, or get throws.
    for (i = 0; i < 52; i++) {
      paramDataOutputStream.writeInt(localRandomSource.cards.get(i));
    }
    ArrayList localArrayList = this.moveLog.entries;
    int j = localArrayList.size();
    // The log version, then the entry count, then one type, index, other-index triple per entry.
    paramDataOutputStream.writeInt(1);
    paramDataOutputStream.writeInt(j);
    for (i = 0; i < j; i++)
    {
      Cell localObject = (Cell)localArrayList.get(i);
      paramDataOutputStream.writeInt(localObject.type);
      paramDataOutputStream.writeInt(localObject.index);
      paramDataOutputStream.writeInt(localObject.otherIndex);
    }
  }
  
  public final void selectCell(int paramInt1, int paramInt2)
  {
    // Arguments are row then column; e.g. (2, 3) gives cell 13.
    int i = paramInt1 * 5 + paramInt2;
    // Only an empty cell can take the next card
    if (this.cells[i] == -1)
    {
      this.selectedIndex = -1;
      this.game.playSound(0);
      this.gameState = 1;
      this.lastIndex = i;
      // The move starts one board spacing right of the origin at height clipTop and ends at the
      // chosen cell's position, computed as in getCellX and getCellY.
      float f1 = getBoardSpacing() + (this.offsetX + this.originX);
      this.cursorX = (paramInt2 * this.cellWidth + (this.offsetX + this.originX));
      this.cursorY = (paramInt1 * this.cellHeight + (this.offsetY + this.originY));
      // Travel time grows with the distance, capped at 250
      long l = (long)(MathUtil.distance(f1, this.clipTop, this.cursorX, this.cursorY) * 0.75F);
      // E.g. a distance of 200 gives 150, while 400 gives 300 and is clamped to 250.
      this.moveDuration = (l < 0L ? 0L : Math.min(l, 250L));
      this.animationTimer = 0L;
    }
  }
  
  public final boolean isDone()
  {
    // An interactive board reports done regardless of turnCount.
    return this.interactive || this.turnCount == 25;
  }
}
