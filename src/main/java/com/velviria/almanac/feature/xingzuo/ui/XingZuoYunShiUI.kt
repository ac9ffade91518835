/*
 * Full-screen activity that inflates its layout, sets the day status, finishes on the title bar's
 * left icon and places XingZuoMainFm in the frame container.
 */
package com.velviria.almanac.feature.xingzuo.ui

import android.os.Bundle
import com.velviria.almanac.base.activity.FullUI
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.XingzuoUiYunshiBinding
import com.velviria.almanac.feature.xingzuo.fm.XingZuoMainFm

/**
 * 星座运势界面
 */
class XingZuoYunShiUI : FullUI() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding = XingzuoUiYunshiBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setDayStatus()
        binding.vTitleBar.setLeftIconClick { finish() }
        // Allowing state loss lets the replace commit even after the activity's state was saved.
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, XingZuoMainFm())
            .commitAllowingStateLoss()
    }

}
