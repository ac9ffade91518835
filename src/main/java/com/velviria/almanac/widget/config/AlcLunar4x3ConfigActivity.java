/*
 * Fills in the shared widget configuration screen for the lunar 4x3 widget. It supplies a preview
 * layout, an AlmanacWidgetView presenter and the preference key used for the background alpha. On
 * save it stores the chosen alpha, rebuilds and pushes the widget's RemoteViews, and returns
 * RESULT_OK with the widget id.
 */
package com.velviria.almanac.widget.config;

import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.RemoteViews;

import com.velviria.almanac.base.algorithmic.AlmanacDataManager;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.widget.AlcWidgetLunar4x3;
import com.velviria.almanac.widget.R;

import java.util.Calendar;

import app.widget.empty.AlmanacWidgetView;
import app.widget.empty.WidgetRefresher;

public class AlcLunar4x3ConfigActivity extends AlcWidgetBaseConfigActivity {

    @Override
    public View createContentView() {
        // Today's almanac data decides the preview layout: the festive variant when today is a
        // holiday, the plain one otherwise.
        boolean isHoliday = AlmanacDataManager.getAlmanacData(this, Calendar.getInstance()).isHoliday;
        int layout = isHoliday ? R.layout.alc_wdt_lunar_fest_4x3 : R.layout.alc_wdt_lunar_4x3;
        View view = getLayoutInflater().inflate(layout, null);
        return view;
    }

    @Override
    public WidgetRefresher createPresenter() {
        return new AlmanacWidgetView(this);
    }

    @Override
    public String getAlphaKey() {
        return "alpha_lunar4x3_key";
    }

    @Override
    public void save() {
        AlmanacPreferences.setIntPreference(this,getAlphaKey(),alpha);
        Bundle extras = getIntent().getExtras();
        if (extras != null) {
            AppWidgetManager wm = AppWidgetManager.getInstance(this);
            // The update uses appWidgetId, which the base class filled in during onCreate.
            RemoteViews view = new AlcWidgetLunar4x3().buildRemoteViews(this, appWidgetId);
            wm.updateAppWidget(appWidgetId,view);
            // The id returned to the caller is read again from the extras, defaulting to -1 when
            // absent.
            int id = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, -1);
            Intent result = new Intent();
            result.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
            setResult(RESULT_OK, result);
        }
        // Finishes in every case; without extras no widget is updated and no result is set.
        finish();
    }

    @Override
    public void cancel() {
        // No result is set here, so the caller receives the activity's default RESULT_CANCELED.
        finish();
    }
}
