/*
 * A plain grid card: showRedFlag returns false, so no red tag is shown and the grid is capped at 8
 * items.
 */
package com.velviria.almanac.discovery.view;

import android.content.Context;

/**
 * 普通，无红色标记
 */
public class DiscoveryPlainView extends DiscoveryBaseView {
    public DiscoveryPlainView(Context context) {
        super(context);
    }

    @Override
    public boolean showRedFlag() {
        return false;
    }
}
