// Stand-in for AndroidX ContextCompat + ActivityCompat (colour and runtime-permission helpers).
package compat;

import android.app.Activity;
import android.content.Context;
import android.os.Process;
import android.util.Log;

public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static int getColor(Context context, int id) {
        return context.getColor(id);
    }

    /** PackageManager.PERMISSION_GRANTED (0) or PERMISSION_DENIED (-1). */
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkPermission(permission, Process.myPid(), Process.myUid());
    }

    public static boolean shouldShowRequestPermissionRationale(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Null or empty permission names are not rejected here, unlike ActivityCompat, which throws
     * IllegalArgumentException.
     */
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Logs the permissions about to be requested. */
    public static void logPermissions(Activity activity, String permissions) {
        Log.d("PermissionHelper", activity.getLocalClassName() + " requests " + permissions);
    }
}
