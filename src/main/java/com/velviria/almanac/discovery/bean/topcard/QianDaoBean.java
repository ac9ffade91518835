/*
 * Top card for sign-in: after the base click tracking it opens the user web page.
 */
package com.velviria.almanac.discovery.bean.topcard;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.navigation.AppNavigator;

import com.velviria.almanac.discovery.bean.TopCardBean;

/**
 *
 * @desp 签到顶部
 **/
public class QianDaoBean extends TopCardBean {

    public QianDaoBean(String title, Drawable icon) {
        super(title, icon);
    }

    @Override public void onClick(Context ctx, boolean isDomestic) {
        super.onClick(ctx, isDomestic);
        AppNavigator.openUserWeb(ctx);
    }
}
