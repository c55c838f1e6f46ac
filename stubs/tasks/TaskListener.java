// Stand-in for an ads-SDK registration handle (unregisters its observer).
package tasks;

public interface TaskListener {
    void unregister(Object handle);
}
