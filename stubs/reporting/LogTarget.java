// Stand-in for an ads-SDK report sink (writes to Logcat).
package reporting;

import android.util.Log;

public class LogTarget {
    public void write(String tag, String value) {
        Log.i(tag, value);
    }
}
