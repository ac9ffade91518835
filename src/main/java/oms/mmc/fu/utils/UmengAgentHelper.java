/*
 * Reports page start and end events to the analytics SDK, naming each page by the activity's
 * simple class name joined to the agent type's enum name.
 */
package oms.mmc.fu.utils;

import android.app.Activity;

import com.umeng.analytics.MobclickAgent;

import ui.AgentType;

/**
 * Counts a screen's time in the analytics, as a page named after the activity and the agent type.
 */
public class UmengAgentHelper {

    private final String page;

    public UmengAgentHelper(Activity activity) {
        page = activity.getClass().getSimpleName();
    }

    public void start(AgentType type) {
        MobclickAgent.onPageStart(page + "_" + type.name());
    }

    public void stop(AgentType type) {
        // Needs the same type as the matching start; otherwise the end event names a different
        // page.
        MobclickAgent.onPageEnd(page + "_" + type.name());
    }
}
