/*
 * Timed marquee that cycles a RecyclerView adapter's items through the two children of a
 * ViewSwitcher, with a fade-and-slide transition. Two view holders are created and keyed by child
 * index. Each showNext flips the displayed child, binds the item at position into that child's
 * holder, advances position modulo itemCount and reposts itself after intervalTime. Any adapter
 * data change resets position and restarts the cycle, or stops it when the adapter is empty.
 * Detaching stops the timer, unregisters the observer and drops all children and holders, which
 * are rebuilt on the next attach.
 */
package com.galravan.widget

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.ViewTreeObserver
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.AnimationSet
import android.view.animation.TranslateAnimation
import android.widget.FrameLayout
import android.widget.ViewSwitcher

import androidx.recyclerview.widget.RecyclerView

import oms.mmc.util.LogUtil

/**
 * 适用于RecyclerView.Adapter,和跑马灯效果的ViewSwitcher
 */
class MarqueeViewSwitcher(context: Context, attrs: AttributeSet?) : ViewSwitcher(context, attrs) {
    private var adapter: androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>? =
        null
    /**
     * Index of the next adapter item to bind; reset() sets it back to 0.
     */
    private var position = 0
    /**
     * Maps child index 0 or 1 to the holder owning that child, so showNext can find the holder for
     * displayedChild.
     */
    private val viewHolders = SparseArray<androidx.recyclerview.widget.RecyclerView.ViewHolder>()
    /**
     * The main looper makes switchRunnable run on the UI thread; stopSwitching removes every
     * callback posted here.
     */
    private val handler = Handler(Looper.getMainLooper())
    private val animationDuration = 1000L
    /**
     * Delay in ms between switches, read at each repost, so a change takes effect from the next
     * switch.
     */
    var intervalTime = 5000L

    init {
        setupAnimations()
    }

    private fun setupAnimations() {
        // 布局完成后按高度设置切换动画
        viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Height is 0 before the first layout, so the listener stays registered until a
                // layout gives a positive height, then removes itself.
                if (height > 0) {
                    // in animation
                    val inAnimationSet = AnimationSet(true)
                    val fadeIn = AlphaAnimation(0.0f, 1.0f)
                    inAnimationSet.addAnimation(fadeIn)
                    // Incoming child starts one view height below, in absolute pixels, and slides
                    // into place while fading in.
                    val moveIn = TranslateAnimation(
                        Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, height.toFloat(), Animation.ABSOLUTE, 0f,
                    )
                    inAnimationSet.addAnimation(moveIn)
                    inAnimationSet.duration = animationDuration

                    // out animation
                    val outAnimationSet = AnimationSet(true)
                    val fadeOut = AlphaAnimation(1.0f, 0.0f)
                    outAnimationSet.addAnimation(fadeOut)
                    // Outgoing child slides up by the same height while fading out, so the two
                    // children move together.
                    val moveOut = TranslateAnimation(
                        Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, 0f,
                        Animation.ABSOLUTE, 0f, Animation.ABSOLUTE, -height.toFloat(),
                    )
                    outAnimationSet.addAnimation(moveOut)
                    outAnimationSet.duration = animationDuration

                    setInAnimation(inAnimationSet)
                    setOutAnimation(outAnimationSet)
                    viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
    }

    private val adapterDataObserver: androidx.recyclerview.widget.RecyclerView.AdapterDataObserver =
        object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
                onChanged()
            }

            override fun onItemRangeChanged(positionStart: Int, itemCount: Int, payload: Any?) {
                onChanged()
            }

            // Every range callback funnels here, so any data change restarts from item 0.
            override fun onChanged() {
                reset()
                if ((adapter?.itemCount ?: 0) > 0) {
                    startSwitching()
                } else {
                    stopSwitching()
                }
            }
        }

    /**
     * showNext reposts this runnable, making it a self-repeating loop until stopSwitching removes
     * it.
     */
    private val switchRunnable = Runnable { showNext() }

    private fun addItemView() {
        val holder: androidx.recyclerview.widget.RecyclerView.ViewHolder =
            adapter!!.createViewHolder(this, 0)
        // Before addView, childCount equals the index the new child will get, so two calls key the
        // holders 0 and 1; each holder uses view type 0.
        viewHolders.put(childCount, holder)
        var lp = holder.itemView.layoutParams as FrameLayout.LayoutParams?
        if (lp == null) {
            lp = FrameLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT,
            )
        }
        addView(holder.itemView, lp)
    }

    private fun registerAdapterObserver(register: Boolean) {
        if (register) {
            if (adapter != null) {
                // RecyclerView throws IllegalStateException for a repeated registration; here it
                // is caught and only logged.
                try {
                    adapter!!.registerAdapterDataObserver(adapterDataObserver)
                } catch (e: IllegalStateException) {
                    LogUtil.log(TAG, "DataObserver已经注册过，不需要重复注册")
                }
                if (adapter!!.itemCount > 0) {
                    startSwitching()
                }
            }
        } else {
            try {
                if (adapter != null) {
                    adapter!!.unregisterAdapterDataObserver(adapterDataObserver)
                }
            } catch (e: IllegalStateException) {
                LogUtil.log(TAG, "DataObserver未注册过，无需注销")
            }
        }
    }

    private fun startSwitching() {
        // Clearing first leaves at most one pending switch, and run() shows the next item at once
        // rather than after intervalTime.
        stopSwitching()
        switchRunnable.run()
    }

    private fun stopSwitching() {
        handler.removeCallbacksAndMessages(null)
    }

    override fun onAttachedToWindow() {
        // After a detach has removed all views, both holders are rebuilt before the observer
        // restarts the cycle.
        if (adapter != null && childCount == 0) {
            addItemView()
            addItemView()
        }
        registerAdapterObserver(true)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        stopSwitching()
        registerAdapterObserver(false)
        removeAllViews()
        super.onDetachedFromWindow()
        viewHolders.clear()
    }

    override fun reset() {
        // ViewSwitcher.reset hides both children; the next showNext makes the newly displayed one
        // visible.
        super.reset()
        position = 0
    }

    fun setAdapter(adapter: androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>) {
        // Unregistering goes through the adapter field, so it must happen before the field is
        // replaced.
        registerAdapterObserver(false)
        this.adapter = adapter
        removeAllViews()
        viewHolders.clear()
        addItemView()
        addItemView()
        reset()
        registerAdapterObserver(true)
    }

    override fun setVisibility(visibility: Int) {
        super.setVisibility(visibility)
        if (visibility == View.VISIBLE) {
            // Re-adds the layout listener, so the transitions are rebuilt from the height at the
            // next layout pass.
            setupAnimations()
        }
    }

    override fun showNext() {
        if (adapter != null) {
            // super.showNext flips displayedChild first, so the item is bound into the child that
            // is appearing. For example, displayedChild 0, position 2 and 3 items give child 1
            // showing item 2, with position wrapping to 0.
            super.showNext()
            adapter!!.onBindViewHolder(viewHolders.get(displayedChild), position)
            position = (position + 1) % adapter!!.itemCount
            handler.postDelayed(switchRunnable, intervalTime)
        }
    }

    override fun showPrevious() {
        if (adapter != null) {
            super.showPrevious()
            adapter!!.onBindViewHolder(viewHolders.get(displayedChild), position)
            // Binds the current position, then steps back, wrapping 0 to itemCount - 1 (0 with 3
            // items gives 2); nothing is reposted, so the existing timer keeps its schedule.
            position = if (position == 0) {
                adapter!!.itemCount - 1
            } else {
                (position - 1) % adapter!!.itemCount
            }
        }
    }

    companion object {
        private const val TAG = "AlmanacViewSwitcher"
    }
}
