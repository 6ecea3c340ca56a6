// Stand-in for the User Messaging Platform form manager. Plain behaviour: no form service, so it never holds a form.
package consent;

import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicReference;

public final class FormManager {
    public final AtomicReference<Object> pendingForm = new AtomicReference<>();
    public final Executor executor;

    FormManager(Executor executor) {
        this.executor = executor;
    }
}
