/*
 * Loads the font texture through the manager's deferred request and measures strings in font
 * pixels from a fixed per-glyph width table.
 */
package com.weldavel.game;

public final class BitmapFont {
    public final Texture fontTexture;
    // Glyph widths for the characters '!' through '`'.
    public static final int[] charWidths = new int[]{21, 31, 45, 37, 66, 45, 17, 28, 28, 37, 45, 19, 25, 19, 36, 37, 37, 37, 37, 37, 37, 37, 37, 37, 37, 21, 21, 45, 45, 45, 32, 50, 40, 40, 38, 43, 36, 34, 42, 44, 28, 29, 40, 33, 49, 44, 44, 38, 44, 41, 37, 35, 42, 40, 59, 40, 38, 36, 28, 36, 28, 45, 37, 37};

    public BitmapFont(TextureManager textureManager) {
        this.fontTexture = textureManager.requestTexture("tex/font/v.png");
    }

    /**
     * Sums widths: a space adds 16, codes 33 to 96 add their table entry, and every other
     * character adds nothing; for example "A B" gives 40 + 16 + 40 = 96.
     */
    public static int measureWidth(CharSequence charSequence) {
        int length = charSequence.length();
        int width = 0;
        for (int index = 0; index < length; index++) {
            int charAt = charSequence.charAt(index);
            if (charAt == 32) {
                width += 16;
            } else if (charAt >= 33 && charAt < 97) {
                width += charWidths[charAt - 33];
            }
        }
        return width;
    }
}
