/*
 * A PopupWindow whose subclasses inflate their layout through initContentView and call init to
 * size and configure the window before showing it.
 */
package com.velviria.callerel.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 藏宝阁的弹窗：内容取自布局，init 后铺满屏宽、可点外部关闭。
 */
public class BasePopWindow extends PopupWindow {

    public BasePopWindow(Context context) {
        super(context);
    }

    protected void initContentView(Activity activity, int layoutId) {
        // Inflated with no parent, so the root's XML layout size is not applied; the window size
        // set in init governs.
        setContentView(LayoutInflater.from(activity).inflate(layoutId, null));
    }

    public void init() {
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        // A transparent background, which PopupWindow has needed on older Android releases for
        // outside touches and Back to dismiss it.
        setBackgroundDrawable(new ColorDrawable(0));
    }

    public void setAnimStyle(int style) {
        setAnimationStyle(style);
    }
}
