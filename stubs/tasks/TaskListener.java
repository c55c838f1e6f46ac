// Stand-in for an ads-SDK registration handle (unregisters its observer).
package tasks;

public interface TaskListener {
    void unregister(androidx.emoji2.text.v_2 handle);
}
