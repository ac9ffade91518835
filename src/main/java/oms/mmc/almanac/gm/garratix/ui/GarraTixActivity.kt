/*
 * Runs a fortune-stick drawing screen: a floating figure idles while a ready dialog, then possibly
 * a first-run guide dialog, opens the way to the draw, which starts from a tap on the shake button
 * or from device movement reported by the shake detector. The draw picks a number from 1 to 100,
 * plays sound and vibration, chains two animations and reveals the number; a tap on the drawn
 * stick then shrinks and moves the figure before opening the result screen with that number. The
 * isAniming flag is shared by these steps to block repeated draws and the back button while
 * animations run. Shake sensing starts in onResume, stops in onPause and also stops once a draw
 * begins.
 */
package oms.mmc.almanac.gm.garratix.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.PropertyValuesHolder
import android.os.Handler
import android.os.Vibrator
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.LinearInterpolator
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.ext.dp2px
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadGif
import com.velviria.almanac.glide.loadSvga
import com.velviria.almanac.util.SoundPlayer
import com.opensource.svgaplayer.SVGACallback
import app.urls.EventTracker
import kotlin.random.Random
import oms.mmc.almanac.gm.garratix.R
import oms.mmc.almanac.gm.garratix.databinding.GarratixActivityBinding
import oms.mmc.almanac.gm.garratix.dialog.ReadyDialog
import oms.mmc.almanac.gm.garratix.dialog.ShakeTipDialog
import oms.mmc.almanac.gm.garratix.util.ShakeDetector
import display.DensityUtil
import com.velviria.almanac.util.MmkvStore as PreferenceStore
import numeral.ChineseNumeralFormatter

class GarraTixActivity : BindingBaseUI<GarratixActivityBinding>() {

    /**
     * 摇一摇的震动器
     */
    private var mVibrator: Vibrator? = null

    /**
     * 摇一摇的管理者
     */
    private var shakeManager: ShakeDetector? = null

    /**
     * 音效播放管理器
     */
    private var soundPlayer: SoundPlayer? = null

    /**
     * 签文抽取结果
     */
    private var currentIndex = 0

    /**
     * 摇签动画中
     */
    private var isAniming = false

    /**
     * 是否开启了语音提示
     */
    private var isVoiceOpen = false

    /**
     * 是否显示了用户引导
     */
    private var isGuideShow = false

    /**
     * 是否为首次
     */
    private var isFirst = true

    /**
     * 引导弹窗
     */
    private var guideDialog: ShakeTipDialog? = null

    /**
     * Holds the endless float animator made by doResAnim, so that doFinishAnim can cancel it
     * before shrinking the figure.
     */
    private var guanyinAnim: ObjectAnimator? = null

    override fun initBinding(binding: GarratixActivityBinding) {
    }

    override fun initViews() {
        // 埋点
        EventTracker.trackPage(this, "V577_garratix_guanyin_main")
        // 界面视图初始化
        mVibrator = getSystemService(VIBRATOR_SERVICE) as Vibrator?
        isVoiceOpen = PreferenceStore.getBoolean("garratix_voice_open", true)
        // Only one sound is loaded, so it sits at index 0, the index that showShakeAnim plays.
        soundPlayer = SoundPlayer(this@GarraTixActivity, intArrayOf(R.raw.garratix_shake))
            .apply {
                setLoop(0, 0)
            }

        doResAnim(viewBinding.ivGuanYin)
        switchVoiceIcon()
        viewBinding.ivBird.loadGif("https://static.example/image/dd2533a7cd33e9bc20728c8b239191a8-750x200.gif")
        viewBinding.ivGuanYin.loadSvga("guanyin.svga")
        viewBinding.ivFly.loadGif("https://static.example/image/f0286b7ccdc6451ea782426f17f4cef5-750x400.gif")

        // The detector is only created here; listening is switched on in onResume, not in this
        // method.
        shakeManager = ShakeDetector(this@GarraTixActivity)

        // 注册监听器
        viewBinding.apply {
            titleBar.setLeftIconClick { onBackPressed() }
            // Toggles the voice flag, refreshes the icon and stores the choice, so the read in
            // this method restores it on the next visit.
            titleBar.setRightIconClick {
                isVoiceOpen = !isVoiceOpen
                switchVoiceIcon()
                PreferenceStore.put("garratix_voice_open", isVoiceOpen)
            }
            ivShake.onClick {
                EventTracker.trackEvent(
                    this@GarraTixActivity,
                    "V577_garratix_guanyin_begin",
                    "0"
                )
                showShakeAnim()
            }
        }

        // 展示求签准备弹窗
        showReady()

        // 摇一摇事件通知
        shakeManager?.setListener(object : ShakeDetector.ShakeListener {
            // Movement starts a draw only after showGuide has set isGuideShow, so movement while
            // the ready dialog is still open is ignored; showShakeAnim itself drops calls made
            // while a draw is running.
            override fun onMovement() {
                if (isGuideShow) {
                    showShakeAnim()
                }
            }

            // This callback only records an event and never starts a draw. isFirst keeps its
            // initial true only until showGuide runs, since both of that method's branches leave
            // it false.
            override fun onShake() {
                if (isFirst) {
                    EventTracker.trackEvent(
                        this@GarraTixActivity,
                        "V577_garratix_guanyin_begin_tips",
                        "1"
                    )
                } else {
                    EventTracker.trackEvent(
                        this@GarraTixActivity,
                        "V577_garratix_guanyin_begin",
                        "1"
                    )
                }
            }
        })
    }

    override fun onBackPressed() {
        // isAniming is true from the start of a draw until showQianIndex, and again from
        // doFinishAnim until the final move ends or is cancelled.
        if (isAniming) return
        super.onBackPressed()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Playback is stopped before the player is released.
        soundPlayer?.stopAll()
        soundPlayer?.release()
    }

    override fun onPause() {
        super.onPause()
        shakeManager?.stopListening()
    }

    override fun onResume() {
        super.onResume()
        shakeManager?.startListening()
    }

    /**
     * 观音像上下浮动的循环动画
     */
    fun doResAnim(animView: View) {
        // Uses a hardware layer for the view, since its translation is animated without end.
        animView.setLayerType(View.LAYER_TYPE_HARDWARE, null)
        // Each 3000 ms cycle runs through four linear 750 ms segments: 0 to -25 to 0 to 25 to 0
        // px. The first and last values match, so RESTART causes no jump. The first cycle waits
        // 1000 ms.
        guanyinAnim = ObjectAnimator.ofFloat(
            animView,
            View.TRANSLATION_Y,
            0f, -25f, 0f, 25f, 0f
        )
            .apply {
                duration = 3000
                repeatMode = ObjectAnimator.RESTART
                repeatCount = ObjectAnimator.INFINITE
                interpolator = LinearInterpolator()
                startDelay = 1000
                start()
            }
    }

    /**
     * 展示求签准备弹框
     */
    private fun showReady() {
        ReadyDialog().let { dialog ->
            dialog.onConfirmClickListener = View.OnClickListener {
                // 展示引导弹框
                if (!isDestroyed) showGuide()
            }
            // showNow commits the dialog right away. Its confirm button goes on to showGuide only
            // if the activity still exists.
            dialog.showNow(supportFragmentManager)
        }
    }

    /**
     * 展示引导弹框
     */
    private fun showGuide() {
        // Set before the first-run check, so movement can start a draw whether or not the guide
        // dialog appears.
        isGuideShow = true
        val appPreference = PreferenceStore
        isFirst = appPreference.getBoolean("garratix_is_first", true)
        // The stored flag is written false at once, so the guide shows only while that stored
        // value is missing or true. Later visits show no dialog, and the user starts by moving the
        // device or tapping.
        if (isFirst) {
            // 首次进入，展示弹窗
            appPreference.put("garratix_is_first", false)
            isFirst = false
            // The dialog is kept in a field so that showShakeAnim can dismiss it when a draw
            // starts by any route.
            if (guideDialog == null) {
                guideDialog = ShakeTipDialog()
            }
            guideDialog?.let { dialog ->
                dialog.onConfirmClickListener = View.OnClickListener {
                    EventTracker.trackEvent(
                        this@GarraTixActivity,
                        "V577_garratix_guanyin_begin_tips",
                        "0"
                    )
                    showShakeAnim()
                }
                dialog.showNow(supportFragmentManager)
            }
        }
    }

    /**
     * 展示摇签动画
     */
    private fun showShakeAnim() {
        if (isAniming) return

        if (isVoiceOpen) {
            soundPlayer?.play(0, 1f)
        }
        // 停止物理感应
        shakeManager?.stopListening()
        // 关闭引导弹窗
        guideDialog?.dismiss()
        // 隐藏摇签按钮，显示摇签区域
        viewBinding.let { view ->
            view.ivShake.visibility = View.GONE
            view.clShake.visibility = View.VISIBLE
        }
        isAniming = true
        // 抽取签号
        currentIndex = Random.nextInt(1, 101)
        viewBinding.tvNum.text = "第${ChineseNumeralFormatter.toChineseNumeral(currentIndex)}籤"
        viewBinding.ivAnim.let {
            // The callback is set before loadSvga so that the end of the shake animation is
            // caught.
            it.callback = object : SVGACallback {
                override fun onFinished() {
                    viewBinding.let { view ->
                        view.ivAnim.visibility = View.GONE
                        view.ivAnim1.visibility = View.VISIBLE
                        view.ivLight.visibility = View.VISIBLE
                        view.ivLightSpot.visibility = View.VISIBLE
                        view.ivLight.loadSvga("garratix_light.svga")
                        view.ivAnim1.loadSvga("garratix_qian.svga")
                        view.ivLightSpot.loadGif("https://static.example/image/01b65741e06cbedc201fb042f960e870-750x700.gif")
                    }
                    // After the stick and light animations start, the number is revealed 1000 ms
                    // later.
                    Handler().postDelayed({ showQianIndex() }, 1000)
                }

                override fun onPause() {}
                override fun onRepeat() {}
                override fun onStep(frame: Int, percentage: Double) {}
            }
            it.loadSvga("garratix_shake.svga")
        }
        // The first entry is an initial off time, so the device stays still for 200 ms and
        // vibrates for 100 ms, ten times over for 3000 ms in all; -1 means the pattern plays once.
        mVibrator?.vibrate(
            longArrayOf(
                200, 100, 200, 100, 200, 100,
                200, 100, 200, 100, 200, 100,
                200, 100, 200, 100, 200, 100,
                200, 100
            ), -1
        )
    }

    /**
     * 展示签文序号
     */
    private fun showQianIndex() {
        // Clears the flag so that back works again; with the shake button hidden and sensing
        // stopped, a tap on the drawn stick is the only way to go on.
        isAniming = false
        val animation = AnimationUtils.loadAnimation(this, R.anim.fade_in)
        viewBinding.apply {
            tvNum.visibility = View.VISIBLE
            tvNum.startAnimation(animation)
            // Hides the shake area and makes animView twice the screen width and twice the
            // container height before the closing animation.
            ivAnim1.onClick {
                clShake.visibility = View.GONE
                animView.visibility = View.VISIBLE
                var params = animView.layoutParams
                params.width = DensityUtil.getScreenWidth() * 2
                params.height = clContainer.height * 2
                animView.layoutParams = params
                doFinishAnim()
            }
        }
    }

    /**
     * 结束动画：播放过场动画并缩小观音像
     */
    private fun doFinishAnim() {
        // Cancelling stops the float and leaves translationY wherever it was at that moment.
        guanyinAnim?.cancel()
        val wAvatar = viewBinding.clContainer.width
        // The container width and its height less 60 dp are passed to animView.start.
        val hAvatar = viewBinding.clContainer.height - 60f.dp2px()
        viewBinding.animView.let {
            it.visibility = View.VISIBLE
            // The move in translateAvatar waits for the end of animView's animation, while the
            // 1500 ms shrink runs alongside it.
            it.animationListener = (object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    translateAvatar()
                }
            })
            it.start(wAvatar.toFloat(), hAvatar.toFloat())
        }
        // Set again so that back stays blocked until the final move ends or is cancelled.
        isAniming = true
        val animX = ObjectAnimator.ofFloat(
            viewBinding.ivGuanYin,
            View.SCALE_X,
            1f,
            0.4f
        )
        val animY = ObjectAnimator.ofFloat(
            viewBinding.ivGuanYin,
            View.SCALE_Y,
            1f,
            0.4f
        )
        AnimatorSet().let {
            it.duration = 1500
            it.playTogether(animX, animY)
            it.start()
        }
    }

    /**
     * 将观音像移到左上角，结束后打开解签页
     */
    private fun translateAvatar() {
        // Offsets are 40% of the figure's size. For a 500 by 600 px view, it moves 200 px left and
        // 240 px minus 40 dp up.
        val translateX = viewBinding.ivGuanYin.width * 0.4f
        val translateY = viewBinding.ivGuanYin.height * 0.4f - 40f.dp2px()
        val xHolder = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_X,
            0f,
            -translateX
        )
        val yHolder = PropertyValuesHolder.ofFloat(
            View.TRANSLATION_Y,
            0f,
            -translateY
        )
        val animator1 = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.ivGuanYin, xHolder, yHolder
        )
        // Both animators use the same holders, so animView moves by the same offsets as the
        // figure.
        val animator2 = ObjectAnimator.ofPropertyValuesHolder(
            viewBinding.animView, xHolder, yHolder
        )
        animator1.interpolator = LinearInterpolator()
        animator2.interpolator = LinearInterpolator()
        AnimatorSet().let {
            it.duration = 1000
            it.playTogether(animator1, animator2)
            it.addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {
                }

                // Opens the result screen with the drawn number, closes this screen and fades the
                // new one in.
                override fun onAnimationEnd(animation: Animator) {
                    isAniming = false
                    JieQianActivity.start(this@GarraTixActivity, currentIndex)
                    finish()
                    overridePendingTransition(R.anim.fade_in, 0)
                }

                // A cancelled move clears the flag but opens no result screen.
                override fun onAnimationCancel(animation: Animator) {
                    isAniming = false
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            it.start()
        }
    }

    /**
     * 切换语音播报按钮
     */
    private fun switchVoiceIcon() {
        // Called once at start and on every toggle, so the icon always matches isVoiceOpen.
        if (isVoiceOpen) {
            viewBinding.titleBar.setRightIcon(R.drawable.garratix_icon_voice_on)
        } else {
            viewBinding.titleBar.setRightIcon(R.drawable.garratix_icon_voice_off)
        }
    }
}
