/*
 * Supplies BasePage with a fixed page address and the title 黄历. bind adds nothing to the base
 * binding, so BasePage's own handling decides when the page loads.
 */
package com.velviria.almanac.almanac.calravio.view;

import android.content.Context;

import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

import card.BasePage;

/**
 * Web card whose page comes from getUrl and getTitle; reload only delegates to loadData.
 */
public class JingZhunHuangLiView extends BasePage {
    public JingZhunHuangLiView(Context context) {
        super(context);
    }

    @Override
    public void bind(ViewHolder holder, Object item, int position) {
        super.bind(holder, item, position);
    }

    public void reload() {
        loadData();
    }

    @Override
    public String getUrl() {
        return "https://h5.calendar.example/wapbundle/jingzhun/index.html";
    }

    @Override
    public String getTitle() {
        return "黄历";
    }
}
