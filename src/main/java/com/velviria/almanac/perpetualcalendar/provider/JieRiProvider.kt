/*
 * Binds the festival card as a three-level list. JieRiHolder passes the builder's sections into
 * rvFeatsGroup through FeastGroupAdapter. Each group row titles itself from the feast-type string
 * array and fills its own rvFeats with FeastAdapter. Each feast row shows a date, the feast name
 * with its day gap, and a details button that opens that feast through AlmanacJumper. At both
 * nesting levels an adapter is created only on the first bind of a view and then reused.
 */
package com.velviria.almanac.perpetualcalendar.provider

import adapter.ItemAdapter

import app.calendar2.FeastSectionBuilder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.FeastDetails
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.AlcCalendarCardFestivalItemBinding

import date.formatDate

import app.calendar.CalendarUtils

import almanac.navigation.AlmanacJumper

import java.util.Calendar

import oms.mmc.holder.MMCBaseHolder

class JieRiProvider : ItemAdapter<FeastSectionBuilder, JieRiProvider.JieRiHolder>(
    R.layout.alc_calendar_card_festival
) {

    /**
     * Holds only the binding from the latest FeastAdapter.onCreateViewHolder call, because every
     * new row overwrites it. This is why onBindViewHolder binds its views from the holder's
     * itemView instead of reading this field.
     */
    private lateinit var adapterBinding: AlcCalendarCardFestivalItemBinding

    override fun createHolder(view: View): JieRiHolder {
        return JieRiHolder(view)
    }

    override fun onItemClick2(v: View, holder: JieRiHolder) {
        super.onItemClick2(v, holder)
    }

    inner class JieRiHolder(view: View) : MMCBaseHolder<FeastSectionBuilder>(view) {
        override fun setData(t: FeastSectionBuilder) {
            // The nullable cast is null only on the first bind of this view, and that is when the
            // list is set up.
            val rvFeatsGroup = findViewById(R.id.rvFeatsGroup) as RecyclerView
            var adapter = rvFeatsGroup.adapter as FeastGroupAdapter?
            if (adapter == null) {
                rvFeatsGroup.layoutManager = LinearLayoutManager(context)
                rvFeatsGroup.isNestedScrollingEnabled = false
                adapter = FeastGroupAdapter().also { rvFeatsGroup.adapter = it }
            }
            // Every bind replaces all group rows with the builder's current sections.
            adapter.resetNotify(t.sections)
        }
    }

    private inner class FeastGroupAdapter :
        BaseRecyclerAdapter<FeastSectionBuilder.FeastSection>() {

        /**
         * Loaded from resources on first bind and then kept for the adapter's lifetime.
         */
        private var feastTypes: Array<String>? = null
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            return RecyclerHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.alc_calendar_card_festival_group, parent, false)
            )
        }

        /**
         * festivalType is used as an index into alc_feast_type, so it must fall within that
         * array's bounds. A value past the end throws ArrayIndexOutOfBoundsException.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, bean: FeastSectionBuilder.FeastSection) {
            if (feastTypes == null) {
                feastTypes = holder.context.resources.getStringArray(R.array.alc_feast_type)
            }
            // Group title: current month label followed by the feast type name
            holder.itemView.findViewById<TextView>(R.id.tvTitle).text =
                holder.context.getString(R.string.calendar_current_month) + feastTypes!![bean.festivalType]
            val rvFeats = holder.getView(R.id.rvFeats) as RecyclerView
            // A recycled group row already carries its FeastAdapter, so setup runs once per row
            // view.
            var adapter = rvFeats.adapter as FeastAdapter?
            if (adapter == null) {
                rvFeats.layoutManager = LinearLayoutManager(holder.context)
                // The divider is added only inside the setup branch, so rebinding does not stack
                // extra dividers.
                rvFeats.addItemDecoration(
                    LinearDecoration().setColor(Color.parseColor("#EEEEEE")).setSizeDp(0.5f)
                        .footerLine(true)
                )
                rvFeats.isNestedScrollingEnabled = false
                adapter = FeastAdapter().also { rvFeats.adapter = it }
            }
            // Replaces the feast list of this group with the section's feasts.
            adapter.resetNotify(bean.feasts)
        }

    }

    private inner class FeastAdapter :
        BaseRecyclerAdapter<FeastDetails>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            // Each created row overwrites the shared adapterBinding field before the holder wraps
            // the binding.
            adapterBinding = AlcCalendarCardFestivalItemBinding.inflate(parent.layoutInflater, parent, false)
            return RecyclerHolder(adapterBinding)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, bean: FeastDetails) {
            val itemView = holder.itemView
            // Views of the item shown at this position
            val binding = AlcCalendarCardFestivalItemBinding.bind(itemView)
            // The feast's own date is what the feast details screen receives on click.
            val calendar = bean.calendar
            // compareDays compares the feast date with the current date. A result of 0 selects the
            // "today" text. Any other value, for example 3, is formatted into
            // calendar_day_interval as its argument.
            val day = CalendarUtils.compareDays(bean.calendar, Calendar.getInstance())
            val gapStr: String = if (day == 0) {
                String.format(holder.context.getString(R.string.calendar_today))
            } else {
                String.format(holder.context.getString(R.string.calendar_day_interval), day)
            }

            binding.tvDate.text = bean.calendar.time.formatDate(itemView.context.getString(R.string.calendar_month_day_format))
            // The name and the gap text share one TextView, separated by two spaces.
            binding.tvDayName.text = bean.feast.name + "  " + gapStr

            binding.btnFeastDetails.setOnClickListener {
                // The feast id goes as a one-element string array together with the feast's own
                // calendar.
                AlmanacJumper.openFest(itemView.context, calendar, arrayOf(bean.feast.id.toString()))
            }
        }


    }
}
