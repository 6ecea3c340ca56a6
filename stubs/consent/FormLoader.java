// Stand-in for the User Messaging Platform form loader. Plain behaviour: no form service, so no form is ever loaded.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class FormLoader {
    public final AtomicReference<Object> loadedForm = new AtomicReference<>();
}
