// Stand-in for Play in-app update AppUpdateInfo (minimal working subset).
package com.google.android.play.core.appupdate;

/** What the store knows about a newer version of the app. */
public final class AppUpdateInfo {
    public static final int UPDATE_NOT_AVAILABLE = 1;
    public static final int UPDATE_AVAILABLE = 2;

    private final int availability;
    private final int availableVersionCode;
    private final int allowedTypes;

    public AppUpdateInfo(int availability, int availableVersionCode, int allowedTypes) {
        this.availability = availability;
        this.availableVersionCode = availableVersionCode;
        this.allowedTypes = allowedTypes;
    }

    public int updateAvailability() {
        return availability;
    }

    public int availableVersionCode() {
        return availableVersionCode;
    }

    /** Type 0 = FLEXIBLE, 1 = IMMEDIATE. */
    public boolean isUpdateTypeAllowed(int type) {
        return (allowedTypes & (1 << type)) != 0;
    }
}
