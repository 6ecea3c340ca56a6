// Stand-in for AndroidX core's internal ActivityRecreator runnables (merged dispatcher; kinds 28 and 29); no app job reaches it.
package tasks;

public class DeferredTask implements Runnable {
    public DeferredTask(Object target, int kind, Object argument) {
    }

    /**
     * Does nothing, unlike AndroidX's runnables.
     */
    @Override
    public void run() {
    }
}
