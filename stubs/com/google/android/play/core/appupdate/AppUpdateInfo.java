// Stand-in for Play Core's AppUpdateInfo: whether Google Play has an update for the app.
package com.google.android.play.core.appupdate;

public class AppUpdateInfo {
    private final int updateAvailability;

    AppUpdateInfo(int updateAvailability) {
        this.updateAvailability = updateAvailability;
    }

    public int updateAvailability() {
        return updateAvailability;
    }

    /**
     * Always false; the real one reflects Google Play's answer.
     */
    public boolean isUpdateTypeAllowed(int appUpdateType) {
        return false;
    }
}
