/*
 * A bottom dialog that draws a random lot numbered 1 to 100 when the user taps a button or shakes
 * the phone. initViews starts the floating animation, the sound player, the images and the shake
 * detector. Both triggers lead to showShakeAnim, and the isAniming flag lets only one draw run at
 * a time. When the shake SVGA finishes, the lot animation plays, and a second later showQianIndex
 * shows the number. Tapping ivAnim1 then clears the flag and passes currentIndex to
 * onShakeFinishListener, while shake listening follows onResume/onPause and is also stopped when a
 * draw starts.
 */
package oms.mmc.almanac.gm.garratix.dialog

import app.urls.EventTracker
import android.animation.ObjectAnimator
import android.annotation.SuppressLint
import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Vibrator
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager.LayoutParams
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.fragment.BaseBindingDialog
import com.velviria.almanac.glide.load
import com.velviria.almanac.glide.svgaDefault
import com.velviria.almanac.util.SoundPlayer
import com.opensource.svgaplayer.SVGACallback
import kotlin.random.Random
import oms.mmc.almanac.gm.garratix.R
import oms.mmc.almanac.gm.garratix.databinding.GarratixDialogShakeBinding
import oms.mmc.almanac.gm.garratix.util.ShakeDetector
import display.DensityUtil
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import numeral.ChineseNumeralFormatter

class ShakeQianDialog : BaseBindingDialog<GarratixDialogShakeBinding>() {

    /**
     * Set in showShakeAnim and cleared only by the ivAnim1 tap, so it also blocks a new draw while
     * a result is on screen.
     */
    private var isAniming = false  // 动画是否播放中
    private var currentIndex = 0   // 当前灵签的下标
    private var shakeManager: ShakeDetector? = null
    private var soundPlayer: SoundPlayer? = null
    /**
     * Read from preferences in initViews, defaulting to on, and checked only when a draw starts to
     * decide whether the shake sound plays.
     */
    private var isVoiceOpen = false  // 语音开关
    private var mVibrator: Vibrator? = null

    /**
     * Called with currentIndex, which is always in 1..100, once the user taps the drawn lot.
     */
    var onShakeFinishListener: ShakeFinishListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireActivity(), R.style.AlcDialog_Bottom)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.window?.decorView?.setPadding(0, 0, 0, 0)
        dialog.window?.attributes?.apply {
            width = LayoutParams.MATCH_PARENT
            // Height is 85% of the screen, for example 2000 px high gives 1700 px, and the window
            // is pinned to the bottom.
            height = (DensityUtil.getScreenHeight(dialog.context) * 0.85f).toInt()
            gravity = Gravity.BOTTOM
            dialog.window!!.attributes = this
        }
        // The dialog starts non-cancelable; showQianIndex is the only place that makes it
        // cancelable.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    /**
     * Stops and frees the looping sound player; the dialog does not use it after this.
     */
    override fun onDestroy() {
        super.onDestroy()
        soundPlayer?.stopAll()
        soundPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        // Pausing the detector keeps a shake in the background from starting a draw; onResume
        // restarts it.
        shakeManager?.stopListening()
    }

    override fun onResume() {
        super.onResume()
        shakeManager?.startListening()
    }

    override fun initViews(binding: GarratixDialogShakeBinding) {
        mVibrator = context?.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator?

        isVoiceOpen = PreferenceStore.getBoolean("garratix_voice_open", true)

        // Starts the endless vertical bob of the Guanyin view before its SVGA is loaded.
        doResAnim(binding.ivGuanYin)
        switchVoiceIcon()
        // 观音动画
        binding.ivGuanYin.svgaDefault("guanyin.svga")

        // 摇铃声音
        soundPlayer = SoundPlayer(context, intArrayOf(R.raw.garratix_shake))
        // Loops the first (only) sound, garratix_shake.
        soundPlayer?.setLoop(0, 0)
        binding.ivFly.load("https://cdn.example/image/f0286b7ccdc6451ea782426f17f4cef5-750x400.gif")
        binding.ivBird.load("https://cdn.example/image/dd2533a7cd33e9bc20728c8b239191a8-750x200.gif")

        shakeManager = ShakeDetector(context)

        binding.ivClose.setOnClickListener { dismiss() }
        // The toggle changes only the in-memory flag; nothing here writes "garratix_voice_open"
        // back to preferences.
        binding.ivVoice.setOnClickListener { isVoiceOpen = !isVoiceOpen; switchVoiceIcon() }
        binding.ivShake.onClick {
            showShakeAnim(true)
        }

        // Only onMovement starts a draw; onShake is left empty.
        shakeManager?.setListener(object : ShakeDetector.ShakeListener {
            override fun onShake() {
            }

            override fun onMovement() {
                showShakeAnim()  // 摇动手机方式进行摇奖
            }
        })
    }

    // 声音开关图标切换
    private fun switchVoiceIcon() {
        if (isVoiceOpen) {
            getViewBinding()?.ivVoice?.setImageResource(R.drawable.garratix_icon_voice_on)
        } else {
            getViewBinding()?.ivVoice?.setImageResource(R.drawable.garratix_icon_voice_off)
        }
    }

    // 显示摇签动画
    @SuppressLint("MissingPermission")
    private fun showShakeAnim(isByClick: Boolean = false) {
        // Re-entry guard: further taps or shakes are ignored until the result tap resets the flag.
        if (isAniming) return
        isAniming = true

        // 事件统计
        // 埋点
        EventTracker.onEvent(context, "V577_garratix_explain_begin", if (isByClick) "0" else "1")

        // 暂停摇一摇检测
        shakeManager?.stopListening()
        if (isVoiceOpen) {
            soundPlayer?.play(0, 1.0f)  // 播放音频
        }
        setCancelable(false)
        getViewBinding()?.ivShake?.visibility = View.GONE
        getViewBinding()?.clShake?.visibility = View.VISIBLE
        // The upper bound is exclusive, so the index is 1..100, chosen before the animation so the
        // text is ready when it is revealed.
        currentIndex = Random.nextInt(1, 101)
        getViewBinding()?.tvNum?.text = "第${ChineseNumeralFormatter.toChineseNumeral(currentIndex)}籤"  // 显示签文下标
        getViewBinding()?.ivAnim?.callback = object : SVGACallback {
            override fun onPause() {}
            override fun onFinished() {
                getViewBinding()?.ivAnim?.visibility = View.GONE
                getViewBinding()?.ivAnim1?.visibility = View.VISIBLE
                getViewBinding()?.ivLight?.visibility = View.VISIBLE
                getViewBinding()?.ivLightSpot?.visibility = View.VISIBLE
                getViewBinding()?.ivLight?.svgaDefault("garratix_light.svga")  // 播放光线效果
                getViewBinding()?.ivAnim1?.svgaDefault("garratix_qian.svga")  // 播放抽签动画
                getViewBinding()?.ivLightSpot?.load("https://cdn.example/image/01b65741e06cbedc201fb042f960e870-750x700.gif")
                // Waits one second after the light and lot animations start, and isAdded skips the
                // reveal if the fragment was detached in the meantime.
                Handler().postDelayed({
                    if (isAdded) showQianIndex()  // 显示签号
                }, 1000)
            }

            override fun onRepeat() {}
            override fun onStep(currentFrame: Int, percentage: Double) {}
        }
        // The callback is attached before playback starts so onFinished is not missed; the
        // vibration pattern below alternates 200 ms pauses with 100 ms pulses, ten times, about 3
        // seconds in total, with -1 meaning no repeat.
        getViewBinding()?.ivAnim?.svgaDefault("garratix_shake.svga")  // 摇签动画
        // 震动振幅  停，动/毫秒
        mVibrator?.vibrate(longArrayOf(200, 100, 200, 100, 200, 100, 200, 100, 200, 100, 200, 100, 200, 100, 200, 100, 200, 100, 200, 100), -1);
    }

    // 显示摇签的下标
    private fun showQianIndex() {
        // From here back and outside taps can close the dialog, even though isAniming is still
        // true.
        setCancelable(true)
        val fadeAnim: Animation = AnimationUtils.loadAnimation(context, R.anim.fade_in)
        getViewBinding()?.tvNum?.visibility = View.VISIBLE
        getViewBinding()?.tvNum?.startAnimation(fadeAnim)

        // The tap ends the draw; shake listening is not restarted here, only by onResume.
        getViewBinding()?.ivAnim1?.onClick {
            isAniming = false
            onShakeFinishListener?.onFinish(currentIndex)
        }
    }

    // 上下晃动
    fun doResAnim(animView: View) {
        animView.setLayerType(View.LAYER_TYPE_HARDWARE, null)

        // Keyframes in pixels: up 25, back, down 25, back, each segment taking 750 ms of the 3000
        // ms cycle at constant speed, starting after a 1 s delay.
        val anim = ObjectAnimator.ofFloat(
            animView,
            View.TRANSLATION_Y,
            0f,
            -25f,
            0f,
            25f,
            0f
        )
        anim.duration = 3000
        anim.repeatMode = ObjectAnimator.RESTART
        anim.repeatCount = ObjectAnimator.INFINITE
        anim.interpolator = LinearInterpolator()
        anim.startDelay = 1000
        anim.start()
    }

    companion object {
        fun createInstance(): ShakeQianDialog {
            return ShakeQianDialog()
        }
    }

    interface ShakeFinishListener {
        fun onFinish(index: Int)
    }
}
