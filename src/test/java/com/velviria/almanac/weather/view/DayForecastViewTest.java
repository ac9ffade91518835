/*
 * Robolectric tests of DayForecastView, fed three-hour lists built by hours(). One test shows the
 * view first and checks that hours set afterwards resize it after the next layout pass. The other
 * two render views into bitmaps with drawn() under native graphics and compare the pixels. The
 * first pair compares a view given new hours after drawing old ones with a view given only the new
 * hours. The second pair compares a -1, -5, -9 set with a -3, -5, -7 set, each with its bubble on
 * the -5 hour.
 */
package com.velviria.almanac.weather.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.widget.FrameLayout;

import com.velviria.almanac.modelnterface.module.weather.bean.WeatherHourly;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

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
        // Idling lets the first layout pass finish, so the view already has a width before the
        // hours arrive.
        shadowOf(Looper.getMainLooper()).idle();

        List<WeatherHourly> hours = hours(10, "晴", "0", -2);
        view.setHourlyData(hours, hours.get(0).time);
        shadowOf(Looper.getMainLooper()).idle();

        // For three hours the expected width is twice the 58dp column width in pixels; for example
        // 232 pixels where dp2px turns 58dp into 116.
        assertEquals(DensityUtil.dp2px(activity, 58f) * 2, view.getWidth());
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the curve and its icons are drawn
    public void refreshedHoursAreDrawnAsAFreshViewDrawsThem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        DayForecastView refreshed = new DayForecastView(activity, null);
        List<WeatherHourly> first = hours(10, "晴", "0", -2);
        refreshed.setHourlyData(first, first.get(0).time);
        // Drawing the first set before replacing it means the comparison covers a refresh after a
        // draw, not just a second set given before any drawing.
        drawn(refreshed);
        // The later set differs in every field: start hour 11, 小雨 with code 13 on the first and
        // last hours, and temperatures 4, 3 and 2.
        List<WeatherHourly> later = hours(11, "小雨", "13", 4);
        refreshed.setHourlyData(later, later.get(0).time);

        DayForecastView fresh = new DayForecastView(activity, null);
        fresh.setHourlyData(later, later.get(0).time);

        assertTrue(drawn(refreshed).sameAs(drawn(fresh)));
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE) // the curve and its bubble are drawn
    public void aWarmestHourOfMinusOneDegreeIsScaledLikeAnyOther() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<WeatherHourly> minusOne = hours(10, "晴", "0", -1);
        minusOne.get(1).temperature = "-5";
        minusOne.get(2).temperature = "-9";
        List<WeatherHourly> minusThree = hours(10, "晴", "0", -3);
        minusThree.get(1).temperature = "-5";
        minusThree.get(2).temperature = "-7";
        DayForecastView fromMinusOne = new DayForecastView(activity, null);
        fromMinusOne.setHourlyData(minusOne, minusOne.get(0).time);
        DayForecastView fromMinusThree = new DayForecastView(activity, null);
        fromMinusThree.setHourlyData(minusThree, minusThree.get(0).time);
        // the bubble sits on the second hour, -5 in both
        fromMinusOne.setMoveX(20);
        fromMinusThree.setMoveX(20);

        assertTrue(drawn(fromMinusOne).sameAs(drawn(fromMinusThree)));
    }

    /** Three hours from the given hour, cooling by a degree each hour, the first and last under the given weather. */
    private static List<WeatherHourly> hours(int from, String text, String code, int temperature) {
        List<WeatherHourly> hours = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            WeatherHourly hour = new WeatherHourly();
            // The hour is from + i with no zero padding, so from 10 gives 10, 11 and 12, while a
            // from below 10 would give single-digit hours.
            hour.time = "2024-01-01T" + (from + i) + ":00:00+08:00";
            // The middle hour always gets 多云 with code 4, so only the first and last take the
            // given weather.
            hour.text = i == 1 ? "多云" : text;
            hour.code = i == 1 ? "4" : code;
            // Temperatures fall by one each hour: a temperature of -2 gives "-2", "-3" and "-4".
            hour.temperature = String.valueOf(temperature - i);
            hours.add(hour);
        }
        return hours;
    }

    private static Bitmap drawn(DayForecastView view) {
        // measure(0, 0) passes two UNSPECIFIED specs of size 0, so the view measures at its
        // natural size; layout then fixes that size, and the bitmap takes it.
        view.measure(0, 0);
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
        // ARGB_8888 keeps full colour and alpha, so sameAs compares every drawn pixel, including
        // transparent ones.
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }
}
