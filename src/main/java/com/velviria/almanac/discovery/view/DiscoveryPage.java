/*
 * A discovery tab page whose title and address are fixed strings. Each time the page is shown,
 * onPageShow calls the base class's loadData, and bindData adds nothing to the base class.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;

import card.BasePage;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

public class DiscoveryPage extends BasePage {
    public DiscoveryPage(Context context) {
        super(context);
    }

    @Override
    public void bindData(ViewHolder holder, Object item, int position) {
        super.bindData(holder, item, position);
    }

    @Override
    public String getTitle() {
        return "发现";
    }

    @Override
    public String getUrl() {
        return "https://app.example/wapbundle/bianmin/index.html";
    }

    @Override
    public void onPageShow() {
        loadData();
    }
}
