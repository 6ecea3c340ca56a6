// Stand-in for Firebase components' internal OptionalProvider (renamed); no app job reaches it.
package inject;

import providers.ValueProvider;

public class DeferredProvider {
    public static ValueProvider EMPTY_PROVIDER;
    public ValueProvider delegate;
    public Object handler;
}
