// Stand-in for emoji2's internal DefaultGlyphChecker; no app job reaches it.
package androidx.emoji2.text;

import android.text.TextPaint;

public class d {
    public static ThreadLocal b;
    public TextPaint a;
}
