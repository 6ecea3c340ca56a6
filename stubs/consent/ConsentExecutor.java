// Stand-in for the User Messaging Platform executor. Plain behaviour: posts each task to the main looper.
package consent;

import java.util.concurrent.Executor;

public final class ConsentExecutor implements Executor {
    @Override
    public void execute(Runnable task) {
        MainThread.handler.post(task);
    }
}
