/*
 * A flagged grid card: showRedFlag returns true, so the base class shows the red tag, sets the
 * title color and lists every item with no 8-item cap, while bindData only delegates.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;

import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;

/**
 * 有标记
 */
public class DiscoveryFlaggedView extends DiscoveryBaseView {
    public DiscoveryFlaggedView(Context context) {
        super(context);
    }

    @Override
    public void bindData(ViewHolder holder, Object item, int position) {
        super.bindData(holder, item, position);
    }

    @Override
    public boolean showRedFlag() {
        return true;
    }
}
