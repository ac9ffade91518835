/*
 * Shows a half-transparent guide overlay. It logs a show event chosen by the TYPE extra, plays a
 * finger-swipe SVGA animation, and closes on any tap on the root layout.
 */
package com.velviria.almanac.main

import app.urls.EventTracker
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadSvga
import com.velviria.almanac.main.databinding.MainActivityFloatGuideBinding

/**
 * 浮层引导页
 *
 */
class FloatGuideActivity : BindingBaseUI<MainActivityFloatGuideBinding>() {


    override fun initBinding(binding: MainActivityFloatGuideBinding) {
    }

    override fun initViews() {

        // TYPE 1 and 2 log different events; a missing extra (default 0) or any other value logs
        // nothing.
        when (intent.getIntExtra("TYPE", 0)) {
            1 -> {
                EventTracker.onEvent(this, "Main_floating_show")
            }
            2 -> {
                EventTracker.onEvent(this, "Guide_floating_show")
            }
        }

        viewBinding.clRoot.onClick {
            finish()
        }

        viewBinding.ivFinger.loadSvga("base_finger_swipe.svga")
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The ARGB colour string has alpha 0x80, giving roughly half-opaque black behind the
        // content.
        window.setBackgroundDrawable(ColorDrawable(Color.parseColor("#80000000")))

        ToastUtils.setImmersive(this, true)
    }
}
