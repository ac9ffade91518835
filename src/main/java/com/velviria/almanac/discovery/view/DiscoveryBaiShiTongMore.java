/*
 * A card that adds one behavior to BaseCardView's binding: a tap on the "more" text view calls
 * DiscoverLauncher.openBaishiitong with this card's context.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;
import android.view.View;

import card.BaseCardView;
import com.velviria.almanac.base.view.recyclerview.recyclerview.adapter.ViewHolder;
import com.velviria.almanac.discovery.R;
import app.navigation2.DiscoverLauncher;

/**
 * 百事通，更多
 */
public class DiscoveryBaiShiTongMore extends BaseCardView {
    public DiscoveryBaiShiTongMore(Context context) {
        super(context);
    }

    @Override
    public void bindData(ViewHolder holder, Object item, int position) {
        super.bindData(holder, item, position);
        // Set on every bind, replacing any listener left from an earlier bind of the same holder.
        holder.getView(R.ViewIds.alc_home_dc_baishitong_more_tv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                DiscoverLauncher.openBaishiitong(getContext());
            }
        });
    }
}
