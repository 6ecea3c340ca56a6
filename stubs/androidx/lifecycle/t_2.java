// Stand-in for Lifecycle's LifecycleRegistry; no app job reaches it.
package androidx.lifecycle;

public class t_2 {
    public t_2(u_2 owner) {
    }

    public void d(l_2 event) {
    }
}
