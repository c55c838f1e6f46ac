// Stand-in for an ads-SDK disposable (removes what it registered).
package cleanup;

public interface Cleaner {
    void unregister(Object handle);
}
