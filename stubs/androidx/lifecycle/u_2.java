// Stand-in for Lifecycle's LifecycleOwner; no app job reaches it.
package androidx.lifecycle;

public interface u_2 {
}
