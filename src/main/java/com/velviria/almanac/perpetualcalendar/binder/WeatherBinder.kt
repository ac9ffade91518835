/*
 * Weather card with a horizontal strip of daily forecasts. Each outer holder gets one
 * DailyWeatherAdapter at creation. Each bind passes the item's day list to that adapter through
 * resetNotify and makes the whole card log an event and open the weather detail page. Each day row
 * gets a label: "today" when its date is the current day, otherwise a weekday name. The row also
 * shows a high/low pair and an icon picked from the night weather code.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.drakeet.multitype.ItemViewBinder
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.enum_.LoadingState
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.expansion.parseDate
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockWeatherBinding
import com.velviria.almanac.perpetualcalendar.databinding.CalendarItemWeatherBinding
import com.velviria.almanac.util.res.ResourceUtils as ResUtil
import app.calendar.CalendarUtils
import services.AppServices
import app.urls.EventTracker
import java.util.Calendar
import java.util.Date

/**
 * 天气卡片
 */
class WeatherBinder : ItemViewBinder<WeatherBinder.WeatherBinderData, RecyclerHolder>() {
    /**
     * Loaded once per binder and indexed by DAY_OF_WEEK - 1, so it needs seven entries starting
     * from Sunday: SUNDAY (1) maps to index 0 and SATURDAY (7) to index 6.
     */
    private val weekNames = ResUtil.getStringArray4(R.array.almanac_week_weather)

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding: CalendarBlockWeatherBinding = CalendarBlockWeatherBinding.inflate(inflater, parent, false)
        binding.rvWeather.layoutManager = LinearLayoutManager(parent.context, LinearLayoutManager.HORIZONTAL, false)
        binding.rvWeather.adapter = DailyWeatherAdapter()
        return RecyclerHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: WeatherBinderData) {
        val binding: CalendarBlockWeatherBinding = holder.binding as CalendarBlockWeatherBinding
        // A null adapter skips the update instead of failing.
        val adapter = binding.rvWeather.adapter as DailyWeatherAdapter?
        adapter?.resetNotify(item.data)
        // The listener is set again on every bind, so it always matches the current holder.
        holder.itemView.onClick {
            EventTracker.onEvent(it.context, "V543_wannianli_weather", "更多天气预报")
            // The list's context must be a FragmentActivity, or this cast throws when the card is
            // tapped.
            AppServices.getInstance().getMainService()
                    .openDetail(it.context as FragmentActivity)
        }
    }

    /**
     * Of these fields, only data is read by this binder.
     */
    data class WeatherBinderData(
            var status: LoadingState,
            var msg: String? = null,
            var data: MutableList<WeatherDaliy>? = null,
    )

    private inner class DailyWeatherAdapter : BaseRecyclerAdapter<WeatherDaliy>() {
        override fun onBindViewHolder(holder: RecyclerHolder, bean: WeatherDaliy) {
            // The calendar starts at the current time. If the date fails to parse it stays there,
            // and the row is labelled as today.
            val calendar = Calendar.getInstance()
            val date: Date? = bean.date.parseDate("yyyy-MM-dd")
            date?.let {
                calendar.time = it
            }

            val day = if (CalendarUtils.isSameDay(Calendar.getInstance(), calendar)) {
                ResUtil.getStringById(R.string.almanac_yueli_today)
            } else {
                // For example, a parsed Wednesday gives DAY_OF_WEEK 4 and therefore weekNames[3].
                weekNames[calendar.get(Calendar.DAY_OF_WEEK) - 1]
            }

            val binding: CalendarItemWeatherBinding = holder.binding as CalendarItemWeatherBinding
            binding.tvTitle.text = day
            // A high of 30 and a low of 22 render as "30°/22°".
            binding.tvTemperature.text = "${bean.high}°/${bean.low}°"
            // The icon comes from the night code, not the day code.
            binding.ivIcon.setImageResource(AppServices.getInstance().getWeatherService().getWeatherBgRes(holder.context, bean.code_night.toInt()))
        }

        override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
        ): RecyclerHolder {
            val binding = CalendarItemWeatherBinding.inflate(LayoutInflater.from(parent.context), parent, false)
            return RecyclerHolder(binding)
        }
    }
}
