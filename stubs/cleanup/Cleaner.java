// Stand-in for an ads-SDK disposable (removes what it registered).
package cleanup;

public interface Cleaner {
    void unregister(androidx.emoji2.text.v_2 handle);
}
