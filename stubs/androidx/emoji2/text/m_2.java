// Stand-in for emoji2's internal EmojiProcessor callback; no app job reaches it.
package androidx.emoji2.text;

public interface m_2 {
    boolean f(CharSequence text, int start, int end, t_2 metadata);

    Object a();
}
