/*
 * Shows a compass intro screen that only displays the compass and does not respond to touch or
 * pinch input. start passes a non-null Compass under the "Data" key, and initViews reads it back
 * from that key and hands it to CompassIntroVm. The view model's currentCompassBitmap feeds images
 * into the compass view. A pay broadcast whose module name is "vip" calls onVipPay on the view
 * model.
 */
package com.velviria.almanac.almanac.luopan.activity

import app.urls.EventTracker
import android.content.Context
import android.content.Intent
import android.view.ViewTreeObserver
import androidx.activity.viewModels
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacActivityCompassIntroBinding
import com.velviria.almanac.almanac.luopan.vm.CompassIntroVm
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.bean.Compass
import com.velviria.almanac.broadcast.BroadcastManager

/**
 * 罗盘说明页.
 */
class CompassIntroActivity : BindingBaseUI<AlmanacActivityCompassIntroBinding>() {

    companion object {
        /**
         * 启动罗盘说明页.
         */
        fun start(context: Context, compass: Compass?) {
            // A null compass opens no screen.
            compass ?: return
            val intent = Intent(context, CompassIntroActivity::class.java)
            intent.putExtra("Data", compass)
            context.startActivity(intent)
        }
    }

    private val viewModel: CompassIntroVm by viewModels()

    override fun initBinding(binding: AlmanacActivityCompassIntroBinding) {
        binding.vm = viewModel
        binding.titleBar.setLeftIconClick {
            finish()
        }
    }

    override fun initViews() {
        EventTracker.onEvent(this, "V550_luopan_shuoming")
        val vCompassView = viewBinding.vCompassView
        vCompassView.setIsNeedHandleTouchEvent(false)
        vCompassView.setIsNeedHandleScaleEvent(false)
        vCompassView.setOpenBaseLine(false)
        // Lay out the compass once the view has been measured
        vCompassView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                // Global layout can fire before the view has a size, so setup waits for a nonzero
                // width; removing the listener afterwards makes this run only once.
                if (vCompassView.width > 0) {
                    vCompassView.setupLayout(
                        vCompassView.width,
                        vCompassView.height,
                        0,
                        vCompassView.height
                    )
                    val scale = 1.2750001f
                    vCompassView.zoomAndRecenter(scale)
                    vCompassView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            }
        })
        viewModel.currentCompassBitmap.observe(this) { bitmap ->
            vCompassView.setCompassImage(bitmap, R.drawable.default_image_circle, false)
            // This uses the same scale as the first layout, so each new bitmap keeps the same
            // zoom.
            vCompassView.zoomAndRecenter(1.2750001f)
        }
        BroadcastManager.registerPayBroadcast(this) {
            if (it.payModule?.name == "vip") {
                viewModel.onVipPay()
            }
        }
        // Without the extra, setCompass is never called, but the observers above stay registered.
        val compass = intent.getParcelableExtra<Compass>("Data") ?: return
        viewModel.setCompass(compass)
    }
}
