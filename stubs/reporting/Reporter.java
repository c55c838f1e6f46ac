// Stand-in for an ads-SDK reporter of tagged strings.
package reporting;

import android.content.Context;

public final class Reporter {
    public static final LogTarget DEFAULT_TARGET = new LogTarget();

    public static void report(Context context, String tag, String value) {
        DEFAULT_TARGET.write(tag, value);
    }
}
