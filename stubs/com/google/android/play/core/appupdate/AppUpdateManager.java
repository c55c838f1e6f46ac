// Stand-in for Play in-app update AppUpdateManager: the store answers "no update" unless a caller publishes one.
package com.google.android.play.core.appupdate;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

/** Asks the (local) store for an update and starts update flows. Answers arrive on the main looper. */
public final class AppUpdateManager {

    public interface InfoListener {
        void onAppUpdateInfo(AppUpdateInfo info);
    }

    /** The store's newest version code and the update types it allows; 0 means no update. */
    private static int publishedVersionCode;
    private static int publishedTypes;
    /** Update flows started so far, as {versionCode, type, requestCode}. */
    public static final List<int[]> startedFlows = new ArrayList<>();

    private final Context context;

    private AppUpdateManager(Context context) {
        this.context = context.getApplicationContext();
    }

    public static AppUpdateManager create(Context context) {
        return new AppUpdateManager(context);
    }

    /** Makes the store offer versionCode for the given update types (bit 0 flexible, bit 1 immediate). */
    public static void publishUpdate(int versionCode, int allowedTypesMask) {
        publishedVersionCode = versionCode;
        publishedTypes = allowedTypesMask;
        startedFlows.clear();
    }

    public void getAppUpdateInfo(InfoListener listener) {
        int installed;
        try {
            installed = (int) context.getPackageManager().getPackageInfo(context.getPackageName(), 0).getLongVersionCode();
        } catch (Exception e) {
            installed = 0;
        }
        AppUpdateInfo info = publishedVersionCode > installed
                ? new AppUpdateInfo(AppUpdateInfo.UPDATE_AVAILABLE, publishedVersionCode, publishedTypes)
                : new AppUpdateInfo(AppUpdateInfo.UPDATE_NOT_AVAILABLE, 0, 0);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAppUpdateInfo(info));
    }

    public boolean startUpdateFlowForResult(AppUpdateInfo info, int type, Activity activity, int requestCode) {
        if (info.updateAvailability() != AppUpdateInfo.UPDATE_AVAILABLE || !info.isUpdateTypeAllowed(type)) {
            return false;
        }
        startedFlows.add(new int[]{info.availableVersionCode(), type, requestCode});
        return true;
    }
}
