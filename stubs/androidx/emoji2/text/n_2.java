// Stand-in for emoji2's internal EmojiProcessor state machine (ProcessorSm); no app job reaches it.
package androidx.emoji2.text;

public class n_2 {
    public int a;
    public q_2 c;
    public q_2 d;
    public int e;
    public int f;

    public n_2(q_2 root) {
    }

    public void a() {
    }

    public boolean b() {
        return false;
    }
}
