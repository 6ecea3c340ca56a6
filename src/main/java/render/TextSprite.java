/*
 * The constructor builds vertex, texture-coordinate and index buffers for one line of text, and
 * draw binds the font texture and draws every glyph in one call. Characters 33 to 96 get a quad
 * each, a space only moves the pen, and any other character is skipped without moving it.
 */
package render;

import com.weldavel.game.GlUtil;
import com.weldavel.game.BitmapFont;
import com.weldavel.game.Texture;

import java.nio.FloatBuffer;
import java.nio.ShortBuffer;

import javax.microedition.khronos.opengles.GL10;

/**
 * A line of text laid out once with the font's glyph widths. The atlas holds glyph c - 33 in a
 * grid of 8 x 8 cells of 128 x 64 pixels in a 1024 x 512 image, left-aligned in its cell; v runs
 * bottom-up because textures are flipped on load.
 */
public final class TextSprite {
    public final Texture fontTexture;
    public final FloatBuffer vertexBuffer;
    public final FloatBuffer texCoordBuffer;
    public final ShortBuffer indexBuffer;
    public final int glyphs;

    public TextSprite(String text, float x, float y, float scale, Texture fontTexture) {
        this.fontTexture = fontTexture;
        // The first pass counts drawable glyphs so the arrays can be sized exactly.
        int count = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c >= 33 && c < 97) {
                count++;
            }
        }
        float[] vertices = new float[count * 12];
        float[] texCoords = new float[count * 8];
        short[] indices = new short[count * 6];
        float pen = x;
        // Every quad is one 64-pixel cell tall, times scale.
        float top = y + 64.0f * scale;
        int g = 0;
        for (int i = 0; i < text.length(); i++) {
            char c = text.charAt(i);
            if (c == ' ') {
                pen += 16.0f * scale;
            } else if (c >= 33 && c < 97) {
                int glyph = c - 33;
                // Width in atlas pixels; charWidths needs at least 64 entries.
                float width = BitmapFont.charWidths[glyph];
                float right = pen + width * scale;
                float[] quad = {pen, y, 0.0f, right, y, 0.0f, right, top, 0.0f, pen, top, 0.0f};
                System.arraycopy(quad, 0, vertices, g * 12, 12);
                // Example: 'A' is 65, glyph 32, column 0 and row 4, so u0 = 0, v1 = 1 - 4/8 = 0.5
                // and v0 = 0.375.
                float u0 = (glyph % 8) / 8.0f;
                float u1 = u0 + width / 1024.0f;
                float v1 = 1.0f - (glyph / 8) / 8.0f;
                float v0 = v1 - 0.125f;
                float[] uv = {u0, v0, u1, v0, u1, v1, u0, v1};
                System.arraycopy(uv, 0, texCoords, g * 8, 8);
                // Four vertices per glyph; base stays within a short while there are fewer than
                // 8192 glyphs.
                short base = (short) (g * 4);
                // Two triangles that share the diagonal from the bottom-left to the top-right
                // corner.
                short[] tri = {base, (short) (base + 1), (short) (base + 2), base, (short) (base + 2), (short) (base + 3)};
                System.arraycopy(tri, 0, indices, g * 6, 6);
                pen = right;
                g++;
            }
        }
        this.glyphs = count;
        this.vertexBuffer = GlUtil.floatBuffer(vertices);
        this.texCoordBuffer = GlUtil.floatBuffer(texCoords);
        this.indexBuffer = GlUtil.shortBuffer(indices);
    }

    public final void draw(GL10 gl) {
        this.fontTexture.bind();
        // Texture coordinates take effect only while their client array is enabled, as
        // GlUtil.textureMode leaves it.
        gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, this.texCoordBuffer);
        gl.glVertexPointer(3, GL10.GL_FLOAT, 0, this.vertexBuffer);
        gl.glDrawElements(GL10.GL_TRIANGLES, this.glyphs * 6, GL10.GL_UNSIGNED_SHORT, this.indexBuffer);
    }
}
