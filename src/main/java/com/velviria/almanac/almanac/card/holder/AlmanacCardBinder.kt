/*
 * Item binder for the 黄历 mode card: inflates its layout through view binding for a list item of
 * type AlmanacCardItem.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.databinding.AlmanacItemCardHuangliModeBinding
import model.ratio.Ratio as CardItem

/**
 * 黄历模式卡片
 */
class AlmanacCardBinder : ViewBindingItemBinderV2<AlmanacCardBinder.AlmanacCardItem, AlmanacItemCardHuangliModeBinding>() {

    class AlmanacCardItem(ratio: Float = 0f) : CardItem(ratio)

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): AlmanacItemCardHuangliModeBinding {
        /**
         * parent only supplies layout params; the view is returned unattached.
         */
        return AlmanacItemCardHuangliModeBinding.inflate(inflater, parent, false)
    }
}
