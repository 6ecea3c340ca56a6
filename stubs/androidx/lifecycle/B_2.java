// Stand-in for Lifecycle's internal ProcessLifecycleOwner; no app job reaches it.
package androidx.lifecycle;

public class B_2 {
    public t_2 B;
    public int x;
    public boolean y;
    public int w;
    public boolean z;
}
