// Stand-in for AndroidX ActivityResultLauncher (RequestPermission contract only).
package androidx.activity.result;

import android.app.Activity;

public final class ActivityResultLauncher {
    private final Activity activity;
    public final int requestCode;
    public final ActivityResultCallback callback;

    public ActivityResultLauncher(Activity activity, int requestCode, ActivityResultCallback callback) {
        this.activity = activity;
        this.requestCode = requestCode;
        this.callback = callback;
    }

    /** Asks for the permission named by input; the callback gets Boolean granted. */
    public void launch(Object input) {
        activity.requestPermissions(new String[]{(String) input}, requestCode);
    }
}
