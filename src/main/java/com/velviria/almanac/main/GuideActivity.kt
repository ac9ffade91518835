/*
 * Hosts the guide screen on AppActivityGuideBinding; on creation it only switches the window to
 * immersive mode through ToastUtils and leaves binding setup empty.
 */
package com.velviria.almanac.main

import android.net.Uri
import android.os.Bundle
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.main.databinding.AppActivityGuideBinding

class GuideActivity : BindingBaseUI<AppActivityGuideBinding>() {

    companion object {
        /**
         * A public key string whose value equals its own name.
         */
        const val GUIDE_SHOWED = "GUIDE_SHOWED"
    }

    private var uri: Uri? = null
    private var guideDrawables: MutableList<Int> = ArrayList()

    override fun initBinding(binding: AppActivityGuideBinding) {
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ToastUtils.setImmersive(this, true)
    }

}
