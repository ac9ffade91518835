/*
 * Rotates adapter items through a ViewSwitcher that owns just two child views, each built from an
 * adapter view holder of view type 0. A repeating Rx timer calls showNext, which flips to the
 * other child, binds the item at displayedPosition into it and advances that index modulo
 * itemCount. The slide-and-fade animations need the measured height, so global layout callbacks
 * build them. Attaching, detaching, setAdapter and full adapter changes keep the child views,
 * holders, data observer and timer in step.
 */
package com.velviria.almanac.base.view

import android.content.Context
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ViewSwitcher
import androidx.recyclerview.widget.RecyclerView
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import io.reactivex.disposables.Disposable
import java.util.concurrent.TimeUnit
import oms.mmc.util.LogUtil
import scheduler.RxSchedulers
import io.reactivex.Observable as RxStream

/**
 * 黄历页面轮播控件，固定两条item来实现无限轮播的效果。
 */
class AlmanacViewSwitcher : ViewSwitcher {

    private var adapter: BaseRecyclerAdapter<*>? = null
    /**
     * Index of the next adapter item to bind, not of the item on screen; starting at 0 makes the
     * first switch show item 0.
     */
    private var displayedPosition = 0
    /**
     * Keyed by child index 0 or 1, so displayedChild selects the holder of the view being shown.
     */
    private val holders = SparseArray<RecyclerHolder>()
    private var timerDisposable: Disposable? = null
    private val animDuration = 1000L
    /**
     * Read only when the timer starts, so a new value applies from the next startAutoSwitch.
     */
    var intervalTime = 8 * 1000L

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        // Runs once and then removes itself; if that first layout gave zero height, the animations
        // wait for setVisibility(VISIBLE).
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                if (height > 0) {
                    setupAnimationsOnLayout()
                }
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }

        })
    }

    /**
     * 初始化动画
     * @note 如果需要使用height获取轮播控件的高度，则一定要在onGlobalLayout方法中执行
     */
    private fun setupAnimationsOnLayout() {
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Incoming view fades in while rising from one full height below; with a height of
                // 120 px it starts at y = 120.
                val set = AnimationSet(true)
                val alpha = AlphaAnimation(0.0f, 1.0f)
                set.addAnimation(alpha)
                val translate = TranslateAnimation(
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, height.toFloat(),
                        Animation.ABSOLUTE, 0.0f)
                set.addAnimation(translate)
                set.duration = animDuration

                // Outgoing view fades out while moving up by the full height, so both views travel
                // in the same direction.
                val animationSet = AnimationSet(true)
                val alphaOut = AlphaAnimation(1.0f, 0.0f)
                animationSet.addAnimation(alphaOut)
                val translateOut = TranslateAnimation(
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, 0.0f,
                        Animation.ABSOLUTE, -height.toFloat())
                animationSet.addAnimation(translateOut)
                animationSet.duration = animDuration

                inAnimation = set
                outAnimation = animationSet
                viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    private fun addHolderView() {
        @Suppress("UNCHECKED_CAST")
        val holder = adapter!!.createViewHolder(this, 0) as RecyclerHolder
        // childCount is read before addView, so the two calls key holders 0 and 1, matching the
        // child indexes.
        holders.put(childCount, holder)
        val lp = holder.itemView.layoutParams as FrameLayout.LayoutParams? ?: FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        addView(holder.itemView, lp)
    }

    /**
     * Only onChanged is overridden; item-range notifications keep the default no-op and neither
     * rebind nor restart the timer.
     */
    private val adapterDataObserver = object : RecyclerView.AdapterDataObserver() {
        override fun onChanged() {
            reset()
            if (adapter!!.itemCount > 0) {
                startAutoSwitch()
            } else {
                stopAutoSwitch()
            }
        }
    }

    private fun setDataObserverRegistered(register: Boolean) {
        if (register) {
            adapter?.apply {
                // A duplicate register throws IllegalStateException, which happens when
                // onAttachedToWindow registers again after setAdapter, so it is only logged.
                try {
                    registerAdapterDataObserver(adapterDataObserver)
                } catch (e: IllegalStateException) {
                    LogUtil.log("AlmanacViewSwitcher", "DataObserver已经注册过，不需要重复注册")
                }
                if (adapter!!.itemCount > 0) {
                    startAutoSwitch()
                }
            }
        } else {
            try {
                adapter?.unregisterAdapterDataObserver(adapterDataObserver)
            } catch (e: IllegalStateException) {
                LogUtil.log("AlmanacViewSwitcher", "DataObserver未注册过，无需注销")
            }

        }
    }

    private fun startAutoSwitch() {
        // Disposing first keeps a single timer although registration and onChanged can both start
        // one.
        stopAutoSwitch()
        // Initial delay 0 fires the first showNext at once, then every intervalTime ms; errors go
        // to the empty handler.
        timerDisposable = RxStream.interval(0, intervalTime, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.ioToMain())
                .subscribe(
                        { showNext() },
                        { })
    }

    private fun stopAutoSwitch() {
        timerDisposable?.dispose()
        timerDisposable = null
    }

    override fun onAttachedToWindow() {
        // Detaching removes both children and clears holders, so they are rebuilt here; the
        // childCount check avoids duplicating views setAdapter already added.
        if (adapter != null && childCount == 0) {
            addHolderView()
            addHolderView()
        }
        setDataObserverRegistered(true)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        stopAutoSwitch()
        setDataObserverRegistered(false)
        removeAllViews()
        super.onDetachedFromWindow()
        holders.clear()
    }

    override fun reset() {
        super.reset()
        displayedPosition = 0
    }

    fun setAdapter(adapter: BaseRecyclerAdapter<*>) {
        this.adapter = adapter
        removeAllViews()
        holders.clear()
        addHolderView()
        addHolderView()
        // Resetting after adding the views returns to child 0 and item 0 before the timer starts.
        reset()
        setDataObserverRegistered(true)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Height may have been 0 while hidden, so the animations are rebuilt on the next
            // layout.
            setupAnimationsOnLayout()
        }
    }

    override fun showNext() {
        adapter?.apply {
            super.showNext()
            // With 3 items, successive calls bind items 0, 1, 2, 0 into children 1, 0, 1, 0.
            onBindViewHolder(holders.get(displayedChild), displayedPosition)
            displayedPosition = (displayedPosition + 1) % itemCount
        }
    }

    override fun showPrevious() {
        adapter?.apply {
            super.showPrevious()
            onBindViewHolder(holders.get(displayedChild), displayedPosition)
            // Wraps 0 to itemCount - 1, so with 3 items 0 becomes 2.
            displayedPosition = if (displayedPosition == 0) itemCount - 1 else (displayedPosition - 1) % itemCount
        }
    }
}
