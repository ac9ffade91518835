/*
 * Top card for precise date selection. A click records that the feature has been used and then
 * opens its main screen. The three-argument constructor passes an initial "new" flag through to
 * the base class.
 */
package com.velviria.almanac.discovery.bean.topcard;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.velviria.almanac.discovery.bean.TopCardBean;
import com.velviria.almanac.util.res.AlmanacPreferences;

import almanac.navigation.AlmanacJumper;

/**
 *
 * @desp 精准择日
 **/
public class ZeriBean extends TopCardBean {

    public ZeriBean(String title, Drawable icon) {
        super(title, icon);
    }

    public ZeriBean(String title, Drawable icon, boolean flag) {
        super(title, icon, flag);
    }

    @Override public void onClick(Context ctx, boolean isDomestic) {
        super.onClick(ctx, isDomestic);
        // The preference is written before navigation, so it is recorded even if the opened screen
        // fails.
        AlmanacPreferences.markZeriNotFirst(ctx);
        AlmanacJumper.openZeriMain(ctx);
    }
}
