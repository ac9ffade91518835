// Stand-in for Play Core's AppUpdateOptions: the kind of update flow to start.
package com.google.android.play.core.appupdate;

public final class AppUpdateOptions {

    /**
     * The update type is dropped here.
     */
    public static Builder newBuilder(int appUpdateType) {
        return new Builder();
    }

    public static final class Builder {
        public AppUpdateOptions build() {
            return new AppUpdateOptions();
        }
    }
}
