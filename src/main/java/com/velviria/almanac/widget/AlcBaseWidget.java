/*
 * A base for widget providers that rebuilds every placed instance of the subclass's component
 * whenever an update broadcast arrives and canUpdate allows it. A tap broadcast instead opens the
 * splash activity in a new task. onUpdate ignores the ids it is given and fetches all ids for
 * getComponentName. For each id it either goes through onAppWidgetOptionsChanged or pushes that
 * id's views to the whole id array, depending on a feature flag. The class also gives subclasses
 * resource lookups by name and reports analytics events when the widget is enabled or disabled, if
 * an event id is supplied.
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

import helper.LoginUiHelper;

import splash.SplashClassProvider;

import oms.mmc.util.FragmentHost;
import oms.mmc.util.StringUtils;

/**
 *
 * Widget类 基类
 */
public abstract class AlcBaseWidget extends AppWidgetProvider implements FragmentHost {

    /**
     * Finds a view id from its resource name in the app's own package; getIdentifier returns 0
     * when no such name exists.
     */
    protected int getIdResource(Context context, String name) {
        return getResourceIdentifier(context, "id", name);
    }

    protected int getResourceIdentifier(Context context, String type, String name) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }

    /**
     * Fills the string resource's format placeholders with args, in order.
     */
    protected String getFormattedString(Context context, int resId, Object... args) {
        return context.getString(resId, args);
    }

    protected String[] getStringArray(Context context, int resId) {
        return context.getResources().getStringArray(resId);
    }

    /**
     * Checked in onReceive after an update action matches; a subclass that returns false skips
     * that broadcast.
     */
    protected boolean canUpdate(Context context, Intent intent) {
        return true;
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
        new StringBuilder().append("[widget] onAppWidgetOptionsChanged update widget =>> ").append(getComponentName(context)) ;
        RemoteViews rv = buildRemoteViews(context, appWidgetId);
        appWidgetManager.updateAppWidget(appWidgetId, rv);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName componentName = getComponentName(context);
        // The ids that were passed in are replaced with the ids still placed for this component.
        // Nothing is stored or removed here, and super is not called.
        appWidgetIds = manager.getAppWidgetIds(componentName);
        new StringBuilder().append("[widget] onDeleted=>> id= ").append(appWidgetIds.length).append(", componentName= ").append(componentName);
    }

    @Override
    public void onDisabled(Context context) {
        super.onDisabled(context);
        new StringBuilder().append("[widget] onDisabled(), ").append(getComponentName(context));
        if (!TextUtils.isEmpty(getDisableEventId())) {
            MobclickAgent.onEvent(context, getDisableEventId());
        }
    }

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
        LoginUiHelper.init(context);
        new StringBuilder().append("[widget] onEnabled(), ").append(getComponentName(context));
        if (!TextUtils.isEmpty(getEnableEventId())) {
            MobclickAgent.onEvent(context, getEnableEventId());
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // super runs first, so AppWidgetProvider's standard dispatch has already happened before
        // the actions below are checked.
        super.onReceive(context, intent);
        if (intent == null) {
            return;
        }
        String action = intent.getAction();
        new StringBuilder().append("[widget] onReceive, action=>> ").append(action).append(", class= ").append(getClass().getSimpleName());

        // NEW_TASK is required to start an activity from a receiver context. CLEAR_TOP clears any
        // activities that sit above an existing instance of the splash activity.
        if ("oms.mmc.app.almanac.ClickWidget".equals(action)) {
            Intent activityIntent = new Intent(context, SplashClassProvider.getSplashClass());
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            activityIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            context.startActivity(activityIntent);
        } else if (("com.velviria.action.ACTION_UPDATE_IN_TIMES".equals(action))
                || ("oms.mmc.almanac.ACTION_WETH_UPDATE".equals(action))
                || (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action))) {
            new StringBuilder().append("[widget] onReceive, componentName= ").append(getComponentName(context));
            // Once canUpdate allows it, every placed instance of this component is rebuilt,
            // whatever ids the intent carries.
            if (canUpdate(context, intent)) {
                AppWidgetManager manager = AppWidgetManager.getInstance(context);
                ComponentName componentName = getComponentName(context);
                new StringBuilder().append("[widget] onReceive, componentName= ").append(componentName);
                int[] is = manager.getAppWidgetIds(componentName);
                onUpdate(context, manager, is);
            }
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        super.onUpdate(context, appWidgetManager, appWidgetIds);
        // The incoming ids are discarded and replaced with all placed ids of getComponentName, so
        // a caller cannot target a single instance.
        appWidgetIds = appWidgetManager.getAppWidgetIds(getComponentName(context));
        for (int appWidgetId : appWidgetIds) {
        	new StringBuilder().append("[widget] update widget =>> ").append(getComponentName(context));
            // If isFeatureEnabled is true, each id is rebuilt through
            // onAppWidgetOptionsChanged with its own options.
            if (StringUtils.isFeatureEnabled()) {
                Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
                onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, options);
            } else {
                // In this branch, the views built for the current id are sent to the whole array.
                // For example, with ids {3, 7}, the layout for 3 goes to both widgets, and then
                // the layout for 7 goes to both.
                RemoteViews rv = buildRemoteViews(context, appWidgetId);
                appWidgetManager.updateAppWidget(appWidgetIds, rv);
            }
        }
    }

    public abstract RemoteViews buildRemoteViews(Context context, int appWidgetId);

    public abstract ComponentName getComponentName(Context context);

    protected abstract String getEnableEventId();

    protected abstract String getDisableEventId();
}
