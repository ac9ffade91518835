package com.velviria.almanac.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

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
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new WeatherMainFragment()).commit();
        }
    }
}
