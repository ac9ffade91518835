/*
 * ViewPager transformer that leaves the current and left-hand pages untouched and makes the page
 * coming in from the right fade and shrink while it stays in place. Pages further than one width
 * away are hidden with zero alpha.
 */
package com.velviria.almanac.daily.view;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class DailyPageTransformer implements ViewPager.PageTransformer {

    private static final float MIN_SCALE = 0.75f;

    @Override
    public void transformPage(View page, float position) {
        int pageWidth = page.getWidth();
        
        if (position < -1) { // [-Infinity,-1)
            page.setAlpha(0f);
        } else if (position <= 0) { // [-1,0]
            // ViewPager reuses page views, so scale and translation left over from the (0,1]
            // branch are reset here when a page moves into this range.
            page.setAlpha(1f);
            page.setTranslationX(0f);
            page.setScaleX(1f);
            page.setScaleY(1f);
        } else if (position <= 1) { // (0,1]
            page.setAlpha(1 - position);
            // The translation offsets the pager's own scroll, so the incoming page stays in place
            // behind the current one instead of sliding in.
            page.setTranslationX(pageWidth * -position);
            // Scale runs linearly from 1 at position 0 down to MIN_SCALE at position 1; for
            // example, at position 0.5 the value is 0.75 + 0.25 × 0.5 = 0.875, and alpha is 0.5.
            float scaleFactor = MIN_SCALE + (1 - MIN_SCALE) * (1 - Math.abs(position));
            page.setScaleX(scaleFactor);
            page.setScaleY(scaleFactor);
        } else { // (1,+Infinity)
            page.setAlpha(0f);
        }
    }

}
