/*
 * Fills texture coordinates for a three-digit readout whose glyphs are cells of one texture, each
 * 0.25 wide and 0.328125 tall. The constructor allocates native-order direct buffers, and setValue
 * rewrites only texCoords, then rewinds it so a reader starts at the first glyph.
 */
package app.board;

import com.weldavel.game.Texture;
import com.weldavel.game.TextureManager;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

public final class LcdDisplay {
  public final Texture texture;
  public final FloatBuffer positions;
  public final FloatBuffer texCoords;
  public final ShortBuffer indices;
  public int value;
  
  public LcdDisplay(TextureManager paramTextureManager)
  {
    this.texture = paramTextureManager.requestTexture("tex/ui/lcd.png");
    // 144 bytes hold 36 floats; the 96-byte buffer holds 24 floats, two per corner of three quads,
    // and the 36-byte buffer holds 18 shorts.
    ByteBuffer localByteBuffer = ByteBuffer.allocateDirect(144);
    localByteBuffer.order(ByteOrder.nativeOrder());
    this.positions = localByteBuffer.asFloatBuffer();
    localByteBuffer = ByteBuffer.allocateDirect(96);
    localByteBuffer.order(ByteOrder.nativeOrder());
    this.texCoords = localByteBuffer.asFloatBuffer();
    localByteBuffer = ByteBuffer.allocateDirect(36);
    localByteBuffer.order(ByteOrder.nativeOrder());
    this.indices = localByteBuffer.asShortBuffer();
  }
  
  // Right-aligned three-digit readout; longer values show as 999
  public final void setValue(int paramInt)
  {
    this.value = paramInt;
    String str = Integer.toString(paramInt);
    int i = str.length();
    FloatBuffer localFloatBuffer = this.texCoords;
    localFloatBuffer.position(0);
    paramInt = 0;
    int k = 0;
    while (paramInt < 3)
    {
      float f1;
      // Each slot starts on the cell at (0.75, 0.65625); the leading slots of a short number, and
      // any character with no case, such as a minus sign, keep it.
      float f2 = 0.65625f;
      if (i > 3)
      {
        // Each slot takes the cell at (0.25, 0.65625), the one the '9' case selects.
        f1 = 0.25f;
      }
      else
      {
        f1 = 0.75f;
        // k walks the string only on digit slots; e.g. 42 leaves slot 0 on the starting cell, puts
        // '4' at (0, 0.328125) in slot 1 and '2' at (0.5, 0) in slot 2.
        if (paramInt >= 3 - i)
        {
          switch (str.charAt(k))
          {
          case '1':
            f1 = 0.25f;
            f2 = 0.0f;
            break;
          case '2':
            f1 = 0.5f;
            f2 = 0.0f;
            break;
          case '3':
            f2 = 0.0f;
            break;
          case '4':
            f1 = 0.0f;
            f2 = 0.328125f;
            break;
          case '5':
            f1 = 0.25f;
            f2 = 0.328125f;
            break;
          case '6':
            f1 = 0.5f;
            f2 = 0.328125f;
            break;
          case '7':
            f2 = 0.328125f;
            break;
          case '8':
            f1 = 0.0f;
            break;
          case '9':
            f1 = 0.25f;
            break;
          case '0':
            f1 = 0.0f;
            f2 = 0.0f;
          }
          k++;
        }
      }
      // Corners go (u, v), (u + 0.25, v), (u + 0.25, v + 0.328125), (u, v + 0.328125).
      localFloatBuffer.put(f1);
      localFloatBuffer.put(f2);
      localFloatBuffer.put(f1 + 0.25f);
      localFloatBuffer.put(f2);
      localFloatBuffer.put(f1 + 0.25f);
      localFloatBuffer.put(f2 + 0.328125f);
      localFloatBuffer.put(f1);
      localFloatBuffer.put(f2 + 0.328125f);
      paramInt++;
    }
    localFloatBuffer.position(0);
  }
}
