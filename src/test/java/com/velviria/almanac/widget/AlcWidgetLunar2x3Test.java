/*
 * Places an AlcWidgetLunar2x3 through Robolectric's shadow AppWidgetManager and checks the views
 * the provider draws. The expected year and month, day and weekday are worked out from
 * Calendar.getInstance(), and the lunar, 宜 and 忌 texts must be non-empty.
 */
package com.velviria.almanac.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AlcWidgetLunar2x3Test {

    /**
     * The cast fails if the id does not name a TextView in the widget's inflated layout.
     */
    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void placingTheWidgetDrawsTodaysDateAndYiJi() {
        Context context = RuntimeEnvironment.getApplication();
        Calendar today = Calendar.getInstance();
        // The widget manager binds a new instance and hands its id to the provider's onUpdate.
        int id = shadowOf(AppWidgetManager.getInstance(context))
                .createWidget(AlcWidgetLunar2x3.class, R.layout.alc_wdt_lunar_2x3);
        View view = shadowOf(AppWidgetManager.getInstance(context)).getViewFor(id);

        // Calendar months start at 0, so 1 is added: MONTH 11 shows as 12月.
        assertEquals(today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月",
                text(view, R.id.alc_wdt_date_text));
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), text(view, R.id.alc_wdt_day_text));
        // DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 indexes almanac_week_cn from 0.
        assertEquals(context.getResources().getStringArray(R.array.almanac_week_cn)[today.get(Calendar.DAY_OF_WEEK) - 1],
                text(view, R.id.alc_wdt_week_text));
        assertFalse(text(view, R.id.alc_wdt_lunar_text).isEmpty());
        assertFalse(text(view, R.id.alc_wdt_yi_content_text).isEmpty());
        assertFalse(text(view, R.id.alc_wdt_ji_content_text).isEmpty());
    }
}
