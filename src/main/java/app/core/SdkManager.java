/*
 * Starts the SDK: init stores the application context in AppContext, then records the channel id
 * in ChannelInfo, then registers an ActivityTracker for activity lifecycle callbacks. The enabled
 * flag starts as true, and its setter returns this so calls can be chained.
 */
package app.core;

import android.app.Application;
import android.content.Context;

import app.lifecycle.ActivityTracker;

import channel.ChannelInfo;

public class SdkManager {
    private boolean enabled = true;
    public boolean initialized = false;

    public static SdkManager getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private SdkManager() {
    }

    private void registerLifecycle(Context context) {
        Application application = (Application) context.getApplicationContext();
        application.registerActivityLifecycleCallbacks(new ActivityTracker());
    }

    public void init(Context context, String channelId) {
        AppContext.getInstance().setContext(context);
        ChannelInfo.getInstance().setChannelId(channelId);
        // Every init call registers one more ActivityTracker. The cast in registerLifecycle needs
        // the application context to be an Application.
        registerLifecycle(context);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public SdkManager setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    private static class InstanceHolder {
        private static SdkManager INSTANCE = new SdkManager();
    }
}
