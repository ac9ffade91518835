/*
 * Shows the first ad of a block in the title bar's news image and wires its clicks to
 * AdBlockClick. The view is sized from the ad's width and height, converted to pixels. A null or
 * empty ad list leaves the view untouched.
 */
package com.velviria.almanac.perpetualcalendar

import android.view.View
import display.DensityUtil as DensityUtil2
import com.velviria.almanac.base.databinding.BaseTitleMainBinding
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.glide.loadImage
import oms.mmc.repository.dto.model.AdBlockModel

internal class AdBlockListener(
    val binding: BaseTitleMainBinding,
    val fragment: CalendarFragment,
) : (AdBlockModel) -> Unit {
    override fun invoke(model: AdBlockModel) {
        val adList = model.adList ?: return
        if (adList.isEmpty()) {
            return
        }
        val adContentModel = adList[0]
        // The params are changed and then assigned back, so the view picks up the new size on its
        // next layout.
        val layoutParams = binding.ivNews.layoutParams
        layoutParams.width = DensityUtil2.toPx(adContentModel.width)
        layoutParams.height = DensityUtil2.toPx(adContentModel.height)
        binding.ivNews.layoutParams = layoutParams
        // An ad without an image URL hides the view, but its size and click listener are still
        // set.
        binding.ivNews.visibility =
            if (adContentModel.img.isNullOrEmpty()) View.GONE else View.VISIBLE
        binding.ivNews.loadImage(adContentModel.img ?: "")
        binding.ivNews.setClickListener(AdBlockClick(fragment, model, adContentModel))
    }
}
