/*
 * Hosts a DriveLimitFragment in a FrameLayout created in code, reached through the route path on
 * the class.
 */
package com.velviria.almanac.weather.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.velviria.almanac.base.activity.AlcBaseAdActivity;
import com.velviria.almanac.weather.fragment.DriveLimitFragment;

/**
 * 限行：城市（extra "city"）的限行页的宿主
 */
@Route(path = "/weather/act/drivelimit")
public class DriveLimitActivity extends AlcBaseAdActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // The fragment transaction needs a container id to place the fragment into.
        container.setId(View.generateViewId());
        setContentView(container);
        // After recreation the fragment manager restores the fragment itself, and adding another
        // would duplicate it.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().replace(container.getId(), new DriveLimitFragment()).commit();
        }
    }
}
