/*
 * Card view subclass that only passes the context to BaseCardView's constructor.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;

import card.BaseCardView;

/**
 * 发现页顶部卡片
 */
public class DiscoverTopCardItem extends BaseCardView {
    public DiscoverTopCardItem(Context context) {
        super(context);
    }
}
