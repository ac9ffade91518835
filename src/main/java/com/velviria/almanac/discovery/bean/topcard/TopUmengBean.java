/*
 * Top card backed by remote data whose action code, path and web content decide where a click
 * leads. The constructor stores its int argument as the action code rather than as the base "new"
 * flag. A click tracks the event, clears the "new" flag, records a preference marking the card as
 * seen, and opens the content in a web page.
 */
package com.velviria.almanac.discovery.bean.topcard;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.urls.UrlHelper;

import com.velviria.almanac.discovery.bean.TopCardBean;
import com.velviria.almanac.util.res.AlmanacPreferences;

import oms.mmc.util.AppInfoUtils;

import feature.AppFeatures;

import web.WebLauncher;

public class TopUmengBean extends TopCardBean {
    public String path;
    public int action;
    public String content = "https://play.google.com/store/apps/details?id=oms.mmc.fortunetelling_gm2&referrer=utm_source%3Dshunlitanchuan%26utm_medium%3Dcpc%26anid%3Dadmob";

    public TopUmengBean(String title, Drawable icon, int flag) {
        super(title, icon);
        action = flag;
    }

    public boolean isUsefule() {
        // Both ends of the range are inclusive, e.g. action 105 with a non-null path is usable,
        // while 111 or a null path is not.
        return action >= 101 && action <= 110 && path != null && content != null;
    }

    @Override public void onClick(Context ctx, boolean isDomestic) {
        super.onClick(ctx, isDomestic);
        // The converted auto-login URL overwrites the content field, so later clicks start from
        // the already-converted value.
        if (UrlHelper.isDuibaUrl(content)) {
            content = UrlHelper.getAutoLoginUrl(ctx, content);// 自动登录功能
        }
        setFlag(false);
        AlmanacPreferences.putBooleanPreference(ctx,
            "alc_discover_top_data" + AppInfoUtils.getVersionCode(ctx) + !AppFeatures.isDomesticVersion(ctx), true);
        // The action code is passed along with the title and URL so the web launcher receives the
        // same code that isUsefule checks.
        WebLauncher.launch(ctx, getTitle(), content, action);
    }

    @Override public String toString() {
        return "TopUmengBean{" +
            "action=" + action +
            ", content='" + content + '\'' +
            ", path='" + path + '\'' +
            '}';
    }
}
