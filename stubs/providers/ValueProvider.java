// Stand-in for Firebase components' Provider (renamed); no app job reaches it.
package providers;

public interface ValueProvider {
    Object get();
}
