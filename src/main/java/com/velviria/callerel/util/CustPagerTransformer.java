/*
 * Scales, fades and shifts each ViewPager page according to how far its centre is from the pager's
 * centre, measured as a fraction of the pager width. The pager is taken from the first page's
 * parent and cached. The largest shift is 180 dp, converted to pixels once in the constructor.
 */
package com.velviria.callerel.util;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class CustPagerTransformer implements ViewPager.PageTransformer {
    private static final float MAX_OFFSET = 0.38f;//平移因子
    private static final float MIN_ALPHA = 0.88f;
    private ViewPager viewPager;
    private int maxTranslateOffsetX;

    public CustPagerTransformer(Context context) {
        this.maxTranslateOffsetX = dp2px(context, 180);
    }

    private int dp2px(Context context, float dipValue) {
        DisplayMetrics m = context.getResources().getDisplayMetrics();
        return (int) (m.density * dipValue + 0.5f);
    }

    @Override
    public void transformPage(View page, float position) {
        if (viewPager == null) {
            viewPager = (ViewPager) page.getParent();
        }
        // Example: a centred page gets offsetX 0, so scale 1, alpha 1 and no shift. A page one
        // full width to the right gets offsetPercent 1, offset 0.38, scale 0.62, alpha 0.12 and
        // translationX of -0.38 times the maximum, pulling it back toward the centre.
        int leftInScreen = page.getLeft() - viewPager.getScrollX();
        int centerXInViewPager = leftInScreen + page.getMeasuredWidth() / 2;
        int offsetX = centerXInViewPager - viewPager.getMeasuredWidth() / 2;

        float offsetPercent = offsetX * 1.0f / (float) viewPager.getMeasuredWidth();
        float offset = MAX_OFFSET * offsetPercent;
        float mAlpha = MIN_ALPHA * offsetPercent;
        Float mScale = Float.valueOf(1.0F - Math.abs(offset)).floatValue();
        float transa = Float.valueOf(1.0F - Math.abs(mAlpha)).floatValue();
        // Once offsetPercent passes about 2.63, the scale would be zero or negative, so that page
        // keeps whatever values it had before.
        if (mScale > 0.0F) {
            page.setScaleX(mScale);
            page.setScaleY(mScale);
            page.setAlpha(transa);
            page.setTranslationX(-maxTranslateOffsetX * offset);
        }
    }
}
