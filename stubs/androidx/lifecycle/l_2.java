// Stand-in for Lifecycle's Lifecycle.Event; no app job reaches it.
package androidx.lifecycle;

public enum l_2 {
    ON_PAUSE,
    ON_STOP
}
