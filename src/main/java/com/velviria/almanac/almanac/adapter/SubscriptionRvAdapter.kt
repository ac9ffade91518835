/*
 * Binds each subscribed festival into one fixed row layout: a cover badge with day and month, the
 * festival name, a full date and a countdown label. The base adapter calls onDataUpdate for each
 * position, and no extra view types are registered, so every row uses the default layout.
 */
package com.velviria.almanac.almanac.adapter

import androidx.core.content.ContextCompat
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.base.adapter.BaseRvAdapter
import com.velviria.almanac.base.ext.setTextWithHighlight
import ui.text.appendSized
import ui.text.formatDate
import java.util.Calendar

class SubscriptionRvAdapter : BaseRvAdapter<SubscribedFestivalBean>() {
    val list: MutableList<SubscribedFestivalBean>
        /**
         * Exposes the base adapter's list cast to MutableList, so callers can edit the rows in
         * place.
         */
        @JvmName("getMutableList") get() = getMList() as MutableList<SubscribedFestivalBean>

    override fun getDefaultLayout(): Int {
        return R.layout.note_item_my_subscribe_festival
    }

    override fun addTypeMap(mTypeMap: HashMap<Int, Int>) {
    }

    override fun onDataUpdate(holder: BaseRvAdapter.Bra, position: Int, bean: SubscribedFestivalBean) {
        val calendar = bean.calendar
        holder.getTextView(R.id.tvCover).text = calendar[Calendar.DAY_OF_MONTH].toString() + "\n"
        // Calendar.MONTH is zero-based, so a March date gives 2 and shows as 3月, appended in
        // smaller sp10 text under the day.
        holder.getTextView(R.id.tvCover).appendSized(
            (calendar[Calendar.MONTH] + 1).toString() + "月", R.dimen.sp10
        )
        holder.getTextView(R.id.tvName).text = bean.festival
        holder.getTextView(R.id.tvDate).text =
            calendar.time.formatDate("yyyy年MM月dd日")
        // The diff value is compared as a string, and "0" shows 今天. Any other value, such as "12",
        // is put into the interval text and highlighted in the primary color.
        if ("0" == bean.diff) {
            holder.getTextView(R.id.tvDateCount).text = "今天"
        } else {
            holder.getTextView(R.id.tvDateCount).setTextWithHighlight(
                R.string.note_festival_day_interval, bean.diff,
                ContextCompat.getColor(holder.itemView.context, R.color.alc_base_colorPrimary)
            )
        }
    }
}
