/*
 * A horizontal progress bar, built in code or inflated from XML.
 */
package com.velviria.almanac.base.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * 运势指数条：0 到 100 的横向进度条
 */
public class AlcYunShiProgressBar extends ProgressBar {

    public AlcYunShiProgressBar(Context context) {
        this(context, null);
    }

    public AlcYunShiProgressBar(Context context, AttributeSet attrs) {
        // Passing progressBarStyleHorizontal as the default style gives the horizontal look
        // without a style in XML.
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        // With a max of 100, the progress value reads directly as a percentage.
        setMax(100);
    }
}
