/*
 * Binds the important-festival card, whose item layout holds a nested list of entries and a "more"
 * button. ImportantDataHolder.setData fills the nested rvFeats list from the bean's items through
 * ImportantAdapter. It creates the adapter, layout manager and divider only the first time a given
 * item view is bound, and reuses them when that view is bound again. Each row shows a formatted
 * date, the entry's content and its ready-made time text.
 */
package com.velviria.almanac.perpetualcalendar.provider

import adapter.ItemAdapter

import cardbean.ImportantBean

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.CalendarCardBean
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.base.util.ActivityRouter
import com.velviria.almanac.perpetualcalendar.R

import date.formatMillis

import oms.mmc.holder.MMCBaseHolder

class ImportantProvider : ItemAdapter<ImportantBean, ImportantProvider.ImportantDataHolder>(
    R.layout.alc_calendar_card_important_festival
) {
    override fun createHolder(view: View): ImportantDataHolder {
        return ImportantDataHolder(view)
    }

    override fun onItemClick2(v: View, holder: ImportantDataHolder) {
        super.onItemClick2(v, holder)
    }

    inner class ImportantDataHolder(view: View) : MMCBaseHolder<ImportantBean>(view) {
        override fun setData(t: ImportantBean) {
            val rvFeats = itemView.findViewById<RecyclerView>(R.id.rvFeats)
            // The nullable cast gives null only on the first bind of this item view. Later binds
            // reuse the adapter, so the divider below is not added twice.
            var adapter = rvFeats.adapter as ImportantAdapter?
            if (adapter == null) {
                rvFeats.layoutManager = LinearLayoutManager(context)
                rvFeats.addItemDecoration(LinearDecoration().setColor(Color.parseColor("#EEEEEE")).setSizeDp(0.5f).footerLine(true))
                // The inner list does not scroll by itself inside the outer card list.
                rvFeats.isNestedScrollingEnabled = false
                adapter = ImportantAdapter().also { rvFeats.adapter = it }
            }
            // resetNotify replaces the whole row list on every bind.
            adapter.resetNotify(t.items)

            // Setting the listener on every bind replaces the previous one, so only one listener
            // is ever attached.
            itemView.findViewById<TextView>(R.id.btnMore).setOnClickListener {
                // The target screen is named by a class-name string, so renaming that activity is
                // not caught at compile time and only the route call would reveal it.
                ActivityRouter.route(
                    context,
                    "com.velviria.almanac.almanac.activity.AlcFestivalHelperActivity"
                ).start()
            }
        }
    }


    private inner class ImportantAdapter :
        BaseRecyclerAdapter<CalendarCardBean.CalendarCardKind>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            return RecyclerHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.alc_calendar_card_important_festival_item, parent, false)
            )
        }

        override fun onBindViewHolder(holder: RecyclerHolder, bean: CalendarCardBean.CalendarCardKind) {
            holder.itemView.findViewById<TextView>(R.id.tvDate)
                .text = bean.jieqiTime.formatMillis(holder.context.getString(R.string.calendar_month_day_format))
            holder.itemView.findViewById<TextView>(R.id.tvDayName).text = bean.content
            // timeStr comes prebuilt in the bean and is shown as-is.
            holder.itemView.findViewById<TextView>(R.id.tvDayGap).text = bean.timeStr
        }

    }
}
