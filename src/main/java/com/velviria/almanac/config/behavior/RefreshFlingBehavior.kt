/*
 * Another AppBarLayout behavior that cancels the base fling through reflection and also uses two
 * flags to cut a fling short when a new touch arrives. A type-1 pre-scroll sets isFlinging. Each
 * intercepted touch event then sets closeFlinging for as long as isFlinging is true. While
 * closeFlinging holds, onNestedPreScroll stops the target after the base class consumes its share,
 * and onNestedScroll skips the base call. Both flags reset when a type-1 nested scroll stops.
 * Every nested-scroll start cancels the app bar's own fling, and the start is refused while
 * scrolling is disabled.
 */
package com.velviria.almanac.config.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.OverScroller
import android.widget.ScrollView

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.velviria.almanac.expansion.logTag
import com.velviria.almanac.expansion.toStr

import java.lang.reflect.Field

class RefreshFlingBehavior : AppBarLayout.Behavior {
    private val TAG = logTag()
    private val TYPE_FLING = 1
    private var scrollingEnable = true
    /**
     * True from the first type-1 pre-scroll until a type-1 nested scroll stops.
     */
    private var isFlinging = false
    /**
     * Recomputed on every intercepted touch event. For example, if a fling is running and the user
     * touches the screen, this becomes true, and the next type-1 pre-scroll stops the target.
     */
    private var closeFlinging = false

    // The private field name differs between library versions, so both names are tried.
    private val flingRunnableField: Field
        get() = try {
            RefreshFlingBehavior::class.java.superclass.superclass.getDeclaredField("mFlingRunnable")
        } catch (e: NoSuchFieldException) {
            RefreshFlingBehavior::class.java.superclass.superclass.superclass.getDeclaredField("flingRunnable")
        }

    private val scrollerField: Field
        get() = try {
            // Same two-name lookup as the runnable field; being a getter, it is resolved again on
            // each access.
            RefreshFlingBehavior::class.java.superclass.superclass.getDeclaredField("mScroller")
        } catch (e: NoSuchFieldException) {
            RefreshFlingBehavior::class.java.superclass.superclass.superclass.getDeclaredField("scroller")
        }

    /**
     * With no explicit delegation, this calls the base class's no-argument constructor.
     */
    constructor()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Disabling stops any app bar fling at once; enabling only sets the flag.
     */
    fun setScrollingEnable(scrollingEnable: Boolean, appBarLayout: AppBarLayout) {
        this.scrollingEnable = scrollingEnable
        if (!scrollingEnable) {
            stopAppbarLayoutFling(appBarLayout)
        }
    }

    /**
     * Unlike the similar method elsewhere, this only cancels the app bar's own runnable and
     * scroller and does not touch the scrolling view.
     */
    private fun stopAppbarLayoutFling(appBarLayout: AppBarLayout) {
        try {
            val flingRunnableField = flingRunnableField
            val scrollerField = scrollerField
            flingRunnableField.isAccessible = true
            scrollerField.isAccessible = true
            val flingRunnable = flingRunnableField[this] as Runnable?
            val scroller = scrollerField[this] as OverScroller?
            if (flingRunnable != null) {
                appBarLayout.removeCallbacks(flingRunnable)
                flingRunnableField[this] = null
            }
            if (null != scroller && !scroller.isFinished()) {
                scroller.abortAnimation()
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun onInterceptTouchEvent(
            parent: CoordinatorLayout, child: AppBarLayout, ev: MotionEvent
    ): Boolean {
        // Reset first, so the flag reflects only whether a fling was running when this event
        // arrived.
        closeFlinging = false
        if (isFlinging) {
            closeFlinging = true
        }

        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            // A finger down cancels the app bar's own fling before the base class sees the event.
            stopAppbarLayoutFling(child)
            val tag = logTag()
            val appbarTotalScrollRange = child.totalScrollRange
            val message = "onInterceptTouchEvent(DOWN): appbarTotalScrollRange=$appbarTotalScrollRange"
        }
        return super.onInterceptTouchEvent(parent, child, ev)
    }

    override fun onNestedPreScroll(
        parent: CoordinatorLayout,
        child: AppBarLayout,
        target: View,
        dx: Int,
        dy: Int,
        consumed: IntArray,
        type: Int
    ) {
        val message = "onNestedPreScroll(parent:" + parent.toStr() +
                ", child:" + child.toStr() +
                ", target:" + target.toStr() +
                ", dx:" + dx +
                ", dy:" + dy +
                ", consumed:" + consumed.toStr() +
                ", type:" + type + ")"

        if (type == TYPE_FLING) {
            isFlinging = true
        }

        // The base class consumes its share first; only then is the scrolling target stopped, so
        // this frame's pre-scroll still reaches the app bar.
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type)
        if (closeFlinging) {
            if (target is RecyclerView) {
                target.stopScroll()
            } else if (target is ScrollView) {
                // A zero-distance smoothScrollBy replaces the running fling animation of
                // ScrollView and NestedScrollView, which have no stopScroll.
                target.smoothScrollBy(0, 0)
            } else if (target is NestedScrollView) {
                target.smoothScrollBy(0, 0)
            }
        }
    }

    override fun onNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            dxConsumed: Int, dyConsumed: Int, dxUnconsumed: Int, dyUnconsumed: Int, type: Int
    ) {
        val message = "onNestedScroll(parent:" + parent.toStr() +
                ", child:" + child.toStr() +
                ", target:" + target.toStr() +
                ", dxConsumed:" + dxConsumed +
                ", dyConsumed:" + dyConsumed +
                ", dxUnconsumed:" + dxUnconsumed +
                ", dyUnconsumed:" + dyUnconsumed +
                ", type:" + type + ")"
        // While a fling is being closed, leftover fling distance is not passed to the base class,
        // so the app bar does not move from it.
        if (!closeFlinging) {
            super.onNestedScroll(
                    parent, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type
            )
        }
    }

    override fun onStartNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            directTargetChild: View,
            target: View,
            nestedScrollAxes: Int,
            type: Int
    ): Boolean {
        val message = "onStartNestedScroll(parent:" + parent.toStr() +
                ", child:" + child.toStr() +
                ", directTargetChild:" + directTargetChild.toStr() +
                ", target:" + target.toStr() +
                ", nestedScrollAxes:" + nestedScrollAxes +
                ", type:" + type + ")"
        // Any new nested scroll first cancels the app bar's own fling, so the two animations do
        // not run together.
        stopAppbarLayoutFling(child)

        // When a view is found, its nested scrolling is turned off while scrolling is enabled and
        // turned on while it is disabled.
        val newsView: View? = getNewsView(directTargetChild)
        newsView?.let {
            it.isNestedScrollingEnabled = !scrollingEnable
        }
        // Short-circuit evaluation skips the base class while scrolling is disabled, and false
        // tells the target not to dispatch to this behavior.
        val accept: Boolean = (scrollingEnable
                && super.onStartNestedScroll(
                parent,
                child,
                directTargetChild,
                target,
                nestedScrollAxes,
                type
        ))
        return accept
    }

    override fun onStopNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            type: Int
    ) {
        super.onStopNestedScroll(parent, child, target, type)

        // Re-enables nested scrolling on a target that was switched off, such as by the view
        // search in onStartNestedScroll.
        if (!target.isNestedScrollingEnabled) {
            target.isNestedScrollingEnabled = true
        }
        // Only the end of the fling phase clears both flags, so the next touch is not treated as
        // interrupting a fling.
        if (type == TYPE_FLING) {
            isFlinging = false
            closeFlinging = false
        }
        val message = "onStopNestedScroll(parent:" + parent.toStr() + ", child:" + child.toStr() +
                ", target:" + target.toStr() + ", type:" + type + ")"
    }

    /**
     * Walks the view tree depth-first and returns the first non-null result from a child; a null
     * input, or any view with no children, gives null.
     */
    private fun getNewsView(view: View?): View? {
        if (view == null) {
            return null
        }
        if (view is ViewGroup) {
            val count = view.childCount
            for (i in 0 until count) {
                val v = getNewsView(view.getChildAt(i))
                if (v != null) {
                    return v
                }
            }
        }
        return null
    }
}
