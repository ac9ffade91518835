/*
 * Reuses the five-fu layout, with its reveal and cover logic unchanged, and replaces only the row
 * plan with two rows of two, so four children fill the card as a two-by-two grid.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A set of four fu on one card, two above two; covered and expanded as FiveFuLayout.
 */
public class FourFuLayout extends FiveFuLayout {

    public FourFuLayout(Context context) {
        this(context, null);
    }

    public FourFuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected int[] rows() {
        return new int[]{2, 2};
    }
}
