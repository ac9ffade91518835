/*
 * Floating icon view that sits in a WindowManager window. The constructor inflates the layout and
 * reads a JSON config string; it shows a remote icon only while the config is open and the current
 * time falls in its start–end window, and it stores the target URL and title. onTouchEvent moves
 * the window when the icon is dragged, by rewriting the params passed to setParams, so setParams
 * must be called before the first drag. A press released within 100 ms records an analytics event
 * and opens the stored URL.
 */
package com.velviria.almanac.main.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velviria.almanac.main.R;
import com.umeng.analytics.MobclickAgent;

import oms.mmc.util.PreferenceUtils;

import org.json.JSONException;
import org.json.JSONObject;

import app.imageload.ImageLoader2;

import app.navigation.AppNavigator;

public class FloatLayout extends FrameLayout {
    private final WindowManager windowManager; // 窗口管理器
    private WindowManager.LayoutParams layoutParams; // 窗口布局参数
    /**
     * Touch offset inside the view at ACTION_DOWN; it is subtracted from raw screen coordinates
     * while dragging, so the finger keeps its grip point on the icon.
     */
    private float downX;
    private float downY;
    private final ImageView iconView;
    private Context context;
    private String jumpUrl;
    private String title;
    private boolean clicked;
    private long pressTime, releaseTime;

    public FloatLayout(Context context) {
        this(context, null);
        this.context = context;
    }

    public FloatLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;

        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        LayoutInflater.from(context).inflate(R.layout.alc_hl_xuanfu_layout, this);
        iconView = findViewById(R.id.float_id);

        // This runs only from the constructor, so the config is read once for each instance.
        showFloatIcon(iconView);
    }

    public void setDragFlagViewVisibility(int visibility) {
    }

    public void setDragFlagViewText(int count) {
    }

    // 辅助方法，用于设置WindowManager的LayoutParams
    public void setParams(WindowManager.LayoutParams params) {
        this.layoutParams = params;
    }

    /*
     * 获取默认浮窗图标并展示
     */
    private void showFloatIcon(ImageView floatImgId) {
        String xuanfuStatus = PreferenceUtils.getConfigValue2(context, "gm_xuanfu_activity_btn");
        // An empty config returns at once and leaves the icon's visibility as the layout inflated
        // it.
        if (TextUtils.isEmpty(xuanfuStatus) || null == floatImgId)
            return;
        try {
            JSONObject obj = new JSONObject(xuanfuStatus);
            boolean isOpen = obj.optBoolean("isopen", false);

            if (isOpen) {
                long startTime = obj.optLong("startTime", 0);//活动开始时间
                long endTime = obj.optLong("endTime", 0);//活动结束时间
                this.title = obj.optString("title", "");
                // Times are compared in seconds: startTime 100 and endTime 200 show the icon at
                // currTime 150, while at 250 the visibility is left unchanged.
                long currTime = System.currentTimeMillis() / 1000;
                if (currTime >= startTime && currTime <= endTime) {
                    String imgUrl = obj.optString("iconUrl");//活动icon地址
                    this.jumpUrl = obj.optString("url");//活动跳转地址
                    ImageLoader2.getInstance().loadImage(imgUrl, floatImgId); // 加载网络图片
                    floatImgId.setVisibility(View.VISIBLE);
                }
            } else {
                floatImgId.setVisibility(View.GONE);
            }
        } catch (JSONException e) {
            e.printStackTrace();
            floatImgId.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int newX = (int) event.getRawX(); // 获取新的X坐标
        int newY = (int) event.getRawY(); // 获取新的Y坐标

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN: // 按下动作
                this.pressTime = System.currentTimeMillis(); // 记录开始时间
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_UP:
                this.releaseTime = System.currentTimeMillis(); // 记录结束时间

                // Down at 1000 ms and up at 1080 ms gives 80, which counts as a click; up at 1150
                // gives 150, which does not.
                if (this.releaseTime - pressTime > 100) { // 超过100ms不算点击
                    clicked = false;
                } else {
                    clicked = true;
                }
                break;
            case MotionEvent.ACTION_MOVE: // 移动动作
                float moveX = event.getX();
                float moveY = event.getY();

                float dX = Math.abs(downX - moveX);
                float dY = Math.abs(downY - moveY);
                // Both axes must move more than 3 px from the down point, so a purely horizontal
                // or purely vertical slide does not drag.
                if (dX > 3 && dY > 3) {
                    // Raw screen position minus the in-view offset: a finger at raw x 300 that
                    // first touched 20 px into the view puts the window at x 280.
                    layoutParams.x = (int) (newX - downX); // 更新X坐标
                    layoutParams.y = (int) (newY - downY);

                    windowManager.updateViewLayout(FloatLayout.this, layoutParams); // 更新悬浮窗口布局

                    // Returning here skips the click handling below.
                    return false;
                }
                break;
        }
        if (clicked) {
            MobclickAgent.onEvent(getContext(), "tab_huangli_fuchuang_click", "底部菜单栏黃曆_浮窗點擊數");

            if (title.isEmpty()) {
                AppNavigator.openWebPage(context, jumpUrl);
            } else {
                AppNavigator.openWebPageWithTitle(context, jumpUrl, title);
            }
            // Resetting the flag keeps the next event from opening the page again.
            clicked = !clicked;
        }
        return true;
    }

}
