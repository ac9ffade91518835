/*
 * Holds app-wide push settings in one eagerly created instance. init wires Umeng's PushAgent to
 * the app's message and click handlers. An enabled flag and an action handler are kept here for
 * other code to read.
 */
package pushsdk;

import android.content.Context;

import com.umeng.message.PushAgent;

import action.router.ExtendedActionHandler;
import push.message.PushClickHandler;
import push.message.PushMessageHandler;

/**
 * The push set-up: Umeng's push agent gets the app's handlers for arriving messages and notification clicks,
 * and the actions that a push carries go to the action handler set here.
 */
public class PushConfig {

    /** The Umeng event that counts each push action, when one is set. */
    public static String eventId;

    private static final PushConfig INSTANCE = new PushConfig();

    private ExtendedActionHandler actionHandler;
    /**
     * Starts true and changes only through setEnabled.
     */
    private boolean enabled = true;

    public static PushConfig getInstance() {
        return INSTANCE;
    }

    public void init(Context context, String packageName) {
        PushAgent agent = PushAgent.getInstance(context);
        agent.setMessageHandler(new PushMessageHandler());
        // Each call installs new handler instances, replacing any set by an earlier call.
        agent.setNotificationClickHandler(new PushClickHandler());
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setActionHandler(ExtendedActionHandler handler) {
        actionHandler = handler;
    }

    public void addHandler(ExtendedActionHandler handler) {
        // Behaves exactly like setActionHandler: a later handler replaces the earlier one rather
        // than being added beside it.
        setActionHandler(handler);
    }

    /** The handler that push actions go through. */
    public ExtendedActionHandler getLoginUiHelper() {
        // Null until setActionHandler or addHandler has run.
        return actionHandler;
    }
}
