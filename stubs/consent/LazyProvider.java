// Stand-in for the User Messaging Platform lazy provider. Plain behaviour: builds its value once and caches it.
package consent;

import java.util.function.Supplier;

public final class LazyProvider {
    private final Supplier<Object> factory;
    private Object value;

    LazyProvider(Supplier<Object> factory) {
        this.factory = factory;
    }

    public Object get() {
        if (value == null) {
            value = factory.get();
        }
        return value;
    }
}
