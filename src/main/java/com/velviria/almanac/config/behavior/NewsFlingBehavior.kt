/*
 * Extends the Material AppBarLayout behavior so that a running fling can be halted and nested
 * scrolling into the app bar can be switched off. stopAppbarLayoutFling uses reflection to read
 * private fields from the behavior's ancestor classes. It cancels the posted fling runnable and
 * aborts the OverScroller, then stops the scrolling view recorded as the fling source.
 * onStartNestedScroll records that source weakly when it accepts a type-1 scroll, and
 * onStopNestedScroll clears it. Every ACTION_DOWN seen by onInterceptTouchEvent triggers the stop,
 * so a touch interrupts motion. The scrollingEnable flag gates both accepting nested scrolls and
 * pre-scroll consumption.
 */
package com.velviria.almanac.config.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.widget.OverScroller

import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.appbar.AppBarLayout
import com.velviria.almanac.expansion.logTag
import com.velviria.almanac.expansion.toStr

import java.lang.ref.WeakReference
import java.lang.reflect.Field

import oms.mmc.util.LogUtil

class NewsFlingBehavior : AppBarLayout.Behavior {
    private val TAG = logTag()
    /**
     * Holds the target of the last accepted type-1 nested scroll weakly, so the behavior does not
     * keep that view reachable itself; it is cleared when that scroll stops.
     */
    private var flingViewWeak: WeakReference<View?>? = null
    /**
     * Matches the nested-scroll type 1 that androidx uses for non-touch scrolling, which is the
     * fling phase.
     */
    private val TYPE_FLING = 1
    private var scrollingEnable = true

    // The private field name differs between library versions, so both names are tried.
    private val flingRunnableField: Field
        get() = try {
            // getDeclaredField only sees fields declared on that exact class, so the lookup names
            // the ancestor two levels up, and the fallback names the one three levels up; being a
            // getter, it runs again on every access.
            NewsFlingBehavior::class.java.superclass.superclass.getDeclaredField("mFlingRunnable")
        } catch (e: NoSuchFieldException) {
            NewsFlingBehavior::class.java.superclass.superclass.superclass.getDeclaredField("flingRunnable")
        }

    private val scrollerField: Field
        get() = try {
            NewsFlingBehavior::class.java.superclass.superclass.getDeclaredField("mScroller")
        } catch (e: NoSuchFieldException) {
            NewsFlingBehavior::class.java.superclass.superclass.superclass.getDeclaredField("scroller")
        }

    constructor(): super()
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    /**
     * Disabling also stops any fling in progress at once; enabling only sets the flag, so the next
     * nested scroll is accepted again.
     */
    fun setScrollingEnable(scrollingEnable: Boolean, appBarLayout: AppBarLayout) {
        this.scrollingEnable = scrollingEnable
        if (!scrollingEnable) {
            stopAppbarLayoutFling(appBarLayout)
        }
    }

    /**
     * Each reflective field is made accessible and read from this instance; a null runnable or a
     * finished scroller is left alone.
     */
    fun stopAppbarLayoutFling(appBarLayout: AppBarLayout) {
        try {
            val flingRunnableField = flingRunnableField
            val scrollerField = scrollerField
            flingRunnableField.isAccessible = true
            scrollerField.isAccessible = true
            val flingRunnable = flingRunnableField[this] as Runnable?
            val scroller = scrollerField[this] as OverScroller?
            if (flingRunnable != null) {
                // Removing the callback stops further animation frames posted on the app bar, and
                // the field is then set to null.
                appBarLayout.removeCallbacks(flingRunnable)
                flingRunnableField[this] = null
            }
            if (null != scroller && !scroller.isFinished()) {
                scroller.abortAnimation()
            }
            flingViewWeak?.get()?.let {
                LogUtil.d(TAG, "stopFling():" + it.toStr())
                when (it) {
                    is NestedScrollView -> {
                        // This cuts the NestedScrollView's nested-scroll link to the app bar;
                        // onStopNestedScroll turns it back on when a type-1 scroll ends.
                        it.isNestedScrollingEnabled = false
                    }
                    is RecyclerView -> {
                        it.stopScroll()
                    }
                }
            }
        } catch (e: NoSuchFieldException) {
            e.printStackTrace()
        } catch (e: IllegalAccessException) {
            e.printStackTrace()
        }
    }

    override fun onInterceptTouchEvent(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            ev: MotionEvent
    ): Boolean {
        // A new finger down stops the app bar fling before the base class handles the event.
        if (ev.actionMasked == MotionEvent.ACTION_DOWN) {
            val tag = logTag()
            val appbarTotalScrollRange = child.totalScrollRange
            val message = "onInterceptTouchEvent(DOWN): appbarTotalScrollRange=$appbarTotalScrollRange"
            stopAppbarLayoutFling(child)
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
                ", target:" + target.toStr() + ":" + target.height +
                ", dx:" + dx +
                ", dy:" + dy +
                ", consumed:" + consumed.toStr() +
                ", type:" + type + ")"
        // While disabled, returning before the base call leaves consumed untouched, so the app bar
        // does not move and the target keeps the whole dy.
        if (!scrollingEnable) {
            return
        }
        super.onNestedPreScroll(parent, child, target, dx, dy, consumed, type)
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
        super.onNestedScroll(
                parent,
                child,
                target,
                dxConsumed,
                dyConsumed,
                dxUnconsumed,
                dyUnconsumed,
                type
        )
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
                ", target:" + target.toStr() + "(" + target.parent + ")" +
                ", nestedScrollAxes:" + nestedScrollAxes +
                ", type:" + type + ")"
        // Because of short-circuit evaluation, the base class is not asked at all while scrolling
        // is disabled.
        var accept = (scrollingEnable
                && super.onStartNestedScroll(
                parent,
                child,
                directTargetChild,
                target,
                nestedScrollAxes,
                type
        ))
        // Only accepted fling-phase scrolls replace the recorded view, and the old reference is
        // cleared first.
        if (accept && type == TYPE_FLING) {
            flingViewWeak?.clear()
            flingViewWeak = WeakReference(target)
        }
        return accept
    }

    override fun onStopNestedScroll(
            parent: CoordinatorLayout,
            child: AppBarLayout,
            target: View,
            type: Int
    ) {
        val message = "onStopNestedScroll(parent:" + parent.toStr() +
                ", child:" + child.toStr() +
                ", target:" + target.toStr() +
                ", type:" + type + ")"
        // At the end of a fling the recorded view is dropped and nested scrolling is re-enabled,
        // undoing the switch-off that stopAppbarLayoutFling applies to a NestedScrollView.
        if (type == TYPE_FLING) {
            flingViewWeak?.clear()
            target.isNestedScrollingEnabled = true
        }
        super.onStopNestedScroll(parent, child, target, type)
    }
}
