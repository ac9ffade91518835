// Stand-in for XPopup's BasePopupView (com.lxj:xpopup, not served): a popup laid over the activity's
// window. show() adds it to the window's decor view, builds the content once (addInnerContent, then
// onCreate) and calls onShow; dismiss() takes it off. Back press and a touch outside the content
// dismiss it unless popupInfo.a is false; the screen behind is dimmed unless popupInfo.b is false.
package com.lxj.xpopup.core;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.lxj.xpopup.enums.PopupStatus;

public abstract class BasePopupView extends FrameLayout {
    private static final int SHADOW_COLOR = 0x80000000;

    public PopupInfo popupInfo;
    public PopupStatus popupStatus = PopupStatus.Dismiss;
    protected View contentView;
    private final FrameLayout container;
    private boolean created;
    private OnDismissListener onDismissListener;

    public interface OnDismissListener {
        void onDismiss();
    }

    public BasePopupView(Context context) {
        super(context);
        container = new FrameLayout(context);
        container.setClickable(true);
        addView(container, containerParams());
        setOnClickListener(v -> {
            if (dismissesItself()) dismiss();
        });
        setFocusableInTouchMode(true);
        setOnKeyListener((v, keyCode, event) -> {
            if (keyCode != KeyEvent.KEYCODE_BACK || event.getAction() != KeyEvent.ACTION_UP) return keyCode == KeyEvent.KEYCODE_BACK;
            if (dismissesItself()) dismiss();
            return true;
        });
    }

    /** Where the content sits on the screen. */
    protected FrameLayout.LayoutParams containerParams() {
        return new FrameLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
    }

    /** The view the content goes into. */
    protected FrameLayout getContainer() {
        return container;
    }

    protected int getImplLayoutId() {
        return 0;
    }

    protected void addInnerContent() {
        if (getImplLayoutId() != 0) {
            contentView = LayoutInflater.from(getContext()).inflate(getImplLayoutId(), container, false);
            container.addView(contentView);
        }
    }

    protected void onCreate() {
    }

    protected void onShow() {
    }

    protected void onDismiss() {
    }

    public void setOnDismissListener(OnDismissListener listener) {
        onDismissListener = listener;
    }

    /**
     * The single flag a covers both back press and touch outside here, whereas XPopup keeps a
     * separate setting for each.
     */
    private boolean dismissesItself() {
        return popupInfo == null || popupInfo.a == null || popupInfo.a;
    }

    public BasePopupView show() {
        if (popupStatus == PopupStatus.Showing) return this;
        Activity activity = activityOf(getContext());
        if (activity == null || activity.isFinishing()) return this;
        if (!created) {
            created = true;
            addInnerContent();
            onCreate();
        }
        boolean shadow = popupInfo == null || popupInfo.b == null || popupInfo.b;
        setBackgroundColor(shadow ? SHADOW_COLOR : 0);
        ((ViewGroup) activity.getWindow().getDecorView()).addView(this, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        requestFocus();
        popupStatus = PopupStatus.Showing;
        // onShow runs as soon as the view is added, since this stub has no show animation; XPopup
        // calls it only after its show animation ends.
        onShow();
        return this;
    }

    public void showNow() {
        show();
    }

    public void dismiss() {
        if (popupStatus != PopupStatus.Showing) return;
        // The view is removed at once, without the dismiss animation and Dismissing state that
        // XPopup goes through first.
        popupStatus = PopupStatus.Dismiss;
        if (getParent() instanceof ViewGroup) ((ViewGroup) getParent()).removeView(this);
        onDismiss();
        if (onDismissListener != null) onDismissListener.onDismiss();
    }

    private static Activity activityOf(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
