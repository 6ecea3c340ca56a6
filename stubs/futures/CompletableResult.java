// Stand-in for Firebase executors' internal AbstractFuture (renamed); no app job reaches it.
package futures;

public abstract class CompletableResult {
    public boolean complete(Object value) {
        // Always false and nothing is stored; AbstractFuture returns true for the first
        // completion.
        return false;
    }

    public boolean fail(Throwable error) {
        return false;
    }
}
