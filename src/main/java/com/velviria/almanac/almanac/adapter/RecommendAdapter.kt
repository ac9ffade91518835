/*
 * Binds RecommendFestival rows, whose timestamps are in seconds, to a card showing the date,
 * weekday, month and day, names and a countdown. Past festivals get a disabled background.
 * getGroupName and isGroupHeader let callers find where each run of consecutive rows with the same
 * group starts.
 */
package com.velviria.almanac.almanac.adapter

import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import app.calendar.CalendarUtils
import com.velviria.almanac.base.adapter.BaseBindingAdapter
import com.velviria.almanac.expansion.layoutInflater
import oms.mmc.util.LunarUtils
import java.util.Calendar
import kotlin.math.abs

class RecommendAdapter : BaseBindingAdapter<com.velviria.almanac.almanac.bean.RecommendFestival, com.velviria.almanac.almanac.databinding.AlcRecommendFestivalItemBinding>(){

    /**
     * Moves a copy of the date to 23:59:59 and compares it with now, so a festival dated today
     * does not count as past until the day ends.
     */
    private fun isBeforeDate(calendar: Calendar): Boolean { // 是否在当前时间.当天算黑
        val other = Calendar.getInstance()
        other.time = calendar.time
        other[Calendar.HOUR_OF_DAY] = 23
        other[Calendar.MINUTE] = 59
        other[Calendar.SECOND] = 59
        return other.before(Calendar.getInstance())
    }

    override fun onCreateViewBinding(parent: ViewGroup, viewType: Int): ViewBinding {
        return com.velviria.almanac.almanac.databinding.AlcRecommendFestivalItemBinding.inflate(parent.layoutInflater, parent, false)
    }

    fun getGroupName(position: Int): String {
        // Out-of-range positions and a null group both give "", so they compare equal to each
        // other.
        if (position in 0 until itemCount) {
              return adapterItems[position].group ?: ""
        }
        return "";

    }

    fun isGroupHeader(position: Int): Boolean {
        // Position 0 always starts a group; with groups [A, A, B] the headers are at positions 0
        // and 2.
        return position == 0 || getGroupName(position) != getGroupName(position - 1)
    }

    override fun onBindViewHolder(
        holder: com.velviria.almanac.base.adapter.RecyclerHolder,
        binding: com.velviria.almanac.almanac.databinding.AlcRecommendFestivalItemBinding,
        bean: com.velviria.almanac.almanac.bean.RecommendFestival
    ) {
        // time holds seconds as text; null or unparsable values fall back to 0 and show the epoch
        // date.
        val timestampLong = bean.time?.toLongOrNull() ?: 0L;
        val timestampMillis = timestampLong * 1000;

        val calendar = Calendar.getInstance();
        calendar.setTimeInMillis(timestampMillis);


        val dataStr = LunarUtils.formatDate(timestampMillis, "yyyy年MM月dd日");         //时间日期

        binding.tvDate.text = "${dataStr}（${bean.week}）"
        binding.tvRemark.text = bean.festival_remark;
        binding.tvMonth.text = "${calendar.get(Calendar.MONTH) + 1}月"
        binding.tvDay.text = "${calendar.get(Calendar.DAY_OF_MONTH)}"
        binding.tvFestival.text = bean.festival_name

        if (!bean.festival_alisa.isNullOrBlank()) {
            binding.tvFestivalEn.visibility = View.VISIBLE
            binding.tvFestivalEn.text = bean.festival_alisa
        } else {
            binding.tvFestivalEn.visibility = View.GONE
        }

        // Both branches take the absolute day difference, so argument order does not change the
        // number. Past cards read like "3天前", and upcoming ones use almanac_card_festival_diff.
        if (isBeforeDate(calendar)) {
            binding.tvCountDown.text =
                "${abs(CalendarUtils.getMillisDiffDays(calendar, Calendar.getInstance())).toString()}天前"
            binding.clContent.setBackgroundResource(com.velviria.almanac.almanac.R.drawable.alc_festival_bg_disable)
        } else {
            binding.tvCountDown.text = holder.getString(
                com.velviria.almanac.almanac.R.string.almanac_card_festival_diff,
                abs(CalendarUtils.getMillisDiffDays(Calendar.getInstance(), calendar)).toString()
            )

            binding.clContent.setBackgroundResource(com.velviria.almanac.almanac.R.drawable.alc_festival_bg_enable)
        }
    }

}
