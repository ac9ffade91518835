// Stand-in for XBanner's Transformer (com.xhb:xbanner, not served): how pages change; Scale shrinks the
// side pages, down to 85% one page away from the middle.
package com.stx.xhb.androidx.transformers;

import androidx.viewpager.widget.ViewPager;

public enum Transformer {
    /**
     * Only Scale exists here; the library's enum has many more transitions.
     */
    Scale;

    private static final float MIN_SCALE = 0.85f;

    /** For a pager whose pages start leftPadding px in from its left edge. */
    public ViewPager.PageTransformer pageTransformer(int leftPadding) {
        return (page, position) -> {
            float fromMiddle = Math.abs(position - leftPadding / (float) Math.max(1, page.getWidth()));
            float scale = 1 - (1 - MIN_SCALE) * Math.min(1f, fromMiddle);
            page.setScaleX(scale);
            page.setScaleY(scale);
        };
    }
}
