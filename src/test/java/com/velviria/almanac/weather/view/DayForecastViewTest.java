package com.velviria.almanac.weather.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherHourly;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import display.DensityUtil;

/** The hourly temperature curve of the weather page, one column per hour. */
@RunWith(RobolectricTestRunner.class)
public class DayForecastViewTest {

    @Test
    public void hoursArrivingAfterTheViewIsShownWidenItToTheirColumns() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().visible().get();
        DayForecastView view = new DayForecastView(activity, null);
        FrameLayout parent = new FrameLayout(activity);
        parent.addView(view);
        activity.setContentView(parent);
        shadowOf(Looper.getMainLooper()).idle();

        List<WeatherHourly> hours = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            WeatherHourly hour = new WeatherHourly();
            hour.time = "2024-01-01T1" + i + ":00:00+08:00";
            hour.text = "晴";
            hour.code = "0";
            hour.temperature = String.valueOf(-2 - i);
            hours.add(hour);
        }
        view.setHourlyData(hours, hours.get(0).time);
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(DensityUtil.dp2px(activity, 58f) * 2, view.getWidth());
    }
}
