/*
 * Provides a base for reminder screens that wake the device, show over the lock screen, play a
 * sound chosen by the subclass's getType(), and offer a floating-window toggle with a hint
 * tooltip. onCreate adds the lock-screen and screen-on window flags before super runs, and on API
 * 27 and later it also calls the matching Activity methods. Sound starts through playMusic, stops
 * in onStop, and the player is released in onDestroy. onDestroy also dismisses the tooltip and
 * cancels a notification. The tooltip is built once and then reused by every later show call.
 */
package com.velviria.almanac.main.ui

import android.content.Intent
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.TextView

import androidx.core.app.NotificationManagerCompat
import androidx.viewbinding.ViewBinding

import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.ext.dp2px
import com.velviria.almanac.main.FloatGuideActivity
import com.velviria.almanac.main.R
import com.velviria.almanac.main.utils.FloatWindowHelper
import com.velviria.almanac.main.utils.NotifyVoiceManager
import com.velviria.almanac.util.DelayedActions
import com.velviria.almanac.util.FloatPermission
import com.velviria.almanac.util.MediaPlayerUtil

import io.github.douglasjunior.androidSimpleTooltip.SimpleTooltip

import oms.mmc.util.LogUtil

abstract class BaseRemindActivity<T: ViewBinding> : BindingBaseUI<T>() {

    /**
     * Shared by playMusic and stopMusic, and released in onDestroy after super.onDestroy()
     * returns.
     */
    protected var mediaPlayerUtil = MediaPlayerUtil()

    /**
     * Only subclasses read or write this flag to track whether the reminder sound is on; this
     * class never reads it.
     */
    protected var isVoiceOpen = true

    /**
     * Built lazily by showToolTip and kept for the activity's lifetime, so the anchor view and
     * content from the first build stay fixed.
     */
    private var tooltip: SimpleTooltip? = null

    /**
     * 播放声音
     */
    protected fun playMusic() {
        val obj = NotifyVoiceManager.getNotifyVoice(this,getType())
        // Entries with id -1 get no source. Otherwise a blank file counts as absent, so an entry
        // with file " " and a set url plays the url.
        val file = obj?.takeIf { it.id != -1 }?.let {  it.file.takeUnless{it.isNullOrBlank()} ?: it.url }
        // Ids -1 and -2 play nothing here, and -1 runs a delayed action instead. Any other id,
        // including a null entry, reaches the play call.
        if(obj?.id == -1){
            DelayedActions.execute(this, 300)
        }else if(obj?.id == -2){

        }else{
            mediaPlayerUtil.play(this, file,0,false)
        }
    }

    protected fun stopMusic(){
        mediaPlayerUtil.stop()
    }

    /**
     * Without overlay permission it requests permission, opens the guide screen and shows the hint
     * on view. With permission it hides the hint and shows the floating window.
     */
    protected fun setFloatWindow(view:View){
        if (!FloatPermission.hasPermission(this,false)) {
            FloatPermission.requestPermission(this)
            startActivity(Intent(this,FloatGuideActivity::class.java))
            showToolTip(view)
        } else {
            dismissToolTip()
            FloatWindowHelper.getInstance().show()
        }
    }

    override fun initBinding(binding: T) {
    }

    protected fun dismissToolTip(){
        // Comparing to true makes a null tooltip count as not showing.
        if(tooltip?.isShowing() == true)
            tooltip?.dismiss()
    }

    fun showToolTip(anchorView: View) {
        // Posting to the anchor's queue runs the build after pending layout, so the anchor has a
        // position when the tooltip is placed.
        anchorView.post {
            // A fresh content view is made on every call, but the builder only uses it the first
            // time.
            var content = TextView(this).apply {
                textSize = 13f
                setTextColor(Color.WHITE)
                setPadding(12f.dp2px(), 5f.dp2px(), 12f.dp2px(), 5f.dp2px())
                setBackgroundResource(R.drawable.main_bg_tooltip)
            }
            // Errors from building or showing the tooltip are logged instead of propagating.
            try {
                if(tooltip == null) {
                    tooltip = SimpleTooltip.Builder(this).anchorView(anchorView).gravity(Gravity.BOTTOM)
                        .text(resources.getString(R.string.app_window_float_tip))
                        .arrowColor(Color.parseColor("#66000000"))
                        .backgroundColor(Color.parseColor("#66000000"))
                        .margin(12f.dp2px())
                        .arrowWidth(12f.dp2px())
                        .arrowHeight(9f.dp2px())
                        .padding(2)
                        .contentView(content)
                        .dismissOnOutsideTouch(false)
                        .onDismissListener {}
                        .animated(false)
                        .dismissOnInsideTouch(true)
                        .build()
                }
                tooltip?.show()
            }catch (e:Exception){
                LogUtil.d(e.message,e)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Added before super.onCreate so the window has them from the start. They let the screen
        // appear over the keyguard, switch the display on and keep it on while visible.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED or
                    WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD or
                    WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON or
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        super.onCreate(savedInstanceState)
        // From API 27 the Activity methods are used as well, because the window flags for this are
        // deprecated there.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setShowWhenLocked(true)
            setTurnScreenOn(true)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        mediaPlayerUtil.release()
        // Cleanup after the player release is wrapped so an exception cannot escape onDestroy.
        try {
            dismissToolTip()
            val notificationManagerCompat = NotificationManagerCompat.from(this)
            notificationManagerCompat.cancel(1001)
        }catch (e:Exception){

        }
    }

    /**
     * Subclasses return the reminder kind that playMusic uses to look up the sound entry.
     */
    abstract fun getType():Int

    override fun onStop() {
        super.onStop()
        // Sound stops as soon as the screen is no longer visible, not only on destroy.
        stopMusic()
    }
}
