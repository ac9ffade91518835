/*
 * Keeps one listener list per GuideController, stored in the controller's extras under a fixed
 * key, so every ActionManager built on the same controller adds to and dispatches over that same
 * list. Adding and dispatching both lock the list object itself.
 */
package action;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import app.action.ActionListener;
import app.guide2.GuideController;

/**
 * 行为分发: 同一个 GuideController 上的各个管理者共用一份监听者列表, 场景与界面由此互通行为
 */
public class ActionManager {

    private static final String KEY_LISTENERS = "action_listeners";

    private final List<ActionListener> listeners;

    public ActionManager(GuideController controller) {
        List<ActionListener> shared = controller.getExtra(KEY_LISTENERS);
        if (shared == null) {
            shared = new ArrayList<ActionListener>();
            controller.putExtra(KEY_LISTENERS, shared);
        }
        listeners = shared;
    }

    public void addActionListener(ActionListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public void dispatchAction(String action, Bundle bundle) {
        List<ActionListener> copy;
        synchronized (listeners) {
            // Dispatch walks a snapshot taken under the lock, so a listener that registers during
            // onAction does not join this round and the loop cannot hit a concurrent modification.
            copy = new ArrayList<ActionListener>(listeners);
        }
        for (ActionListener listener : copy) {
            listener.onAction(action, bundle);
        }
    }
}
