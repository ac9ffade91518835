package com.velviria.almanac.perpetualcalendar.view;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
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
        int heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        inflated.measure(widthSpec, heightSpec);
        styled.measure(widthSpec, heightSpec);
        assertEquals(inflated.getMeasuredHeight(), styled.getMeasuredHeight());
    }
}
