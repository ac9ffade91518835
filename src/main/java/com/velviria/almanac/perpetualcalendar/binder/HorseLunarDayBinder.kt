/*
 * Fills a single day card from AlmanacData: the Gregorian date with the weekday in red, the lunar
 * date with the month marked big or small, the cyclical year, month and day strings, the Hijri
 * date, and the yi and ji lists. An optional ad block supplies its first ad as an image that logs
 * an event and opens a module when tapped. The image is hidden when there is no block, no first
 * ad, or a blank image.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import app.push.ModuleRouter
import app.urls.EventTracker
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.expansion.SpannableTextUtils
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockHorseLunarBinding
import com.velviria.almanac.util.res.AlmanacTextUtils
import numeral.ChineseNumeralFormatter
import oms.mmc.repository.dto.model.AdBlockModel

class HorseLunarDayBinder : ViewBindingItemBinderV2<HorseLunarDayBinder.HorseLunarDayBinderData, CalendarBlockHorseLunarBinding>() {

    override fun onBindViewHolder(binding: CalendarBlockHorseLunarBinding, data: HorseLunarDayBinderData, holder: RecyclerHolder) {
        val almanacData = data.almanacData

        // The +1 turns the zero-based solarMonth into the month shown, so a stored 0 is displayed
        // as 1.
        binding.tvDate.text = holder.getString(
            R.string.calendar_horse_solar, almanacData.solarYear, almanacData.solarMonth + 1, almanacData.solarDay
        )
        SpannableTextUtils.appendColorText(binding.tvDate, "\t" + almanacData.weekCNStr, Color.parseColor("#B0230F"))

        // 农历月大小
        val lunarDaysInMonth = LunarCalendarUtils.daysInLunarMonth(almanacData.lunarYear, almanacData.lunarMonth)
        // Any month longer than 29 days, that is a 30-day month, is labelled 大; a 29-day month is
        // labelled 小.
        val lunarMonthSize = if (lunarDaysInMonth > 29) "大" else "小"
        binding.tvLunarDate.text = holder.getString(
            R.string.calendar_horse_lunar,
            ChineseNumeralFormatter.digitsToChinese(almanacData.lunarYear),
            almanacData.lunarMonthStr,
            lunarMonthSize,
            almanacData.lunarDayStr,
        )

        binding.tvTime.text = holder.getString(
            R.string.alc_yueli_gz,
            almanacData.cyclicalYearStr,
            almanacData.cyclicalMonthStr,
            AlmanacTextUtils.removeSpaces(almanacData.cyclicalDayStr)
        )

        val islamDate = AlmanacDataManager.getHijriCalendar(almanacData.solar)
        // The month name is looked up only for values 1 to 12, indexing hijriMonthNames from zero,
        // so month 1 reads entry 0. Any other value gives an empty suffix instead of an
        // out-of-range index.
        binding.tvIslamDate.text = holder.getString(
            R.string.calendar_horse_islam,
            islamDate.year, islamDate.month.value, islamDate.dayOfMonth,
            // 月份有效时附加“日 月名 年”形式的伊斯兰历日期
            if (islamDate.month.value in 1..12)
                "\t\t${islamDate.dayOfMonth} ${AlmanacDataManager.hijriMonthNames[islamDate.month.value - 1]} ${islamDate.year}"
            else ""
        )

        binding.blockYiJi.isVisible = true
        // Each # separator in the yi and ji data is replaced with two spaces for display.
        binding.tvYi.text = almanacData.yidata.toString().replace("#", "  ")
        binding.tvJi.text = almanacData.jidata.toString().replace("#", "  ")

        // 广告位
        data.adBlock?.adList?.getOrNull(0)?.also { ad ->
            binding.ivAdvert.isVisible = !ad.img.isNullOrBlank()
            // A null image is passed as an empty string, and the view is already hidden in that
            // case.
            binding.ivAdvert.loadImage(ad.img ?: "")
            binding.ivAdvert.onClick {
                EventTracker.onEvent(holder.context, "V566_rhc_card_icon_click")
                ModuleRouter.openModule(it.context, ad.content)
            }
        } ?: run { binding.ivAdvert.isVisible = false }
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarBlockHorseLunarBinding {
        return CalendarBlockHorseLunarBinding.inflate(inflater, parent, false)
    }

    /**
     * Pairs one day's almanac data with an optional ad block. Both fields are mutable, so an
     * instance can be changed and bound again.
     */
    class HorseLunarDayBinderData(
        var almanacData: AlmanacData,
        var adBlock: AdBlockModel? = null,
    )
}
