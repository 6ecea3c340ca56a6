// Stand-in for an AppCompat internal (merged name); no app job reaches it.
package androidx.appcompat.app;

public class t_2 {
    public static void b(t_2 target) {
    }
}
