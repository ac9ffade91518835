/*
 * Shows one almanac card with four direction strings taken from AlmanacData. The card's labels are
 * tinted red on holidays and special days and green on other days. onCreateViewHolder wraps the
 * inflated layout in a RecyclerHolder, and onBindViewHolder casts holder.binding back to that
 * layout type. Tapping the card sends two tracking events and then opens today's almanac for the
 * item's solar date.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat

import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcHlLuopanCardBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacCalendar
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData

import app.push.VipHelper
import app.urls.EventTracker
import app.urls.EventTracker2
import model.ratio.Ratio

/**
 * 黄历-卡片-罗盘
 */
class LuopanCardBinder : ItemViewBinder<LuopanCardBinder.LuopanItem, RecyclerHolder>() {

    /**
     * Overwritten on every bind, so with several Luopan cards on screen it refers only to the last
     * one bound.
     */
    private var boundHolder: RecyclerHolder? = null

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = AlcHlLuopanCardBinding.inflate(inflater, parent, false)
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: LuopanItem) {
        // Holders must come from this binder's onCreateViewHolder; any other binding type throws
        // ClassCastException here.
        val binding = (holder.binding as AlcHlLuopanCardBinding)
        val resources = holder.itemView.resources
        boundHolder = holder
        // Precondition: the item needs non-null almanacData, so a LuopanItem built with the
        // default null throws here.
        val almanacData = item.almanacData!!
        // isHoliday counts only when isTiaoXiu is false, while isPublicHoliday or a caiTuId
        // accepted by isSpecialDay is enough on its own; for example, isHoliday and isTiaoXiu both
        // true with the rest false gives green.
        val isHoliday = (almanacData.isHoliday && !almanacData.isTiaoXiu) || almanacData.isPublicHoliday || AlmanacCalendar.isSpecialDay(almanacData.caiTuId)
        val drawable = if (isHoliday) {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.alc_hl_gradient_circle_red)
        } else {
            ContextCompat.getDrawable(holder.itemView.context, R.drawable.alc_hl_gradient_circle_green)
        }
        // The same Drawable object goes to all four labels, so they always share one colour.
        binding.alcCardLuopanXiLabel.background = drawable
        binding.alcCardLuopanCaiLabel.background = drawable
        binding.alcCardLuopanGuiLabel.background = drawable
        binding.alcCardLuopanShengLabel.background = drawable

        binding.alcCardLuopanXi.text = almanacData.xishenfwStr
        binding.alcCardLuopanCai.text = almanacData.caishenfwStr
        binding.alcCardLuopanGui.text = almanacData.guishenfwStr
        binding.alcCardLuopanSheng.text = almanacData.shengmenfwStr

        // Set again on every bind so the click uses the current holder and item rather than stale
        // ones.
        binding.alcLuopanCard.setOnClickListener { view ->
            onCardClick(holder, item, view)
        }
    }

    private fun onCardClick(holder: RecyclerHolder, module: LuopanItem, view: View) {
        EventTracker2.onLuopanClick(holder.context)
        EventTracker.logEvent(holder.context, "V543_huangli_luopan")
        // Logging happens before navigation, and !! again requires almanacData to be non-null.
        VipHelper.openAlmanacToday(holder.context, module.almanacData!!.solar)
    }

    class LuopanItem(
        val almanacData: AlmanacData? = null,
        ratio: Float = 0f,
    ) : Ratio(ratio)
}
