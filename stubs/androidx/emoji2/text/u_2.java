// Stand-in for emoji2's EmojiSpan; no app job reaches it.
package androidx.emoji2.text;

public class u_2 {
}
