/*
 * The meaning of the int type and the untyped obj is left for each item and its page to agree on.
 */
package item;

import android.view.View;

/**
 * Item 里的控件把事件交给页面处理
 */
public interface ItemConfig {
    void call(int type, View view, Object obj);
}
