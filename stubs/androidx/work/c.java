// Stand-in for WorkManager's Constraints; no app job reaches it.
package androidx.work;

public class c {
    public static c i;
    public int a;
    public boolean b;
    public boolean c;
    public boolean d;
    public boolean e;
    public long f;
    public long g;
    public e_2 h;

    public c(int kind) {
    }
}
