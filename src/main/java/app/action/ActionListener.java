package app.action;

import android.os.Bundle;

/**
 * 行为监听器
 */
public interface ActionListener {

    /**
     * 行为回调
     *
     * @param action action
     * @param bundle bundle
     */
    void onAction(String action, Bundle bundle);
}
