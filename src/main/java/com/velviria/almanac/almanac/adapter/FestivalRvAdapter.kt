/*
 * Binds NewFeast rows to the festival list layout, showing a day and month badge, the name, the
 * full date, and either a day countdown or a subscribe toggle. The adapter-wide type, set through
 * setType before binding, decides which of the two every row shows. Taps on the subscribe view go
 * to the callback from setClickCallback, which is a no-op until one is set.
 */
package com.velviria.almanac.almanac.adapter

import android.app.Activity
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import app.calendar.CalendarUtils
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.adapter.BaseRvAdapter
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.NewFeast
import com.velviria.almanac.base.ext.setTextWithHighlight as setHighlightedText
import java.util.Calendar
import java.util.HashMap
import ui.text.formatTime
import ui.text.appendSized

/**
 * 节日多类型列表适配器
 *
 */
class FestivalRvAdapter : BaseRvAdapter<NewFeast>() {

    //当前的Activity
    var activity: Activity? = null;

    /**
     * Called with the feast and the position captured when the row was bound.
     */
    private var mClickCallback: ((NewFeast, position: Int) -> Unit) = { _, _ -> }

    private var type: FestivalType = FestivalType.ChuYiShiWu;

    fun setClickCallback(clickCallback: (NewFeast, position: Int) -> Unit) {
        mClickCallback = clickCallback
    }

    //保存当前类型
    fun setType(type: FestivalType){
        this.type = type;
    }

    override fun addTypeMap(mTypeMap: HashMap<Int, Int>) {
    }

    override fun getDefaultLayout(): Int {
        return R.layout.note_item_festival_list;
    }

    override fun onDataUpdate(holder: BaseRvAdapter.Bra, position: Int, any: NewFeast) {
        val item = holder.itemView

        item.findViewById<TextView>(R.id.tvCover).text = "${any.calendar.get(Calendar.DAY_OF_MONTH)}\n"
        // The badge becomes a day line plus a smaller month line; for March 15 it reads "15\n3月",
        // with 3月 at the sp10 size. Setting the text before appending keeps that order.
        item.findViewById<TextView>(R.id.tvCover).appendSized("${any.calendar.get(Calendar.MONTH) + 1}月",R.dimen.sp10)
        item.findViewById<TextView>(R.id.tvName).text = any.name
        item.findViewById<TextView>(R.id.tvDate).text = any.calendar.timeInMillis.formatTime("yyyy年MM月dd日")
        item.findViewById<TextView>(R.id.tvSubscribed).isSelected = any.isSubscribed

        when (type) {
            FestivalType.QianQiu, FestivalType.JieQi -> {
                // Counts the days between now and the feast with CalendarUtils.getDayDiff. A
                // result of 0 shows "今天"; any other value is highlighted in the primary color
                // inside the interval string.
                val interval = CalendarUtils.getDayDiff(Calendar.getInstance(), any.calendar)
                if (interval == 0) {
                    item.findViewById<TextView>(R.id.tvDateCount).text = "今天"
                }else {
                    item.findViewById<TextView>(R.id.tvDateCount).setHighlightedText(R.string.note_festival_day_interval, "$interval",ContextCompat.getColor(item.context, R.color.alc_base_colorPrimary))
                }
                item.findViewById<TextView>(R.id.tvDateCount).visibility = View.VISIBLE
                item.findViewById<TextView>(R.id.tvSubscribed).visibility = View.GONE
            }
            else -> {
                item.findViewById<TextView>(R.id.tvDateCount).visibility = View.GONE
                item.findViewById<TextView>(R.id.tvSubscribed).visibility = View.VISIBLE
                // Types without a countdown show the subscribe toggle, whose label and selected
                // state both follow isSubscribed.
                item.findViewById<TextView>(R.id.tvSubscribed).setText(
                    when (any.isSubscribed) {
                        true -> R.string.note_festival_subscribed
                        else -> R.string.note_festival_subscribe
                    }
                )
            }
        }

        // The listener is replaced on every bind, so a recycled view always reports the feast it
        // currently shows.
        item.findViewById<TextView>(R.id.tvSubscribed).setOnClickListener {
            mClickCallback(any, position)
        }
    }
}
