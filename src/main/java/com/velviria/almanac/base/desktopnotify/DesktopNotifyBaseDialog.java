/*
 * Base activity for popup-style desktop notifications. onCreate sets the subclass layout and finds
 * the shared OK button, top image and title row. It then calls initData before initView and logs a
 * show event. It wires cancel to log a close event and finish, and OK to log an open event, run
 * dealWithOkBtn and finish. Each event name is getDialogTitle() plus "_" and an action suffix.
 * changeIconPosition moves the title row down by an offset derived from the image height. It runs
 * again on resume and on focus gain, because view heights read as 0 before layout.
 */
package com.velviria.almanac.base.desktopnotify;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velviria.almanac.base.R;
import com.velviria.almanac.base.activity.AlcBaseActivity;

import app.urls.EventTracker2;

public abstract class DesktopNotifyBaseDialog extends AlcBaseActivity {

    protected TextView alc_desktop_ok_btn;

    protected ImageView imageTop;

    protected LinearLayout linearLayoutTitle;

    protected void changeIconPosition() {

        if (linearLayoutTitle != null && imageTop != null) {
            // Before measurement both heights are 0, which gives a top margin of 0. The later
            // calls correct this.
            float height = linearLayoutTitle.getHeight();

            int imageHeight = imageTop.getHeight();

            // The fresh params replace whatever the layout gave the title row, so any other rules
            // or margins on it are lost. The parent must be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            // The title height is divided as a float. For example, an image 120 px tall and a
            // title row 90 px tall give a top margin of 120 − 30 = 90.
            layoutParams.setMargins(0,(int)(imageHeight - height / 3),0,0);
            linearLayoutTitle.setLayoutParams(layoutParams);
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestAds(false);

        setContentView(getLayoutId());

        alc_desktop_ok_btn = (TextView) findViewById(R.id.alc_desktop_ok_btn);

        imageTop = (ImageView) findViewById(R.id.alc_desktop_top_img);

        linearLayoutTitle = (LinearLayout) findViewById(R.id.alc_desktop_icon_ll);

        // A subclass may call finish() in initData, but onCreate still goes on to initView and the
        // listener setup. Those steps must therefore tolerate missing data.
        initData();
        initView();
        EventTracker2.track(this,getDialogTitle()+"_"+"展示");
        // Every subclass layout must contain the cancel and OK IDs, or setting the listeners
        // throws NullPointerException.
        View cancelView = findViewById(R.id.alc_desktop_cancle_btn);
        cancelView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.track(getActivity(),getDialogTitle()+"_"+"关闭");
                finish();
            }
        });

        View okView = findViewById(R.id.alc_desktop_ok_btn);

        okView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventTracker2.track(getActivity(), getDialogTitle() +"_"+ "打开");
                // The subclass action starts its target before finish closes this popup.
                dealWithOkBtn();
                finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
        changeIconPosition();
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        // Focus arrives after the first layout pass, so the heights are real by then.
        if (hasFocus) {

            changeIconPosition();
        }
    }

    /**
     * 标志
     */
    protected abstract String getDialogTitle();

    /**
     * 初始化数据
     */
    protected abstract void initData();

    /**
     * 初始化主view
     */
    protected abstract void initView();

    /**
     * 处理确定按钮点击事件
     */
    protected abstract void dealWithOkBtn();

    /**
     * 布局
     */
    protected abstract int getLayoutId();
}
