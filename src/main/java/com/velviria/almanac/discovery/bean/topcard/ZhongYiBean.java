/*
 * Top card for the health calendar. A click opens its main screen positioned at the current time.
 */
package com.velviria.almanac.discovery.bean.topcard;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velviria.almanac.discovery.bean.TopCardBean;

import health.route.HealthRouter;

import java.util.Calendar;

/**
 *
 * @desp 中医日历
 **/
public class ZhongYiBean extends TopCardBean {

    public ZhongYiBean(String title, Drawable icon) {
        super(title, icon);
    }

    @Override public void onClick(Context ctx, boolean isDomestic) {
        super.onClick(ctx, isDomestic);
        // The time is read at click time, so the screen opens on the moment of the tap rather than
        // when the card was built.
        HealthRouter.openMain(ctx, Calendar.getInstance().getTimeInMillis());
    }
}
