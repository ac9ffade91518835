/*
 * Robolectric tests of LineChartView's measured height. One test builds a chart with the
 * two-argument constructor and one with an explicit default style of 0. It measures both at an
 * exact width of 720 pixels and an open height, and expects the same result. The other test puts a
 * chart on screen first and gives it row titles afterwards. It expects the layout pass that
 * follows to give the chart the height that a chart measured with those rows from the start
 * reports.
 */
package com.velviria.almanac.perpetualcalendar.view;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The score chart made with a default style takes its rows, as one inflated from a layout does. */
@RunWith(RobolectricTestRunner.class)
public class LineChartViewTest {

    @Test
    public void aChartWithADefaultStyleIsAsTallAsItsRows() {
        Context context = RuntimeEnvironment.getApplication();
        LineChartView inflated = new LineChartView(context, null);
        LineChartView styled = new LineChartView(context, null, 0);
        int widthSpec = View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY);
        // An UNSPECIFIED height lets each chart report the height its own content asks for, so the
        // assertion compares natural heights rather than a shared limit.
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        inflated.measure(widthSpec, heightSpec);
        styled.measure(widthSpec, heightSpec);
        assertEquals(inflated.getMeasuredHeight(), styled.getMeasuredHeight());
    }

    @Test
    public void aChartShownAlreadyTakesTheHeightOfNewRows() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LineChartView shown = new LineChartView(activity, null);
        activity.setContentView(shown, new ViewGroup.LayoutParams(720, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Running the queued main-looper work finishes the first layout pass, so the chart has an
        // on-screen height before its rows change.
        shadowOf(Looper.getMainLooper()).idle();
        LineChartView fresh = new LineChartView(activity, null);
        fresh.setRowTitleData(Arrays.asList("100", "50", "0"));
        fresh.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));

        shown.setRowTitleData(Arrays.asList("100", "50", "0"));
        // Idling again runs the layout pass the test expects the new rows to bring about;
        // getHeight only changes after a completed layout, unlike the getMeasuredHeight read from
        // the fresh chart.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(fresh.getMeasuredHeight(), shown.getHeight());
    }
}
