// Stand-in for a single-int callback.
package events;

public interface IntCallback {
    void onLogInt(int value);
}
