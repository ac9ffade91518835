/*
 * Runs the lunar 4x3 widget's configure activity as a launcher would, after giving a new widget
 * its bare layout. The activity is opened with only that appWidgetId, the alpha bar is moved and
 * save is pressed. Saving must store the alpha, redraw the widget with today's day, and finish
 * with RESULT_OK and the same id.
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
import com.velviria.almanac.widget.AlcWidgetLunar4x3;
import com.velviria.almanac.widget.R;

import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class AlcLunar4x3ConfigActivityTest {

    @Test
    public void savingTheAlphaRedrawsTheWidgetAndHandsItBack() {
        Context context = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(context));
        int id = widgets.createWidget(AlcWidgetLunar4x3.class, R.layout.alc_wdt_lunar_4x3);
        // The launcher shows the bare layout until the configure screen saves.
        AppWidgetManager.getInstance(context).updateAppWidget(id,
                new RemoteViews(context.getPackageName(), R.layout.alc_wdt_lunar_4x3));

        // The activity must find the widget to configure from this single extra.
        Intent intent = new Intent(context, AlcLunar4x3ConfigActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        AlcLunar4x3ConfigActivity activity = Robolectric.buildActivity(AlcLunar4x3ConfigActivity.class, intent).setup().get();
        ((SeekBar) activity.findViewById(R.id.alc_weth_widget_alpha_bar)).setProgress(60);
        activity.findViewById(R.id.alc_weth_save_btn).performClick();

        // The bar's progress is stored as it stands, so 60 on the bar reads back as 60.
        assertEquals(60, AlmanacPreferences.getDefaultPreferenceInt(context, "alpha_lunar4x3_key"));
        Calendar today = Calendar.getInstance();
        TextView day = widgets.getViewFor(id).findViewById(R.id.alc_wdt_day_text);
        // Reading the widget's view after save checks that save pushed the drawn layout for this
        // id.
        assertEquals(String.valueOf(today.get(Calendar.DAY_OF_MONTH)), day.getText().toString());
        ShadowActivity shadow = shadowOf(activity);
        assertTrue(activity.isFinishing());
        // A launcher keeps a newly configured widget only when its configure activity returns
        // RESULT_OK with the widget's id.
        assertEquals(Activity.RESULT_OK, shadow.getResultCode());
        assertEquals(id, shadow.getResultIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, -1));
    }
}
