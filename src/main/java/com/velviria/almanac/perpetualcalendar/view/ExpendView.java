/*
 * Lays out exactly three children — header (index 0), content (index 1) and bottom (index 2) —
 * from one float offset. At offset 0 the bottom view sits just below the content; at offset 1 it
 * sits at the header's height, while the content is shifted up by its own height. The offset is
 * stored on the bottom child's ExpendLayoutParams and changes in three ways: a ViewDragHelper drag
 * of the bottom view, a raw-coordinate gesture starting on the header (handleTouchEvent), or
 * setDefaultOffset. Each path writes lp.offset and requests layout; onLayout reads it back to
 * place the content and bottom views and hands it to ViewOffsetHelper for the header.
 */
package com.velviria.almanac.perpetualcalendar.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.core.view.MotionEventCompat;
import androidx.core.view.ViewCompat;
import androidx.customview.widget.ViewDragHelper;

import com.velviria.almanac.perpetualcalendar.R;

import oms.mmc.util.LogUtil;

import helper.ViewOffsetHelper;

/**
 * 可上下拖拽展开/收缩的布局，需包含三个子视图
 */

public class ExpendView extends FrameLayout {
    private static final boolean DEBUG = LogUtil.DEBUG;

    private ViewDragHelper dragHelper;

    private View headerView;
    private View contentView;
    private View bottomView;
    private boolean dragging;

    /**
     * The view-level offset, copied into every new ExpendLayoutParams. The constructor sets it
     * from the default_offset attribute, and drag callbacks and setDefaultOffset update it.
     */
    private float offset = 1.0f;
    private boolean disallowIntercept = false;
    /**
     * Set only by onViewReleased. While true, requestDisallowInterceptTouchEvent from children
     * does not stop this view's own drag handling.
     */
    private boolean expanded = true;
    private ViewDragHelper.Callback dragCallback;

    private int downX;
    private int downY;
    private boolean touchOnHeader;
    private boolean touchOnContent;
    private boolean touchOnBottom;
    /**
     * The bottom view's top at DOWN, the base from which a header move computes the new position.
     */
    private int downBottomTop;

    public interface ExpendListener {
    }

    public ExpendView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    /**
     * Runs on every event that reaches onInterceptTouchEvent, even when interception is
     * disallowed. It compares getAction() unmasked, so multi-pointer actions match no case.
     */
    private void handleTouchEvent(MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                downX = (int) event.getRawX();
                downY = (int) event.getRawY();
                touchOnHeader = isPointInView(downX, downY, headerView);
                touchOnContent = isPointInView(downX, downY, contentView);
                touchOnBottom = isPointInView(downX, downY, bottomView);
                downBottomTop = bottomView.getTop();
                break;
            // A MOVE only counts once the finger has risen more than 15 px and the rise is at
            // least the horizontal travel. Otherwise the offset is left unchanged.
            case MotionEvent.ACTION_MOVE: {
                if (touchOnHeader) {
                    int move = (int) event.getRawX();
                    int dy = (int) event.getRawY();
                    int downDy = downY - dy;
                    int downDx = move - downX;
                    if (downDy > 15 && Math.abs(downDx) <= downDy) {
                        ExpendLayoutParams lp = (ExpendLayoutParams) bottomView.getLayoutParams();
                        // Local downY shadows the field and holds the content height here.
                        // Example: content 154, header 924 (range 770), bottom top at DOWN 924,
                        // finger up 200 gives max(154, 724) - 154 = 570, and 570 / 770 ≈ 0.74.
                        // Rises that would pass the content height clamp to offset 0.
                        int downY = contentView.getMeasuredHeight();
                        int topTop = downBottomTop;
                        int dragHeight = headerView.getMeasuredHeight() - downY;
                        offset = (float) (Math.max(downY, topTop - downDy) - downY) / dragHeight;
                        lp.offset = offset;
                        requestLayout();
                    }
                }
            }
            break;
            case MotionEvent.ACTION_UP:
                if (touchOnHeader) {
                    int upY = (int) event.getRawY();
                    int upX = (int) event.getRawX();

                    // 按下与抬起都在同一子视图内时视为点击，不做处理
                    if (touchOnContent && isPointInView(upX, upY, contentView)) {
                        return;
                    }
                    if (touchOnBottom && isPointInView(upX, upY, bottomView)) {
                        return;
                    }

                    // Only the layout params' offset is written here, not the field or expanded.
                    ExpendLayoutParams lp = (ExpendLayoutParams) bottomView.getLayoutParams();
                    int dx = Math.abs(upX - downX);
                    int dy = upY;
                    // With header height 924, a mostly-vertical rise of 500 exceeds 462 and
                    // collapses to 0, while a rise of 300 snaps back to 1. Any release where the
                    // rise does not exceed the horizontal travel, including downward moves, sets
                    // 0.
                    if (dx < downY - dy) {
                        boolean goTop = downY - dy > headerView.getHeight() / 2;
                        if (goTop) {
                            lp.offset = 0f;
                        } else {
                            lp.offset = 1f;
                        }
                    } else {
                        lp.offset = 0f;
                    }
                    requestLayout();
                }
                break;
        }
    }

    public void setExpendListener(ExpendListener listener) {
    }

    /**
     * Posted so it runs after inflation and attachment, when bottomView exists. It updates the
     * field (used by later layout params) and the bottom view's params, then forces a layout.
     */
    public void setDefaultOffset(final float offset) {
        post(new Runnable() {
            @Override
            public void run() {
                ExpendLayoutParams lp = (ExpendLayoutParams) bottomView.getLayoutParams();
                ExpendView.this.offset = offset;
                lp.offset = offset;
                bottomView.setLayoutParams(lp);
                requestLayout();
            }
        });
    }

    public ExpendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setDescendantFocusability(ViewGroup.FOCUS_AFTER_DESCENDANTS);
        setFocusableInTouchMode(true);
        // The minimum fling velocity is 400 dp per second, converted to pixels, for example 1200
        // px/s at density 3.
        final float minVel = getResources().getDisplayMetrics().density * 400;

        dragCallback = new DragCallback();
        dragHelper = ViewDragHelper.create(this, 1f, dragCallback);
        dragHelper.setMinVelocity(minVel);


        // A missing default_offset attribute gives 1, so the view starts with the bottom view at
        // the header's height.
        TypedArray array = context.obtainStyledAttributes(attrs, R.styleable.ExpendView);
        this.offset = array.getFloat(R.styleable.ExpendView_default_offset, 1);
        array.recycle();
    }

    /**
     * Only the header is moved by this helper. The content and bottom positions come from onLayout
     * itself.
     */
    private void applyOffset(float offset) {
        ViewOffsetHelper.setOffset(headerView, offset);
    }

    /**
     * Tests against the window location and size of the view passed in.
     */
    private boolean isPointInView(int x, int y, View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        int left = location[0];
        int top = location[1];
        // Coordinates are compared with the view's window position. The top edge is excluded,
        // while the left, right and bottom edges are included.
        return x >= left && x <= left + view.getWidth() &&
                y > top && y <= top + view.getHeight();
    }

    private void updateLayerType(View view, boolean visible) {
        if (view.getLayerType() != View.LAYER_TYPE_HARDWARE && visible) {
            view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        } else if (view.getLayerType() != View.LAYER_TYPE_NONE && !visible) {
            view.setLayerType(View.LAYER_TYPE_NONE, null);
        }
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Every child added to this layout, whether from XML or in code, is given a hardware
        // layer.
        updateLayerType(child, true);
        super.addView(child, params);
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through generateLayoutParams, which
        // the ExpendLayoutParams casts in measure, layout and touch handling depend on.
        return p instanceof ExpendLayoutParams && super.checkLayoutParams(p);
    }

    @Override
    public void computeScroll() {
        // Drives the settle animation started in onViewReleased. Each step moves the bottom view,
        // which calls onViewPositionChanged and updates the offset, until continueSettling returns
        // false.
        if (dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this);
        }
    }

    @Override
    protected boolean drawChild(Canvas canvas, View child, long drawingTime) {
        return super.drawChild(canvas, child, drawingTime);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new ExpendLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        // Conversions keep margins when the source has them. Each new instance takes its offset
        // from the view's current field.
        return p instanceof ExpendLayoutParams ? new ExpendLayoutParams((ExpendLayoutParams) p) :
                p instanceof MarginLayoutParams ? new ExpendLayoutParams((MarginLayoutParams) p) :
                        new ExpendLayoutParams(p);
    }

    @Override
    public ExpendLayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ExpendLayoutParams(getContext(), attrs);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        headerView = getChildAt(0);
        contentView = getChildAt(1);
        bottomView = getChildAt(2);
        // Child order in XML fixes the roles: the first becomes the header, the second the content
        // and the third the bottom. Fewer than three children fails here.
        if (contentView == null || headerView == null || bottomView == null) {
            throw new RuntimeException("You must special three child in your layout.xml file.");
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // The manual header gesture is tracked first so it sees every event, including those that
        // follow a child's disallow request.
        handleTouchEvent(ev);
        if (MotionEventCompat.getActionMasked(ev) == MotionEvent.ACTION_DOWN) {
            disallowIntercept = false;
        }
        if (disallowIntercept) {
            return super.onInterceptTouchEvent(ev);
        }
        final int action = MotionEventCompat.getActionMasked(ev);
        boolean interceptTap = false;
        try {
            // Any exception from the drag helper is treated as "do not intercept".
            interceptTap = dragHelper.shouldInterceptTouchEvent(ev);
        } catch (Exception e) {
        }
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                final float x = ev.getX();
                final float y = ev.getY();
                disallowIntercept = false;
                dragging = false;
                break;
        }

        // Interception happens once the drag helper reports a drag on a capturable view, which is
        // only bottomView.
        return interceptTap || dragging;
    }


    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        ExpendLayoutParams bottomLp = (ExpendLayoutParams) bottomView.getLayoutParams();
        float offset = bottomLp.offset;
        if (DEBUG) {
            new StringBuilder().append("[expendview] onLayout, changed=").append(changed).append(", left=").append(left)
                    .append(", top=").append(top).append(", right=").append(right).append(", bottom=").append(bottom)
                    .append(", offset=").append(offset);
        }

        // maxYDrag is the bottom view's travel. At offset 0.5 with content 154 and header 924, the
        // content top is -77 and the bottom top is 154 + 385 = 539. Children that are GONE are not
        // laid out.
        int maxYDrag = headerView.getMeasuredHeight() - contentView.getMeasuredHeight();
        int count = getChildCount();
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }

            if (child == contentView) {
                int topTop = (int) (-offset * contentView.getMeasuredHeight());
                contentView.layout(0, topTop, contentView.getMeasuredWidth(), topTop + contentView.getMeasuredHeight());
            } else if (child == headerView) {
                headerView.layout(0, 0, headerView.getMeasuredWidth(), headerView.getMeasuredHeight());
            } else if (child == bottomView) {
                int topDy = (int) (maxYDrag * offset);
                int top2 = contentView.getMeasuredHeight() + topDy;
                bottomView.layout(0, top2, bottomView.getMeasuredWidth(), top2 + bottomView.getMeasuredHeight());
            }
        }
        applyOffset(offset);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(width, height);


        ExpendLayoutParams topLayoutParams = (ExpendLayoutParams) contentView.getLayoutParams();
        int topWidthSpec = getChildMeasureSpec(widthMeasureSpec,
                topLayoutParams.leftMargin + topLayoutParams.rightMargin,
                topLayoutParams.width);
        // The content view is capped at one seventh of the width, rounded: 1080 px wide gives an
        // AT_MOST of 154.
        int topHeightSpec = getChildMeasureSpec(
                MeasureSpec.makeMeasureSpec((int) (width / 7.0f + 0.5f), MeasureSpec.AT_MOST),
                topLayoutParams.topMargin + topLayoutParams.bottomMargin,
                topLayoutParams.height);
        contentView.measure(topWidthSpec, topHeightSpec);
        if (DEBUG) {
            new StringBuilder().append("[expendview] onMeasure, top width=").append(MeasureSpec.getSize(topWidthSpec))
                    .append(", height=").append(MeasureSpec.getSize(topHeightSpec));
        }

        ExpendLayoutParams lp = (ExpendLayoutParams) headerView.getLayoutParams();
        int widthSpec = getChildMeasureSpec(widthMeasureSpec, lp.leftMargin + lp.rightMargin, lp.width);
        int heightSpec = getChildMeasureSpec(heightMeasureSpec, lp.topMargin + lp.bottomMargin, lp.height);
        headerView.measure(widthSpec, heightSpec);

        ExpendLayoutParams bLp = (ExpendLayoutParams) bottomView.getLayoutParams();
        int bWS = getChildMeasureSpec(widthMeasureSpec, bLp.leftMargin + bLp.rightMargin, bLp.width);
        // The content height is counted as used space, so the bottom view gets at most the parent
        // height minus the content height. For example, 1600 - 154 = 1446.
        int bHS = getChildMeasureSpec(heightMeasureSpec, bLp.topMargin + bLp.bottomMargin + contentView.getMeasuredHeight(), bLp.height);
        bottomView.measure(bWS, bHS);
        if (DEBUG) {
            new StringBuilder().append("[expendview] onMeasure, width=").append(width).append(", height=").append(height);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (disallowIntercept) {
            return super.onTouchEvent(event);
        }
        try {
            // Returning true below keeps this view as the touch target for the rest of the gesture
            // after DOWN. A failing drag helper is logged and ignored.
            dragHelper.processTouchEvent(event);
        } catch (Exception e) {
            e.printStackTrace();
        }

        final int action = event.getAction();

        switch (action & MotionEvent.ACTION_MASK) {
            case MotionEvent.ACTION_DOWN:
                final float x = event.getX();
                final float y = event.getY();
                disallowIntercept = false;
                dragging = false;
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                disallowIntercept = false;
                dragging = false;
                break;
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        // While expanded, a child's request still reaches the parent but does not disable this
        // view's own touch handling.
        if (!expanded) {
            this.disallowIntercept = disallowIntercept;
        }
    }

    private class DragCallback extends ViewDragHelper.Callback {

        @Override
        public void onViewCaptured(View capturedChild, int activePointerId) {
            super.onViewCaptured(capturedChild, activePointerId);
        }

        @Override
        public void onViewPositionChanged(View changedView, int left, int top, int dx, int dy) {
            super.onViewPositionChanged(changedView, left, top, dx, dy);
            final int downLimit = contentView.getMeasuredHeight();
            final int dragRange = headerView.getMeasuredHeight() - downLimit;
            // The new offset is (top - contentHeight) / (headerHeight - contentHeight). With
            // content 154 and header 924, top 539 gives 0.5. The formula needs the header to be
            // taller than the content. The following requestLayout recomputes the bottom view's
            // position from this offset.
            int clampedTop = Math.max(downLimit, top);
            offset = (float) (clampedTop - downLimit) / dragRange;
            ExpendLayoutParams lp = (ExpendLayoutParams) changedView.getLayoutParams();
            lp.offset = offset;
            if (DEBUG) {
                new StringBuilder().append("[expendview] positon changed, left=").append(left).append(", top=").append(top)
                        .append(", dx=").append(dx).append(", dy=").append(dy).append(", offset=").append(offset);
            }
            requestLayout();
            invalidate();
        }

        @Override
        public void onViewReleased(View releasedChild, float xvel, float yvel) {
            super.onViewReleased(releasedChild, xvel, yvel);
            // A downward fling expands and an upward fling collapses. With no velocity, an offset
            // above 0.5 expands, so 0.6 settles at the header's height and 0.4 at the content's
            // height.
            expanded = yvel > 0 || (yvel == 0 && offset > 0.5f);
            final View view = expanded ? headerView : contentView;
            final int expenY = view.getMeasuredHeight();

            dragHelper.settleCapturedViewAt(0, expenY);
            requestLayout();
            invalidate();
        }

        @Override
        public int getViewVerticalDragRange(View child) {
            // The range must be positive for ViewDragHelper to start a vertical drag. It equals
            // the bottom view's full travel.
            return headerView.getMeasuredHeight() - contentView.getMeasuredHeight();
        }

        @Override
        public void onViewDragStateChanged(int state) {
            super.onViewDragStateChanged(state);
            if (DEBUG) {
                LogUtil.log("[expendview] statechanged, state=" + state);
            }
        }

        @Override
        public int clampViewPositionVertical(View child, int top, int dy) {
            final int downLimit = contentView.getMeasuredHeight();
            // Keeps the bottom view's top between the content height and the header height, so
            // drags cannot move it outside the layout's two end positions.
            int min = Math.max(top, downLimit);
            int y = Math.min(headerView.getMeasuredHeight(), min);
            if (DEBUG) {
                new StringBuilder().append("[expendview] clamp, top=").append(top).append(", dy=").append(dy)
                        .append(", y=").append(y);
            }
            return y;
        }

        @Override
        public boolean tryCaptureView(View child, int pointerId) {
            // Only the bottom view can be dragged. Touches on the header or content go to the
            // manual handling in handleTouchEvent.
            return child == bottomView;
        }

    }

    public class ExpendLayoutParams extends LayoutParams {

        public float offset;

        public ExpendLayoutParams(Context context, AttributeSet attrs) {
            super(context, attrs);
            // Params created from XML take the offset the view holds at inflation time, the
            // attribute value, since setDefaultOffset only runs later.
            this.offset = ExpendView.this.offset;
        }

        public ExpendLayoutParams(ViewGroup.LayoutParams source) {
            super(source);
            this.offset = ExpendView.this.offset;
        }

        public ExpendLayoutParams(MarginLayoutParams source) {
            super(source);
            this.offset = ExpendView.this.offset;
        }

        public ExpendLayoutParams(int width, int height) {
            super(width, height);
            this.offset = ExpendView.this.offset;
        }
    }
}
