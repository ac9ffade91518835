/*
 * A BaseCardView subclass that adds only the context constructor.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;

import card.BaseCardView;

/**
 * 发现页在线测算
 */
public class DiscoverFortuneItem extends BaseCardView {
    public DiscoverFortuneItem(Context context) {
        super(context);
    }
}
