/*
 * Hosts a WeatherMainFragment in a FrameLayout created in code and passes every activity result on
 * to its fragments.
 */
package com.velviria.almanac.weather.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.weather.fragment.WeatherMainFragment;

/**
 * 天气详情：城市天气页的宿主
 */
@Route(path = "/weather/act/detail")
public class WeatherDetailActivity extends AlcLBSActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        container.setId(View.generateViewId());
        setContentView(container);
        // Only on first creation; after recreation the fragment manager brings back the existing
        // fragment.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new WeatherMainFragment()).commit();
        }
    }

    /** 城市管理与选城市由页面的 fragment 以本页启动，结果交还给它 */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every top-level fragment receives every result, so each one must check the request code;
        // child fragments are not reached by this loop.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
