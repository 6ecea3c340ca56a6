// Stand-in for emoji2's internal TypefaceEmojiRasterizer (emoji metadata); no app job reaches it.
package androidx.emoji2.text;

import D.B_2;

public class t_2 {
    public int c;

    public B_2 b() {
        return null;
    }
}
