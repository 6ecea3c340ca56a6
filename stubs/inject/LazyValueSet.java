// Stand-in for Firebase components' internal LazySet (renamed); no app job reaches it.
package inject;

import java.util.Set;

public class LazyValueSet {
    public Set values;
    public Set providers;
}
