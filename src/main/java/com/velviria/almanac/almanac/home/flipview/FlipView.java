/*
 * Keeps one page of a PagerAdapter as the shown view and replaces it on flipTo, either at once or
 * through a 300 ms ValueAnimator whose value is the turning angle. During a turn, three PageState
 * objects describe the old and new pages. dispatchDraw then hands them to the renderer instead of
 * drawing children, and when the animator ends the old page is destroyed through the adapter.
 * Touch handling measures vertical drags from the down point and calls flipTo for the next or
 * previous position once the drag passes the touch slop. flipTo does nothing while no adapter is
 * set.
 */
package com.velviria.almanac.almanac.home.flipview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import androidx.viewpager.widget.PagerAdapter;

import app.flip.FlipPageEffect;
import flipview.effect.PageState;

/**
 * Shows one page of a pager adapter at a time and turns to the next or the previous page top over
 * bottom: a drag up turns forward, a drag down back, each drawn by the flip renderer.
 */
public class FlipView extends FrameLayout {

    public interface OnPageChangedListener {
        void onPageChanged(FlipView flipView, View page, int position, long id);
    }

    /**
     * Draws a turn: first stands the page shown before the turn began, then the two pages of the
     * turn (the one shown at angle 0 and the one shown at 180); angle runs from 0 to 180.
     */
    public interface FlipRenderer {
        void drawFlip(Canvas canvas, FlipView flipView, PageState current, PageState first, PageState second, int dir, float angle);
    }

    /**
     * Length of one animated turn, in milliseconds.
     */
    private static final long FLIP_MILLIS = 300;

    private final FlipRenderer renderer = new FlipPageEffect();
    /**
     * Vertical distance in pixels a finger must move before a drag counts, scaled for the screen.
     */
    private final int touchSlop;
    private PagerAdapter adapter;
    private OnPageChangedListener listener;
    /**
     * -1 means no page is shown yet, so the first flipTo to any valid position is never skipped as
     * already current.
     */
    private int currentItem = -1;
    private View currentView;

    /**
     * These states are reused for every turn; set() overwrites them before each animation starts.
     */
    private final PageState current = new PageState();
    private final PageState first = new PageState();
    private final PageState second = new PageState();
    private ValueAnimator flip;
    private int flipDir;
    /**
     * Holds the latest animated value read by dispatchDraw; it matters only while flip is
     * non-null.
     */
    private float angle;
    private float downY;

    public FlipView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        setWillNotDraw(false);
    }

    public void setAdapter(PagerAdapter adapter) {
        this.adapter = adapter;
    }

    public void setOnPageChangedListener(OnPageChangedListener listener) {
        this.listener = listener;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public View getSelectedView() {
        return currentView;
    }

    /**
     * Always true: pages turn top over bottom, never sideways.
     */
    public boolean isFlippingVertically() {
        return true;
    }

    public void setCurrentItem(int position) {
        flipTo(position, false);
    }

    /**
     * Shows the page at position; with animate, the way there is one turn.
     */
    public void flipTo(int position, boolean animate) {
        // Out-of-range positions and the current one are ignored, so a drag past the first or last
        // page does nothing. For example, at item 0 a drag down asks for -1 and returns here.
        if (adapter == null || position < 0 || position >= adapter.getCount() || position == currentItem) {
            return;
        }
        if (flip != null) {
            // end() jumps a running turn to its finish, and its end listener destroys that turn's
            // old page before this turn begins.
            flip.end();
        }
        View from = currentView;
        int fromItem = currentItem;
        // Under the PagerAdapter contract, instantiateItem adds the page to this container, and
        // finishUpdate closes that adapter transaction.
        View to = (View) adapter.instantiateItem(this, position);
        adapter.finishUpdate(this);
        currentItem = position;
        currentView = to;
        // Without animation, or when no page was shown before, the old page is destroyed at once
        // and no turn is drawn.
        if (!animate || from == null) {
            removePage(from, fromItem);
            pageChanged();
            return;
        }
        // Forward: the old page's lower half rises over the top (0 to 180); back: the new page's
        // upper half falls over the bottom (180 to 0).
        flipDir = position > fromItem ? 1 : -1;
        set(current, from, fromItem);
        set(first, flipDir > 0 ? from : to, flipDir > 0 ? fromItem : position);
        set(second, flipDir > 0 ? to : from, flipDir > 0 ? position : fromItem);
        // From 3 to 4 the animator runs 0 to 180, with first set to the old page and second to the
        // new one. From 4 to 3 it runs 180 to 0, with first set to the new page (position 3) and
        // second to the old one.
        flip = ValueAnimator.ofFloat(flipDir > 0 ? 0 : 180, flipDir > 0 ? 180 : 0).setDuration(FLIP_MILLIS);
        flip.addUpdateListener(animation -> {
            angle = (float) animation.getAnimatedValue();
            invalidate();
        });
        flip.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing flip before the invalidate makes the next frame draw only the shown
                // page.
                flip = null;
                removePage(from, fromItem);
                invalidate();
            }
        });
        flip.start();
        // The listener hears of the change as the turn begins, not when it ends; currentView is
        // already the new page by then.
        pageChanged();
    }

    private void set(PageState state, View view, int position) {
        state.view = view;
        state.position = position;
        state.pageCount = adapter.getCount();
        // This runs after currentView has switched, so only the new page is marked selected; a
        // null view, the old page on a first show, is marked invalid.
        state.selected = view == currentView;
        state.valid = view != null;
    }

    private void removePage(View page, int position) {
        if (page != null) {
            adapter.destroyItem(this, position, page);
            adapter.finishUpdate(this);
        }
    }

    private void pageChanged() {
        // The adapter learns the new primary page before the listener is told, and the listener
        // receives currentItem as both position and id.
        adapter.setPrimaryItem(this, currentItem, currentView);
        if (listener != null) {
            listener.onPageChanged(this, currentView, currentItem, currentItem);
        }
    }

    /**
     * Draws a page view at the given vertical offset.
     */
    public void drawPageView(Canvas canvas, View page, int offset) {
        // save and restore keep the translation from affecting later drawing on the same canvas.
        canvas.save();
        canvas.translate(0, offset);
        page.draw(canvas);
        canvas.restore();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        if (flip == null) {
            // Only the shown page is drawn, over any page still being removed.
            if (currentView != null) {
                drawChild(canvas, currentView, getDrawingTime());
            }
            return;
        }
        // Children are not drawn during a turn; the renderer draws the pages itself, for example
        // through drawPageView.
        renderer.drawFlip(canvas, this, current, first, second, flipDir, angle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            return false;
        }
        // Only a move that has gone past the slop from the last down is intercepted, so taps and
        // small moves still reach the page. Once intercepted, the rest of the gesture goes to
        // onTouchEvent.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(ev.getY() - downY) > touchSlop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // This records the start point when the down lands on this view itself, for
                // example when no child takes it.
                downY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
                // A negative dy is an upward drag. With a slop of 24, a drag up by 80 px goes to
                // currentItem + 1, and a drag down by 80 px goes to currentItem - 1.
                float dy = ev.getY() - downY;
                if (Math.abs(dy) > touchSlop) {
                    flipTo(currentItem + (dy < 0 ? 1 : -1), true);
                }
                return true;
            default:
                // Every event is claimed, so the gesture keeps arriving here until the up.
                return true;
        }
    }
}
