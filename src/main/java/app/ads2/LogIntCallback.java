/*
 * Logs an int in decimal under the PlayListOff class name as tag. Every mode does the same thing,
 * so 42 is logged as "42".
 */
package app.ads2;

import android.util.Log;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;

import events.IntCallback;

public final class LogIntCallback implements IntCallback {
    public final int mode;

    public LogIntCallback(int mode) {
        this.mode = mode;
    }

    @Override
    public final void onLogInt(int value) {
        switch (mode) {
            case 0:
                Log.d(PlayListOff.class.getName(), Integer.toString(value));
                return;
            default:
                Log.d(PlayListOff.class.getName(), Integer.toString(value));
                return;
        }
    }
}
