/*
 * Declares two view-binding item binders that only supply their layout inflation. The outer one
 * inflates the mode card for items of any type and keeps a mode-change callback and a mode-pick
 * callback, which is expected to return a Boolean.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.databinding.AlmanacItemCardHuangliModeBinding
import com.velviria.almanac.almanac.databinding.AlmanacItemModePickerCardBinding
import com.velviria.almanac.almanac.dialog.ModeData

/**
 * 黄历功能模式的卡片绑定器
 */
internal class HuangliModeCardBinder(
    internal val modeChangeCallback: (AlmanacMode) -> Unit,
    internal val modePickCallback: (AlmanacMode) -> Boolean,
) : ViewBindingItemBinderV2<Any, AlmanacItemCardHuangliModeBinding>() {
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) = AlmanacItemCardHuangliModeBinding.inflate(inflater, parent, false)

    /**
     * The nested binder inflates the mode-picker card for ModeData items. It is not an inner
     * class, so it cannot reach the outer callbacks.
     */
    internal class ModePickerCardBinder : ViewBindingItemBinderV2<ModeData, AlmanacItemModePickerCardBinding>() {
        override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup) = AlmanacItemModePickerCardBinding.inflate(inflater, parent, false)
    }
}
