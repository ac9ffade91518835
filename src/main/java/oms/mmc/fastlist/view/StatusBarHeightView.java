package oms.mmc.fastlist.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import display.DensityUtil;

/**
 * A blank view as tall as the status bar, so content under a transparent status bar starts below it.
 */
public class StatusBarHeightView extends View {

    public StatusBarHeightView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                DensityUtil.getStatusBarHeight(getContext()));
    }
}
