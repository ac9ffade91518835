/*
 * Its visibility is decided from its children at the moment setup runs.
 */
package com.velviria.almanac.base.view.pagerCard.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A card of tool entries; shown only while it holds any.
 */
public class PagerCardView extends LinearLayout {

    public PagerCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setup() {
        // Call after the children are added; children added or removed later do not change
        // visibility until setup is called again.
        setVisibility(getChildCount() == 0 ? GONE : VISIBLE);
    }
}
