/*
 * Hosts GarraTixMainOldFm in the frameLayout container under a title bar whose back icon closes
 * the screen and whose right menu opens MyGarraTixActivity.
 */
package com.velviria.almanac.feature.garratix.ui

import android.os.Bundle
import com.velviria.almanac.base.activity.FullUI
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.GarratixUiMainBinding
import com.velviria.almanac.feature.garratix.fragment.GarraTixMainOldFm

class GarraTixMainActivity : FullUI() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setDayStatus()
        val binding = GarratixUiMainBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.vTitleBar.setLeftIconClick { finish() }
        binding.vTitleBar.setRightMenuClick { MyGarraTixActivity.start(it.context) }
        // Commits even after state has been saved, accepting that this replacement may be missing
        // from saved state instead of throwing.
        supportFragmentManager
            .beginTransaction()
            .replace(R.id.frameLayout, GarraTixMainOldFm())
            .commitAllowingStateLoss()
    }
}
