/*
 * Lazily created singleton that holds listeners keyed by string, plus an action handler created on
 * first use. notifyListeners passes the flag to every stored listener. getHandler builds a
 * DefaultActionHandler the first time and returns that same object afterwards. getToken returns
 * null.
 */
package app.sdk2;

import action.router.DefaultActionHandler;
import action.router.ExtendedActionHandler;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * 监听器管理类。
 *
 */
public class ListenerRegistry {

    private Map<String, Listener> listeners = new HashMap<String, Listener>();
    private ExtendedActionHandler handler;

    private ListenerRegistry(){
    }

    private static ListenerRegistry instance;

    private static final int[] lock = new int[0];

    /**
     * Checks instance both before and inside the lock, so concurrent first calls build a single
     * registry.
     */
    public static ListenerRegistry getInstance() {
        if (null == instance) {
            synchronized (lock) {
                if (null == instance) {
                    instance = new ListenerRegistry();
                }
            }
        }
        return instance;
    }

    public ExtendedActionHandler getHandler() {
        // Created on the first request; later calls return the same handler.
        if (handler == null) {
            handler = new DefaultActionHandler();
        }

        return handler;
    }

    public Token getToken() {
        return null;
    }

    public void notifyListeners(boolean isTagChanged) {
        Iterator<Map.Entry<String, Listener>> it = listeners.entrySet().iterator();
        while (it.hasNext()) {
            Map.Entry<String, Listener> entry = it.next();
            if (entry != null) {
                // The order follows HashMap iteration, so listeners are called in no defined
                // order.
                entry.getValue().onChanged(isTagChanged);
            }
        }
    }

    public interface Token {

    }

    /**
     * 监听变化的回调
     */
    public interface Listener {
        void onChanged(boolean isTagChanged);
    }

}
