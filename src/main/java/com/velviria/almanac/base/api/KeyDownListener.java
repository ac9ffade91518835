package com.velviria.almanac.base.api;

import android.view.KeyEvent;

/**
 * 按键事件监听
 *
 */
public interface KeyDownListener {

    /**
     * 处理按键事件
     *
     * @param keyCode 按键编码
     * @param event   事件
     */
    boolean onKeyDown(int keyCode, KeyEvent event);

}
