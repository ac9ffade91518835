/*
 * Abstract base for the top-row shortcut cards. It holds a title, an icon and a "new" flag. Its
 * onClick records a click event under the title, and subclasses call it first before opening their
 * own screen.
 */
package com.velviria.almanac.discovery.bean;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.urls.EventTracker2;

import com.velviria.almanac.discovery.R;
import com.velviria.almanac.util.res.ResourceUtils;

import java.io.Serializable;

/**
 *
 * @desp 顶部卡片的顶层Bean
 **/
public abstract class TopCardBean implements Serializable {
    private String title;
    private Drawable icon;
    private boolean flag = false;//顶部状态新标识

    public TopCardBean(String title, Drawable icon) {
        this.title = title;
        this.icon = icon;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }

    public boolean isFlag() {
        return flag;
    }

    /**
     * Tracks under the card's title; the isDomestic parameter is not used here.
     */
    public void onClick(Context context, boolean isDomestic) {
        EventTracker2.trackClick(context, title);
    }

    public void setDrawble(int id) {
        // An id of 0 or -1 falls back to the default discover icon, e.g. setDrawble(-1) shows
        // alc_discover_default_icon instead of asking for resource -1.
        if (id == 0 || id == -1) {
            icon = ResourceUtils.getDrawable2(R.drawable.alc_discover_default_icon);
        } else {
            icon = ResourceUtils.getDrawable2(id);
        }
    }

    public void setFlag(boolean f) {
        flag = f;
    }

    public TopCardBean(String title, Drawable icon, boolean flag) {
        this.title = title;
        this.icon = icon;
        this.flag = flag;
    }
}
