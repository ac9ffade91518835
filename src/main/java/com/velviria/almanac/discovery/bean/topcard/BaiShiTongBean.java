/*
 * Top card that opens the Baishitong screen. A click records the title through the base class,
 * opens the screen, and then records a second event under a fixed label.
 */
package com.velviria.almanac.discovery.bean.topcard;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.urls.EventTracker2;

import com.velviria.almanac.discovery.bean.TopCardBean;

import app.navigation2.DiscoverLauncher;

/**
 *
 * @desp 百事通
 **/
public class BaiShiTongBean extends TopCardBean {

    public BaiShiTongBean(String title, Drawable icon) {
        super(title, icon);
    }

    /**
     * Two click events are sent per tap: the base one under getTitle() and a second one under the
     * fixed label after navigation.
     */
    @Override public void onClick(Context ctx, boolean isDomestic) {
        super.onClick(ctx, isDomestic);
        DiscoverLauncher.openBaishiitong(ctx);
        EventTracker2.trackClick(ctx, "百事通");
    }
}
