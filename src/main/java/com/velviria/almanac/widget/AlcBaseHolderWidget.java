/*
 * A widget provider base in which update broadcasts go from onReceive to onUpdate, then through
 * onAppWidgetOptionsChanged for each id, where the subclass's buildRemoteViews result is pushed
 * with updateAppWidget. Update intents can name specific widget ids; otherwise every placed
 * instance of the subclass's component is rebuilt. When instances are deleted, their ids are
 * removed from WidgetIdStore. When the first instance is placed or the last is removed, an
 * analytics event is reported if the subclass supplies an event id. Subclasses provide the layout,
 * the component name and the event ids.
 */
package com.velviria.almanac.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.RemoteViews;

import com.umeng.analytics.MobclickAgent;

import app.util4.WidgetIdStore;

import helper.LoginUiHelper;

import oms.mmc.util.FragmentHost;

public abstract class AlcBaseHolderWidget extends AppWidgetProvider implements FragmentHost {

    /**
     * Checked in onReceive before any update; returning false makes both update actions do
     * nothing.
     */
    protected boolean isUpdateAllowed(Context context, Intent intent) {
        return true;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        new StringBuilder().append("[widget] onAppWidgetOptionsChanged update widget =>> ").append(getComponentName(context));
        // Options changes and normal updates both end here, so each call rebuilds the full layout
        // for one id from the subclass and pushes it.
        RemoteViews rv = buildRemoteViews(context, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        super.onDeleted(context, appWidgetIds);
        // Each deleted id is also dropped from WidgetIdStore.
        for (int id : appWidgetIds) {
            WidgetIdStore.deleteWidget(id);
        }
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        new StringBuilder().append("[widget] onDisabled(), ").append(getComponentName(context));
        // The event is sent only when the subclass returns a non-empty id; a null or empty id
        // skips analytics.
        if (!TextUtils.isEmpty(getDisableEventId())) {
            MobclickAgent.onEvent(context, getDisableEventId());
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        // Runs when the first instance of this provider is placed, before the enable event is
        // reported.
        LoginUiHelper.init(context);
        new StringBuilder().append("[widget] onEnabled(), ").append(getComponentName(context));
        if (!TextUtils.isEmpty(getEnableEventId())) {
            MobclickAgent.onEvent(context, getEnableEventId());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        new StringBuilder().append("[widget] onReceive, action=>> ").append(action).append(", class= ")
                .append(getClass().getSimpleName());

        // Both the app's timed action and the system update action are handled here instead of in
        // super, so isUpdateAllowed can veto them; any other action goes to AppWidgetProvider.
        if ("com.velviria.action.ACTION_UPDATE_IN_TIMES".equals(action) || AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action)) {
            new StringBuilder().append("[widget] onReceive, componentName= ").append(getComponentName(context));
            if (isUpdateAllowed(context, intent)) {
                AppWidgetManager manager = AppWidgetManager.getInstance(context);

                // 优先只更新Intent中指定的Widget
                int[] is = intent.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                // Example: an extra of {5} rebuilds only widget 5, while a missing extra or an
                // empty array rebuilds every placed instance of getComponentName.
                if (is == null || is.length == 0) {
                    is = manager.getAppWidgetIds(getComponentName(context));
                }
                onUpdate(context, manager, is);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    public abstract RemoteViews buildRemoteViews(Context context, int appWidgetId);

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Options are read for each id and handed to onAppWidgetOptionsChanged; an empty id array
        // does nothing.
        for (int appWidgetId : appWidgetIds) {
            Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
            onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, options);
        }
    }

    public abstract ComponentName getComponentName(Context context);

    protected abstract String getEnableEventId();

    protected abstract String getDisableEventId();
}
