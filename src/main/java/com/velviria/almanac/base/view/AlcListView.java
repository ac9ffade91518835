/*
 * Adds nothing to ListView and keeps only the attribute-set constructor, so it can be inflated
 * from XML but not built in code.
 */
package com.velviria.almanac.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The calendar page's list (alc_fragment_calendar).
 */
public class AlcListView extends ListView {

    public AlcListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
