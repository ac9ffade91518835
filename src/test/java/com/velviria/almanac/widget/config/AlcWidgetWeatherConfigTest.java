/*
 * Starts the weather 4x2 widget's configure activity the way the launcher does, with
 * ACTION_APPWIDGET_CONFIGURE and a new widget's id. The activity must first preview today's date
 * in its own date text. On save it must store the seek bar value under alpha_weather_key and
 * redraw the widget with today's day. It must then finish with RESULT_OK and the same id in the
 * result intent.
 */
package com.velviria.almanac.widget.config;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.widget.RemoteViews;
import android.widget.SeekBar;
import android.widget.TextView;

import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.widget.AlcWidgetWeather4x2;
import com.velviria.almanac.widget.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

@RunWith(RobolectricTestRunner.class)
public class AlcWidgetWeatherConfigTest {

    @Test
    public void theWeatherWidgetsConfigureScreenPreviewsTodayAndSavesItsAlpha() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(AlcWidgetWeather4x2.class, R.layout.alc_wdt_weth_4x2);
        // The bare layout stands for a freshly placed widget whose configure screen has not saved
        // yet.
        AppWidgetManager.getInstance(context).updateAppWidget(id, new RemoteViews(context.getPackageName(), R.layout.alc_wdt_weth_4x2));

        // The launcher opens the configure screen named in alc_widget_weather4x2.xml.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE).setClass(context, AlcWidgetWeatherConfig.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        AlcWidgetWeatherConfig activity = Robolectric.buildActivity(AlcWidgetWeatherConfig.class, intent).setup().get();
        Calendar today = Calendar.getInstance();
        // Calendar.MONTH counts from 0, so the +1 turns a March value of 2 into the 3 the text
        // shows. The expected prefix is this year-month line, a newline, the day of the month and
        // another newline.
        String month = today.get(Calendar.YEAR) + "年" + (today.get(Calendar.MONTH) + 1) + "月";
        assertTrue(((TextView) activity.findViewById(R.id.alc_widget_weth_date_text)).getText().toString()
                .startsWith(month + "\n" + today.get(Calendar.DAY_OF_MONTH) + "\n"));
        ((SeekBar) activity.findViewById(R.id.alc_weth_widget_alpha_bar)).setProgress(35);
        activity.findViewById(R.id.alc_weth_save_btn).performClick();

        // The 35 set on the bar must come back unchanged from the default preferences.
        assertEquals(35, AlmanacPreferences.getDefaultPreferenceInt(context, "alpha_weather_key"));
        // The day is read from the widget's own view, so this checks the redraw on save rather
        // than the activity's preview.
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)),
                ((TextView) widgets.getViewFor(id).findViewById(R.id.alc_widget_weth_date_day)).getText().toString());
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default of -1 is returned only when the result intent lacks the id extra.
        assertEquals(id, shadowOf(activity).getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }
}
