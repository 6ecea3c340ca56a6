// Stand-in for Lifecycle's internal event dispatch runnable (merged name); no app job reaches it.
package androidx.lifecycle;

public class I_2 implements Runnable {
    public I_2(t_2 registry, l_2 event) {
    }

    @Override
    public void run() {
    }
}
