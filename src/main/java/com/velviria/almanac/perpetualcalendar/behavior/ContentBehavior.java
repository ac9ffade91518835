/*
 * Drives a content view that slides over the alc_header view, keeping the header's layout height
 * equal to the content's translationY. On first layout the header height becomes headSize, minSize
 * becomes 60dp, and the content starts just below the header. Upward nested scrolls shrink header
 * and offset toward minSize before the scrolling view moves. Leftover downward scroll grows them
 * back toward headSize, and the header's alpha follows offset divided by headSize. When a drag
 * stops between the two sizes, a linear animation scaled to 400ms snaps toward minSize or
 * headSize, chosen by the last drag direction.
 */
package com.velviria.almanac.perpetualcalendar.behavior;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.view.ViewCompat;

import com.velviria.almanac.perpetualcalendar.R;

import java.lang.ref.WeakReference;

public class ContentBehavior extends CoordinatorLayout.Behavior {

    public static final int VER_UP = 1;
    public static final int VER_DOWN = 2;
    /**
     * -1 until the first onLayoutChild, which replaces it with the header's height.
     */
    private float headSize = -1;
    /**
     * Set in layoutDependsOn; the other callbacks read both views through get().
     */
    private WeakReference<View> head;
    private WeakReference<View> child;
    /**
     * Collapsed limit in pixels, set to 60dp on first layout; -1 until then.
     */
    private int minSize = -1;

    /**
     * Cleared by any drag or animation and set again after onStopNestedScroll snaps, so a stop
     * with no drag since the last snap does not snap again.
     */
    private boolean isScroll = true; //是否需要屏幕滑动

    private ValueAnimator animator;

    private boolean isExpand;   //展开
    private int location = VER_UP; //在最底部的时候 是 VER_UP   在最上面的是 VER_DOWN


    public ContentBehavior() {
    }

    public ContentBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }


    private void clearAnimotor() {
        if (animator != null) {
            animator.cancel();
        }
    }

    /**
     * Cancels any running animation, then moves header height and content offset together from
     * start to end at a constant rate, so only one animator drives the views.
     */
    private void creatAnimation(float start, final float end, int duration) {
        clearAnimotor();
        isScroll = false;
        animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                View head = ContentBehavior.this.head.get();
                ViewGroup.LayoutParams params = head.getLayoutParams();
                params.height = (int) val;
                head.setLayoutParams(params);
                View child = ContentBehavior.this.child.get();
                child.setTranslationY(val);
            }
        });
        animator.setDuration(duration);
        animator.setInterpolator(new LinearInterpolator());
        animator.start();
    }

    /**
     * Moves only the content offset and leaves the header height alone, using ValueAnimator's
     * default accelerate-decelerate interpolator instead of a linear one.
     */
    private void creatExpendAnimator(float start, final float end, int duration) {
        clearAnimotor();
        isScroll = false;
        animator = ValueAnimator.ofFloat(start, end);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float val = (float) animation.getAnimatedValue();
                View child = ContentBehavior.this.child.get();
                child.setTranslationY(val);
            }
        });
        animator.setDuration(duration);
        animator.start();
    }


    /**
     * True while the header is taller than minSize.
     */
    private boolean onStopDrag(View child, float velocityY) {
        int offset = head.get().getHeight();
        if (offset > minSize) {
            return true;
        }
        return false;
    }

    @Override
    public boolean layoutDependsOn(CoordinatorLayout parent, View child, View dependency) {
        // Only the alc_header sibling is a dependency; a match also records header and content for
        // the other callbacks.
        if (dependency != null && dependency.getId() == R.id.alc_header) {
            head = new WeakReference<>(dependency);
            this.child = new WeakReference<>(child);
            return true;
        }
        return false;
    }

    @Override
    public boolean onDependentViewChanged(CoordinatorLayout parent, View child, View dependency) {
        // Header fades with the content offset: offset 60 with headSize 300 gives alpha 0.2, and a
        // full offset gives 1.
        float scale = child.getTranslationY() / headSize;
        this.head.get().setAlpha(scale);
        return true;
    }

    @Override
    public boolean onLayoutChild(CoordinatorLayout parent, View child, int layoutDirection) {
        // Content is laid out at the top with height equal to the parent minus the header; it
        // appears below the header only through translationY.
        child.layout(0, 0, parent.getWidth(), parent.getHeight() - head.get().getHeight());
        // Runs once: it captures headSize and minSize and starts the content flush under the
        // expanded header.
        if (headSize == -1) {
            headSize = head.get().getHeight();
            minSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 60, Resources.getSystem().getDisplayMetrics());
            child.setTranslationY(headSize);
        }
        return true;
    }

    @Override
    public boolean onNestedFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY, boolean consumed) {
        return true;
    }

    /**
     * Returning true while the header is above minSize claims the fling, so the scrolling view
     * does not fling until the header has collapsed.
     */
    @Override
    public boolean onNestedPreFling(CoordinatorLayout coordinatorLayout, View child, View target, float velocityX, float velocityY) {
        return onStopDrag(child, velocityY);
    }

    @Override
    public void onNestedPreScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dx, int dy, int[] consumed) {
        isScroll = false;
        View head = this.head.get();
        ViewGroup.LayoutParams params = head.getLayoutParams();
        float currentHeight = child.getTranslationY();
        // Upward drag: while the offset is above minSize and no more than headSize, all of dy goes
        // to shrinking header and offset, clamped at minSize. Example: minSize 180, offset 200 and
        // dy 50 give 150, clamped to 180.
        if (dy > 0) {
            if (currentHeight > minSize && currentHeight <= headSize) {
                int height = (int) (currentHeight - dy);
                height = height >= minSize ? height : minSize;
                params.height = height;
                head.setLayoutParams(params);
                child.setTranslationY(height);
                consumed[1] = dy;
            }
        }
        //判断上滑还是下滑
        if (dy > 0) {
            // Last drag direction, read by onStopNestedScroll to pick the snap target; dy of 0
            // counts as VER_DOWN.
            location = VER_UP;
        } else {
            location = VER_DOWN;
        }
    }

    @Override
    public void onNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed) {
        // Leftover upward scroll is ignored; only a pull down past the scrolling view's top grows
        // the header.
        if (dyUnconsumed > 0) {
            return;
        }
        View head = this.head.get();
        ViewGroup.LayoutParams params = head.getLayoutParams();
        int currentHeight = (int) child.getTranslationY();
        if (dyUnconsumed < 0 && params != null) {
            //向下拉的时候
            int height = currentHeight - dyUnconsumed;
            // A step past headSize or below 0 is dropped whole rather than clamped: offset 280
            // with dyUnconsumed -30 gives 310, which is skipped when headSize is 300.
            if (height >= 0 && height <= headSize) {
                params.height = height;
                head.setLayoutParams(params);
                child.setTranslationY(height);
            }
        }
    }

    /**
     * 开始接收来自nestedScroll 传递的滑动事件
     */
    @Override
    public void onNestedScrollAccepted(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Stops any snap animation so the new drag starts from the header's current height.
        clearAnimotor();
    }

    @Override
    public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, View child, View directTargetChild, View target, int nestedScrollAxes) {
        // Accepts only purely vertical nested scrolls; axes that combine vertical and horizontal
        // are refused.
        return nestedScrollAxes == ViewCompat.SCROLL_AXIS_VERTICAL;
    }

    @Override
    public void onStopNestedScroll(CoordinatorLayout coordinatorLayout, View child, View target) {
        View head = this.head.get();
        int currentHeight = head.getHeight();
        float translationY = this.child.get().getTranslationY();
        // Content sitting lower than the header's laid-out bottom is eased up to it, with duration
        // scaled to the gap: a gap of 50 with headSize 300 gives 66ms.
        if (translationY > currentHeight) {
            isExpand = true;
        } else {
            isExpand = false;
        }
        if (isExpand) {
            //自动展开
            int duration = (int) ((translationY - currentHeight) * 1.0f / headSize * 400);
            creatExpendAnimator(translationY, currentHeight, duration);
        }
        // Snaps only after a drag or animation and while the header is between the limits. The
        // expand animation above also clears isScroll, so within this range the snap replaces it
        // at once.
        if (!isScroll && currentHeight > minSize && currentHeight <= headSize) {
            this.child.get().setScrollY(0); //取消背景滑动
            if (location == VER_UP) {
                //自动收起
                int duration = (int) ((1.0f * (currentHeight - minSize) / (headSize - minSize)) * 400);
                // Duration is the remaining share of the range times 400ms: headSize 300, minSize
                // 180 and header 240 give 0.5 × 400 = 200ms.
                creatAnimation(currentHeight, minSize, duration);
                // Direction flips after each snap; the next drag overwrites it in
                // onNestedPreScroll anyway.
                location = VER_DOWN;
            } else if(location == VER_DOWN) {
                //自动展开
                int duration = (int) ((1.0f * (headSize - currentHeight) / (headSize - minSize)) * 400);
                // Same scaling toward headSize: header 270 in that range gives 30/120 × 400 =
                // 100ms.
                creatAnimation(currentHeight, headSize, duration);
                location = VER_UP;
            }
            // Marks the snap as done, so a later stop with no drag in between skips it.
            isScroll = true;
        }
    }
}
