/*
 * Process-wide singleton holding one Toast that both show methods reuse. A new message replaces
 * the text of the toast already showing rather than queueing another. The toast is built with the
 * context of the first call, and later contexts are ignored.
 */
package com.velviria.talvavan.login.base;

import android.content.Context;
import android.widget.Toast;

/**
 * 重复使用Toast.
 */
public class ToastHelper {

    private static ToastHelper instance;

    public static ToastHelper getInstance() {
        // The instance is created lazily, with no synchronization.
        if (null == instance) {
            instance = new ToastHelper();
        }

        return instance;
    }

    private Toast toast;

    private ToastHelper() {
    }

    public void showToastResId(Context ctx, int resId) {
        if (null == toast) {
            toast = Toast.makeText(ctx, resId, Toast.LENGTH_SHORT);
        }

        toast.setText(resId);
        toast.show();
    }

    /**
     * 显示一个文本内容.
     */
    public void showToastText(Context ctx, String s) {
        if (null == toast) {
            toast = Toast.makeText(ctx, s, Toast.LENGTH_SHORT);
        }

        toast.setText(s);
        toast.show();
    }

}
