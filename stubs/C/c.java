// Stand-in for AndroidX core's Pools.SimplePool (merged name); no app job reaches it.
package C;

public class c {
    public c(int maxPoolSize) {
    }

    public boolean c(Object instance) {
        return false;
    }
}
