/*
 * Wraps the Play in-app update API for one activity: checkForUpdate fetches update info and starts
 * the flow of type mode only when an update is available and that type is allowed.
 */
package com.talvirix.hadrohzzzahiralbumoffline.inappactivity.update;

import android.app.Activity;
import android.util.Log;

import com.google.android.play.core.appupdate.AppUpdateInfo;
import com.google.android.play.core.appupdate.AppUpdateManager;

/** Checks the store for a newer version and starts its update flow (mode 0 flexible, 1 immediate). */
public class UpdateManager {
    public static final int REQUEST_CODE = 530;
    public static UpdateManager instance;

    public final Activity activity;
    public final AppUpdateManager appUpdateManager;
    /**
     * Read at check time, so set it before calling checkForUpdate.
     */
    public int mode;
    /** True once an update flow was started. */
    public boolean updateStarted;

    public UpdateManager(Activity activity) {
        this.activity = activity;
        this.appUpdateManager = AppUpdateManager.create(activity);
    }

    public void checkForUpdate() {
        appUpdateManager.getAppUpdateInfo(info -> {
            if (info.updateAvailability() == AppUpdateInfo.UPDATE_AVAILABLE && info.isUpdateTypeAllowed(mode)) {
                // The outcome of the started flow returns to activity's onActivityResult with
                // REQUEST_CODE.
                updateStarted = appUpdateManager.startUpdateFlowForResult(info, mode, activity, REQUEST_CODE);
                Log.d("InAppUpdateManager", "Update flow started: " + updateStarted);
            } else {
                Log.d("InAppUpdateManager", "No update available");
            }
        });
    }
}
