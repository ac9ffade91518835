/*
 * Keeps one floating icon in a system overlay window that can be dragged, tucked half off a screen
 * edge and tapped to open the app. attach(context) must come before show(): it takes the
 * WindowManager from the context, builds the ImageView and its LayoutParams, and registers touch
 * and click listeners. show() adds the view, and two seconds later it is tucked toward the nearer
 * side. Drags move the window through the shared layoutParams and updateLayout(). A release after
 * more than 100 ms animates the window to an edge. A tap on a tucked icon reveals it and tucks it
 * again after four seconds; a tap on a revealed icon opens the app. The hidden flag, shared by the
 * touch and click paths, decides between these two tap outcomes.
 */
package com.velviria.almanac.main.utils

import android.animation.ValueAnimator
import android.app.ActivityManager
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import com.velviria.almanac.base.ext.dp2px
import com.velviria.almanac.main.R
import services.AppServices
import display.DensityUtil
import oms.mmc.util.LogUtil
import kotlin.math.abs

/**
 * Reached through getInstance(), so every caller shares one icon, window manager and position.
 */
class FloatWindowHelper {
    private var context: Context? = null
    private var windowManager: WindowManager? = null
    private var layoutParams: WindowManager.LayoutParams? = null
    /**
     * The starting window position, taken from the display metrics in initIconView().
     */
    private var screenY = 0
    private var screenX = 0

    private var animator: ValueAnimator? = null
    private var iconView: ImageView? = null

    //图标是否被隐藏
    private var hidden: Boolean = false

    @Synchronized
    private fun initIconView() {
        iconView = ImageView(context).also {
            it.setImageResource(R.drawable.alc_image_caishen)
            it.setPadding(5, 5, 5, 5)
        }
        // The overlay window type depends on the API level: TYPE_APPLICATION_OVERLAY from Android
        // O, the older phone or system-alert types below it.
        layoutParams = WindowManager.LayoutParams()
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            layoutParams!!.type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            layoutParams!!.type = WindowManager.LayoutParams.TYPE_PHONE
        } else {
            layoutParams!!.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT
        }
        layoutParams!!.format = PixelFormat.RGBA_8888
        layoutParams!!.gravity = Gravity.LEFT or Gravity.TOP
        // NOT_FOCUSABLE keeps key input with the app underneath. NOT_TOUCH_MODAL lets touches
        // outside the small window reach the windows behind it.
        layoutParams!!.flags = (WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL)

        val dm = context?.resources?.displayMetrics
        // The icon starts a third of the way down, e.g. a 1920 px tall display gives y = 640.
        screenY = (dm?.heightPixels ?: 0) / 3
        screenX = (dm?.widthPixels ?: 0) - iconView!!.measuredWidth
        layoutParams!!.width = 30f.dp2px()
        layoutParams!!.height = 56f.dp2px()
        layoutParams!!.x = screenX
        layoutParams!!.y = screenY

        iconView?.alpha = 0.5f

        // A View holds only one click and one touch listener, so each later setListeners() call
        // replaces these and starts fresh drag state.
        setListeners()
    }

    /**
     * Opens the home screen if a running task already has it as its base activity, otherwise opens
     * the splash screen. Both intents use NEW_TASK because the context may not be an Activity.
     */
    private fun openMainActivity() {
        if (context != null) {
            //先检查一下main是否创建
            val mainIntent = Intent(context, AppServices.getInstance().getMainService().getHomeClass())
            val resolveInfo = mainIntent.resolveActivity(context!!.packageManager)
            var mainIsCreate = false
            if (resolveInfo != null) {
                val manager = context!!.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
                // Only the first 10 running tasks are checked.
                val runningTasks = manager.getRunningTasks(10)
                for (runningTask in runningTasks) {
                    if (runningTask.baseActivity == resolveInfo) {
                        mainIsCreate = true
                        break
                    }
                }
            }
            if (mainIsCreate) {
                mainIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(mainIntent)
            } else {
                val alarmIntent = Intent(context, AppServices.getInstance().getMainService().getSplashClass())
                alarmIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context!!.startActivity(alarmIntent)
            }
        }
    }


    private fun setListeners() {
        iconView?.setOnClickListener { view -> onIconClick(view) }
        iconView?.setOnTouchListener(object : View.OnTouchListener {
            private var animatedX = 0
            private var tuckOnRelease = false
            private var targetX = 0
            private var dragged = false
            private var touchDownX = 0
            private var touchDownY = 0
            private var downTime: Long = 0

            override fun onTouch(view: View?, event: MotionEvent?): Boolean {
                // Returning false here lets the view's own handling see the down event, which a
                // click needs.
                if (event?.action == MotionEvent.ACTION_DOWN) {
                    touchDownX = event.x.toInt()
                    touchDownY = event.y.toInt()
                    downTime = System.currentTimeMillis()
                    tuckOnRelease = false
                    dragged = false
                    return false
                } else if (event?.action == MotionEvent.ACTION_MOVE) {
                    // A move counts as a drag only past 2 px from the down point. The window's new
                    // origin is the raw screen position minus the offset inside the view, so the
                    // finger keeps its spot on the icon: rawX 500 with a touch at x 10 puts the
                    // window at x 490.
                    if (abs(touchDownX - event.x) > 2 || abs(touchDownY - event.y) > 2) {
                        dragged = true
                        layoutParams!!.x = (event.rawX - touchDownX).toInt()
                        layoutParams!!.y = (event.rawY - touchDownY).toInt()
                        updateLayout()
                        hidden = false
                    }
                    return true
                } else if (event?.action == MotionEvent.ACTION_UP) {
                    // A press longer than 100 ms tucks on release and returns true, consuming the
                    // up event so no click fires. Shorter presses return false and are handled as
                    // a click.
                    tuckOnRelease = System.currentTimeMillis() - downTime > 100
                    if (tuckOnRelease) {
                        // The side is chosen by the icon's centre against half the display width.
                        // For a 1080 px display and a 90 px icon, x 500 gives 545 ≥ 540, so it
                        // goes right with target 990.
                        if (layoutParams!!.x + iconView!!.measuredWidth / 2 >= windowManager!!.defaultDisplay.width / 2) {
                            iconView?.translationX = iconView!!.measuredWidth / 2.0f
                            targetX = windowManager!!.defaultDisplay.width - iconView!!.measuredWidth
                        } else {
                            iconView?.translationX = -iconView!!.measuredWidth / 2.0f
                            targetX = 0
                        }
                        // The duration in ms equals the pixel distance: 500 to 990 takes 490 ms,
                        // and no distance gives zero duration.
                        animator = ValueAnimator.ofInt(layoutParams!!.x, targetX).setDuration(Math.abs(layoutParams!!.x - targetX).toLong())
                        animator?.addUpdateListener {
                            if (it != null) {
                                animatedX = it.animatedValue as Int
                                layoutParams!!.x = it.animatedValue as Int
                                updateLayout()
                            }
                        }
                        animator?.start()
                        hidden = true
                    }
                    return tuckOnRelease
                }
                return false
            }
        })
    }

    //当点击view
    private fun onIconClick(view: View) {
        // A tap on a tucked icon only shows it again. The no-argument Handler posts to the looper
        // of the calling thread, and 4 s later the icon is tucked again by translation only,
        // without moving the window.
        if (hidden) {
            hidden = false
            iconView?.translationX = 0.0f
            //更新位置
            updateLayout()
            Handler().postDelayed({
                tuckToEdgeDelayed()
            }, 4000);
        } else {
            openMainActivity()
        }
    }

    private fun tuckToEdgeDelayed() {
        if (layoutParams!!.x + iconView!!.width / 2 >= DensityUtil.getScreenWidth() / 2) {
            iconView?.translationX = iconView!!.width / 2.0f
        } else {
            iconView?.translationX = -iconView!!.width / 2.0f
        }
        hidden = true
    }

    /**
     * Runs 2 s after show() and also puts the listeners back in place.
     */
    private fun tuckToEdge() {
        if (layoutParams != null) {
            if (layoutParams!!.x + iconView!!.measuredWidth / 2 >= windowManager!!.defaultDisplay.width / 2) {
                iconView?.translationX = iconView!!.measuredWidth / 2.0f
            } else {
                iconView?.translationX = -iconView!!.measuredWidth / 2.0f
            }
            hidden = true
            setListeners()
        }
    }

    /**
     * WindowManager throws when the view is not attached, so failures are printed and ignored.
     */
    private fun updateLayout() {
        if (iconView != null && layoutParams != null) {
            try {
                windowManager?.updateViewLayout(iconView, layoutParams)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    fun removeIcon() {
        try {
            if (iconView != null && iconView!!.isAttachedToWindow) {
                windowManager?.removeView(iconView)
                // Clearing attached is what lets a later show() add the view again.
                attached = false
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    companion object {


        @Volatile
        //单例
        private var instance: FloatWindowHelper? = null

        /**
         * Set only by a successful addView in show() and cleared only in removeIcon(). It stops
         * the view from being added twice.
         */
        private var attached: Boolean = false

        /**
         * Creates the single instance lazily on the first call.
         */
        @Synchronized
        fun getInstance(): FloatWindowHelper {
            if (instance == null) {
                synchronized(FloatWindowHelper::class.java) {
                    if (instance == null) {
                        instance = FloatWindowHelper()
                    }
                }
            }
            return instance!!
        }
    }

    fun attach(context: Context?): FloatWindowHelper {
        // A shown icon is removed before its view is replaced and the new one is shown in its place.
        val shown = iconView?.isAttachedToWindow == true
        removeIcon()
        this.context = context
        // A null context leaves windowManager null, so the later add, update and remove calls do
        // nothing.
        windowManager = context?.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
        initIconView()
        if (shown) show()
        return this
    }

    fun show() {
        //每次显示的时候，重新设置监听
        setListeners()
        // The listeners are reset before this check, so they are renewed even when the icon is
        // already showing.
        if (attached) {
            return
        }
        try {
            if (iconView != null && !iconView!!.isAttachedToWindow) {
                windowManager?.addView(iconView, layoutParams)
                attached = true
                iconView?.let {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        tuckToEdge()
                    }, 2000)
                }
            }
        } catch (e: Exception) {
            // A failed addView is only logged and leaves attached false.
            LogUtil.d(e.message, e)
        }

    }


}
