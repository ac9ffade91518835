/*
 * Extends the AppBarLayout behavior so that a fling can be cut short and app bar scrolling can be
 * switched off. The base class's fling runnable and scroller are reached by reflection and
 * cancelled on touch down, at the start of every nested scroll, and when scrolling is disabled.
 * Two flags link the callbacks: a non-touch pre-scroll marks a fling, the next intercepted touch
 * turns it into a stop request, and the end of the non-touch scroll clears both.
 */
package com.velviria.almanac.config.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.velviria.almanac.expansion.logTag
import com.velviria.almanac.expansion.toStr

import java.lang.reflect.Field

class FlingBehavior : AppBarLayout.Behavior {

    private val TAG = logTag()
    /**
     * Equal to the nested scroll type for non-touch (fling) scrolls, 1, as opposed to 0 for
     * touch-driven scrolls.
     */
    private val TYPE_FLING: Int = 1
    private var isFlinging: Boolean = false
    /**
     * Recomputed on every intercepted touch: true only if a fling was still marked at that moment.
     * While it is true, the target is halted and onNestedScroll skips the base class.
     */
    private var closeFlinging: Boolean = false
    /**
     * When false, the app bar neither accepts nor takes part in nested scrolls.
     */
    private var scrollingEnable = true

    constructor() : super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Tries the field name declared two superclasses up, then the other name three levels up. A
     * NoSuchFieldException from the fallback is caught in stopAppbarLayoutFling, and the scroller
     * lookup below uses the same two steps.
     */
    private fun getFlingRunnableField(): Field {
        return try {
            FlingBehavior::class.java.superclass!!.superclass!!.getDeclaredField("mFlingRunnable")
        } catch (e: NoSuchFieldException) {
            FlingBehavior::class.java.superclass!!.superclass!!.superclass!!.getDeclaredField("flingRunnable")
        }
    }

    private fun getScrollerField(): Field {
        return try {
            FlingBehavior::class.java.superclass!!.superclass!!.getDeclaredField("mScroller")
        } catch (e: NoSuchFieldException) {
            FlingBehavior::class.java.superclass!!.superclass!!.superclass!!.getDeclaredField("scroller")
        }
    }

    /**
     * 停止 AppBarLayout 的惯性滚动
     */
    private fun stopAppbarLayoutFling(childLayout: AppBarLayout) {
        try {
            val flingRunnable: Field = getFlingRunnableField()
            val overScroller: Field = getScrollerField()

            flingRunnable.isAccessible = true
            overScroller.isAccessible = true

            val mFlingRunnable = flingRunnable.get(this) as Runnable?
            val mScroller = overScroller.get(this) as OverScroller?

            if (mFlingRunnable != null) {
                // Removing the posted runnable from the app bar stops further fling steps, and
                // nulling the field drops the reference to it.
                childLayout.removeCallbacks(mFlingRunnable)
                flingRunnable.set(this, null)
            }

            if (mScroller != null && !mScroller.isFinished) {
                mScroller.abortAnimation()
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    /**
     * 设置 AppBarLayout 是否可滚动，默认为true
     * @param enable 是否可滚动
     */
    fun setScrollingEnable(enable: Boolean, appBarLayout: AppBarLayout) {
        // Disabling also halts any app bar fling at once, while enabling only lifts the block for
        // later scrolls.
        scrollingEnable = enable
        if (!scrollingEnable) {
            stopAppbarLayoutFling(appBarLayout)
        }
    }

    override fun onInterceptTouchEvent(parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent): Boolean {
        // Example: a list fling has set isFlinging, so the next touch sets closeFlinging, and
        // onNestedPreScroll then stops the list.
        closeFlinging = false
        if (isFlinging) closeFlinging = true
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            stopAppbarLayoutFling(child)
            // 调试信息仅被构建，不输出
            val tag = logTag()
            // 获取动态布局高度
            val appbarTotalScrollRange = child.totalScrollRange
            val message = "onInterceptTouchEvent(DOWN): appbarTotalScrollRange=${appbarTotalScrollRange}"
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(parent: CoordinatorLayout, child: AppBarLayout, target: View, dx: Int, dy: Int, consumed: IntArray, type: Int) {
        // 调试信息仅被构建，不输出
        val message =
            "onNestedPreScroll(parent:${parent.toStr()}, child:${child.toStr()}, target:${target.toStr()}, dx:$dx, dy:$dy, consumed:${consumed.contentToString()}, type:$type)"

        if (!scrollingEnable) {
            // 如果 AppBarLayout 不可滚动但是 RecyclerView 正在滚动，则设置 RecyclerView 不可滚动
            if (dy < 0) {
                // Turns off nested scrolling on the target for negative dy, and onStopNestedScroll
                // turns it back on.
                target.isNestedScrollingEnabled = false
            }
            // Returning before the base class leaves consumed unchanged, so none of dy is taken
            // for the app bar.
            return
        }

        if (type == TYPE_FLING) {
            // 判断 RecyclerView 是否还处在惯性状态
            isFlinging = true
        }

        // NestedScrollView处理
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type)
        if (closeFlinging) {
            if (target is RecyclerView) {
                target.stopScroll()
            } else if (target is ScrollView) {
                // A zero-distance smooth scroll is used to end a running fling in the scroll
                // views, as stopScroll does for RecyclerView.
                target.smoothScrollBy(0, 0)
            } else if (target is NestedScrollView) {
                target.smoothScrollBy(0, 0)
            }
        }
    }

    override fun onNestedScroll(
        parent: CoordinatorLayout, child: AppBarLayout, target: View, dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {
        // 调试信息仅被构建，不输出
        val message =
            "onNestedScroll(parent:${parent.toStr()}, child:${child.toStr()}, target:${target.toStr()}, dxConsumed:$dxConsumed, dyConsumed:$dyConsumed, dxUnconsumed:$dxUnconsumed, dyUnconsumed:$dyUnconsumed, type:$type)"
        // While a fling is being stopped, the unconsumed scroll is not passed to the base class.
        if (!closeFlinging) {
            // 确保滚动事件传递到 AppBarLayout这一层
            super.onNestedScroll(parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type)
        }
    }

    override fun onStartNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, directTargetChild: View, target: View, nestedScrollAxes: Int, type: Int): Boolean {
        // 调试信息仅被构建，不输出
        val message =
            "onStartNestedScroll(parent:${parent.toStr()}, child:${child.toStr()}, directTargetChild:${directTargetChild.toStr()}, target:${target.toStr()}, nestedScrollAxes:$nestedScrollAxes, type:$type)"
        // Every new nested scroll first cancels a running app bar fling. When scrolling is
        // disabled, the short-circuit returns false without asking the base class.
        stopAppbarLayoutFling(child)
        return scrollingEnable && super.onStartNestedScroll(parent, child, directTargetChild, target, nestedScrollAxes, type)
    }

    override fun onStopNestedScroll(parent: CoordinatorLayout, child: AppBarLayout, target: View, type: Int) {
        super.onStopNestedScroll(parent, child, target, type)
        if (!target.isNestedScrollingEnabled) {
            target.isNestedScrollingEnabled = true
        }
        // Only the end of a non-touch scroll clears both fling flags; the end of a touch scroll
        // leaves them set.
        if (type == TYPE_FLING) {
            // 更改标记
            isFlinging = false
            closeFlinging = false
        }
        // 调试信息仅被构建，不输出
        val message =
            "onStopNestedScroll(parent:${parent.toStr()}, child:${child.toStr()}, target:${target.toStr()}, type:$type)"
    }
}
