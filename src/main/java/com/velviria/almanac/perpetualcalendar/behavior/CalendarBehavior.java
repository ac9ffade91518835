/*
 * Places a child of a CoordinatorLayout relative to the alc_header sibling. The child is laid out
 * 60dp tall just above the top edge, then moved down as the header shrinks. layoutDependsOn
 * records the child as weekView, whose height the later callbacks use.
 */
package com.velviria.almanac.perpetualcalendar.behavior;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.velviria.almanac.perpetualcalendar.R;

public class CalendarBehavior extends CoordinatorLayout.Behavior<View> {

    /**
     * Header travel range, fixed on the first change; 0 means not yet captured.
     */
    float mStartY;
    private View weekView;

    public CalendarBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Also stores the child as weekView, which onDependentViewChanged reads for its height.
        if (dependency.getId() == R.id.alc_header) {
            weekView = child;
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) dependency.getLayoutParams();
        float currentHeight = layoutParams.height;
        // A negative layout height means a match or wrap constant, so the measured height plus
        // margins is used instead.
        if (currentHeight < 0) {
            currentHeight = dependency.getHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
        }
        // Header height minus child height, taken once, so later shrinking of the header does not
        // move the reference.
        if (mStartY == 0) {
            mStartY = dependency.getHeight() - weekView.getHeight();
        }
        // Example: header 300px and child 60px give mStartY 240; at header height 180, scale is
        // 0.5 and Y becomes -30. At full height Y is -60, fully hidden.
        float scale = (currentHeight - weekView.getHeight()) / mStartY;
        child.setY((0 - weekView.getHeight()) * scale);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // 60dp converted with the system display metrics; the child spans from -60dp to 0.
        float height = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, Resources.getSystem().getDisplayMetrics());
        child.layout(0, 0 - (int) height, parent.getWidth(), 0);
        return true;
    }
}
