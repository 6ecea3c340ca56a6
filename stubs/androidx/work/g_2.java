// Stand-in for WorkManager's Data; no app job reaches it.
package androidx.work;

public class g_2 {
    public static g_2 c;

    public g_2(g_2 other) {
    }
}
