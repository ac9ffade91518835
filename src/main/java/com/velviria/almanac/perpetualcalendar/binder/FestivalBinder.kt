/*
 * Renders a festival block that contains a nested vertical list. onCreateViewHolder builds the
 * inner RecyclerView and its FestivalAdapter once per holder, and onBindViewHolder only pushes the
 * item's feasts into that adapter. Each row shows the date, a type label tinted by festival type,
 * the name and the day distance from today. Tapping a row opens a solar-term web page or a
 * festival detail screen, and tapping the whole block opens the subscribed festival list.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.NewFeast
import com.velviria.almanac.base.bean.getFestivalTypeColor
import com.velviria.almanac.base.bean.getFestivalTypeForText
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockFestivalBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarItemFestivalBinding
import com.velviria.almanac.util.res.ResourceUtils
import almanac.navigation.AlmanacJumper
import app.navigation.AppNavigator
import app.push.VipHelper
import app.calendar.CalendarUtils
import java.util.Calendar
import kotlin.math.max

class FestivalBinder : ItemViewBinder<FestivalBinder.FestivalBinderData, RecyclerHolder>() {

    /**
     * toString is overridden so the printed form reads "Item(data=...)" instead of the data class
     * default.
     */
    data class FestivalBinderData(var feasts: List<NewFeast>? = null) {
        override fun toString(): String = "Item(data=$feasts)"
    }

    /**
     * The adapter is read back from the inner list instead of being created here, so binding a
     * recycled holder only swaps the data. The safe cast skips the update if the adapter is not a
     * FestivalAdapter.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: FestivalBinderData) {
        (holder.binding as CalendarBlockFestivalBinding).rvFestival.adapter.let { it as FestivalAdapter? }
            ?.resetNotify(item.feasts)
        holder.itemView.setOnClick {
            VipHelper.openFestival(it.context, FestivalType.MySubscribed)
        }
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return CalendarBlockFestivalBinding.inflate(inflater, parent, false).let { binding ->
            binding.rvFestival.layoutManager = LinearLayoutManager(parent.context)
            // Turning off nested scrolling keeps the inner list from scrolling on its own inside
            // the outer list.
            binding.rvFestival.isNestedScrollingEnabled = false
            binding.rvFestival.addItemDecoration(LinearDecoration().setSizeDp(6f))
            binding.rvFestival.adapter = FestivalAdapter()
            RecyclerHolder(binding)
        }
    }

    private inner class FestivalAdapter : BaseRecyclerAdapter<NewFeast>() {
        override fun onBindViewHolder(holder: RecyclerHolder, bean: NewFeast) {
            val binding = holder.binding as CalendarItemFestivalBinding
            binding.tvDate.text = bean.calendar.time.formatDate("MM月dd日")
            // Solar-term entries, whose typeName equals FestivalType.JieQi.text, get the fixed
            // label "节气"; every other type shows its typeName as is.
            binding.tvLabel.text = if (bean.typeName == FestivalType.JieQi.text) "节气" else bean.typeName
            binding.tvLabel.background.setTint(getFestivalTypeColor(getFestivalTypeForText(bean.typeName)))
            binding.tvFestival.text = bean.name
            val offsetDays = CalendarUtils.getAbsDayDiff(Calendar.getInstance(), bean.calendar)
            // A difference of 0 shows "今天"; otherwise the number is shown with "天", so 5 displays
            // as "5天".
            binding.tvOffsetDay.text = if (offsetDays == 0) "今天" else "${offsetDays}天"
            holder.itemView.setOnClick {
                if (bean.isJieQi) {
                    // The page URL is taken from the alc_jieqi_urls array at jieQiIndex, clamped
                    // to at least 0, so an index of -1 opens the first entry. The typeName is used
                    // as the page title.
                    AppNavigator.openWebUrlWithTitle(
                        ResourceUtils.getStringArray(R.array.alc_jieqi_urls)[max(
                            0,
                            bean.jieQiIndex
                        )], bean.typeName
                    )
                } else {
                    // Other festivals open the detail screen for the feast's date, with its id
                    // passed as a one-element string array.
                    AlmanacJumper.openFest(
                        it.context,
                        bean.calendar,
                        arrayOf(bean.id.toString())
                    )
                }
            }

        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            return CalendarItemFestivalBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                .let { binding ->
                    RecyclerHolder(binding)
                }
        }
    }
}
