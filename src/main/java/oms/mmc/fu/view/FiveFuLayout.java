/*
 * Arranges a card's fu children in centred rows given by rows(), sizes every child to the same
 * cell, and switches the children between a covered state and a revealed state. initViews gives
 * each child its own picture from bgResIds and fades the children in one by one, starting at
 * currentIndex and wrapping around. refreshViews covers them all with the default picture at full
 * opacity. Both first cancel the fade-ins kept in reveals, so a switch in the middle of an
 * animation leaves no animator still changing alpha.
 */
package oms.mmc.fu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import animation.ObjectAnimatorWrapper;
import oms.mmc.fu.R;

/**
 * A set of five fu on one card, laid out as the five on a die: two, one, two. Covered, every fu
 * shows the default picture; expanded (initViews) each shows its own picture from bgResIds, fading
 * in one after another from currentIndex on.
 */
public class FiveFuLayout extends UnknowFuLayout {

    /** Space between two fu, as a part of the card's width. */
    private static final float GAP = 0.04f;

    /**
     * Fade-ins started by the last initViews, kept so that a later call can cancel them.
     */
    private final List<ObjectAnimatorWrapper> reveals = new ArrayList<ObjectAnimatorWrapper>();

    public FiveFuLayout(Context context) {
        this(context, null);
    }

    public FiveFuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** How many fu stand in each row, top to bottom. */
    protected int[] rows() {
        return new int[]{2, 1, 2};
    }

    @Override
    public void initViews() {
        cancelReveals();
        int count = getChildCount();
        for (int k = 0; k < count; k++) {
            // Staggers the fades from currentIndex: with five children and currentIndex 3, they
            // fade in the order 3, 4, 0, 1, 2, with delays of 0, 200, 400, 600 and 800 ms.
            int i = (currentIndex + k) % count;
            FiveFuView view = (FiveFuView) getChildAt(i);
            // A child beyond the end of bgResIds keeps its current background but still fades in.
            if (i < bgResIds.length) {
                view.setBackgroundResource(bgResIds[i]);
            }
            // Alpha is set to zero before the start so that a delayed child stays hidden until its
            // turn.
            view.setAlpha(0f);
            ObjectAnimatorWrapper reveal = ObjectAnimatorWrapper.ofFloat(view, "alpha", 0f, 1f).setDuration(400);
            reveal.setStartDelay(k * 200L);
            reveals.add(reveal);
            reveal.start();
        }
        expanded = true;
    }

    @Override
    public void refreshViews() {
        cancelReveals();
        for (int i = 0; i < getChildCount(); i++) {
            FiveFuView view = (FiveFuView) getChildAt(i);
            view.setAlpha(1f);
            view.setBackgroundResource(R.drawable.fy_dalroza_default);
        }
    }

    private void cancelReveals() {
        for (ObjectAnimatorWrapper reveal : reveals) {
            reveal.cancel();
        }
        reveals.clear();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);
        int gap = (int) (width * GAP);
        int[] rows = rows();
        // Every row is sized for two cells with three gaps. For example, width 1000 gives a gap of
        // 40 and a cell width of (1000 - 120) / 2 = 440; height 1000 with three rows gives a cell
        // height of (1000 - 160) / 3 = 280.
        int cellWidth = (width - gap * 3) / 2;
        int cellHeight = (height - gap * (rows.length + 1)) / rows.length;
        for (int i = 0; i < getChildCount(); i++) {
            // Negative sizes from a very small card are clamped to 0 so that the measure specs
            // stay valid.
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(Math.max(cellWidth, 0), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(Math.max(cellHeight, 0), MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int gap = (int) (width * GAP);
        int[] rows = rows();
        int index = 0;
        int top = gap;
        for (int row = 0; row < rows.length && index < getChildCount(); row++) {
            int rowHeight = 0;
            int rowWidth = 0;
            for (int i = 0; i < rows[row] && index + i < getChildCount(); i++) {
                rowWidth += getChildAt(index + i).getMeasuredWidth() + (i > 0 ? gap : 0);
            }
            // A row with fewer fu than the widest row stands in the middle.
            int left = (width - rowWidth) / 2;
            for (int i = 0; i < rows[row] && index < getChildCount(); i++, index++) {
                View child = getChildAt(index);
                child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
                left += child.getMeasuredWidth() + gap;
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight());
            }
            top += rowHeight + gap;
        }
    }
}
