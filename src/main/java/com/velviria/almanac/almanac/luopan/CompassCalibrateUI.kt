/*
 * Runs a timed calibration screen for the compass: a five-second countdown ticks every 300 ms and
 * writes a percentage into the progress text. When it ends, a completion message appears and the
 * finish button becomes visible, which closes the screen. The timer is started in onCreate and
 * cancelled in onDestroy.
 */
package com.velviria.almanac.almanac.luopan

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import com.velviria.almanac.activity.ThemeActionbarUI
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcActivityLuopanCalibrateBinding
import com.velviria.almanac.expansion.onClick as setOnClick
import app.urls.EventTracker

/**
 * Compass Calibrate UI
 *
 */
class CompassCalibrateUI : ThemeActionbarUI() {
    private lateinit var viewBinding: AlcActivityLuopanCalibrateBinding
    private var countDownTimer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.alc_activity_luopan_calibrate)
        setDayStatus()
        // The binding is attached to the already inflated content view, so it must come after
        // setContentView, or findViewById finds nothing to bind.
        viewBinding = AlcActivityLuopanCalibrateBinding.bind(findViewById(R.id.contentView))
        titleHelper?.run {
            setBackButton(true, 0)
            setTitleText(true, getString(R.string.almanac_luopan_calibrate))
        }

        viewBinding.btnFinish.setOnClick {
            finish()
        }

        // Progress is elapsed time as a share of 5000 ms, truncated: with 3500 ms left, (1 - 0.7)
        // * 100 gives 30%. Ticks may not land on 100%, and onFinish replaces the text anyway.
        countDownTimer = object : CountDownTimer(5000, 300) {
            override fun onTick(millisUntilFinished: Long) {
                viewBinding.tvProgress.text = String.format(
                    getString(R.string.almanac_compass_calibrating),
                    "${((1 - millisUntilFinished.toDouble() / 5000) * 100).toInt()}%"
                )
            }

            override fun onFinish() {
                viewBinding.tvProgress.text = getString(R.string.almanac_compass_calibrate_finish)
                viewBinding.btnFinish.visibility = View.VISIBLE
            }

        }
        countDownTimer?.start()
        EventTracker.onEvent(this, "V550_luopan_jiaozhun")
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops pending ticks and onFinish from writing to views after the activity is
        // gone.
        countDownTimer?.cancel()
    }

    companion object {
        /**
         * Opens the calibration screen with no extras.
         */
        fun start(context: Context) {
            val intent = Intent(context, CompassCalibrateUI::class.java)
            context.startActivity(intent)
        }
    }

}
