/*
 * Binds a lunar-day card inside a RecyclerView. The header always shows the lunar date, the week
 * of the year, the weekday and the year, month, day and hour ganzhi. Below it, at most one content
 * block is shown, chosen by the item's CalendarMode. The three builder methods turn AlmanacData
 * into DayLabelBinder.Label lists, and refreshAdapter pushes those lists into the nested rvLabels
 * adapter that inflateBinding creates once per view. City and weather come in through the two
 * constructor lambdas, and the root click target is set again on every bind to match the mode.
 */
package com.velviria.almanac.perpetualcalendar.binder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.base.bean.getFestivalTypeColor
import com.velviria.almanac.calendar.CalendarMode
import com.velviria.almanac.calendar.DirectionOptions
import com.velviria.almanac.bus.divider.GridDecoration
import com.velviria.almanac.expansion.SpannableTextUtils
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherDaliy
import com.velviria.almanac.perpetualcalendar.R
import com.velviria.almanac.perpetualcalendar.databinding.CalendarBlockLunarDayBinding
import com.velviria.almanac.util.res.AlmanacTextUtils
import com.velviria.almanac.utils.Utils
import almanac.festival.FestivalCalculator as FestivalLoader
import app.push.PushActionHandler
import app.push.VipHelper
import app.urls.EventTracker
import app.router.WeatherRouter
import app.router.WeatherService
import health.route.HealthRouter
import services.AppServices
import oms.mmc.repository.dto.model.AdBlockModel
import java.util.Calendar

/**
 * 农历日期卡片，按日历模式显示宜忌、节日、方位或天气
 */
class LunarDayBinder(
        private val getCity: () -> String?,
        private val getWeatherData: (data: AlmanacData) -> WeatherDaliy?,
) : ViewBindingItemBinderV2<LunarDayBinder.Item, CalendarBlockLunarDayBinding>() {

    /**
     * The safe cast makes this a no-op when rvLabels holds any other adapter type. After the
     * reset, every row the adapter now holds is reported as changed, from position 0 to itemCount.
     */
    private fun refreshAdapter(view: RecyclerView, list: List<DayLabelBinder.Label>) {
        (view.adapter as? BaseMultiTypeAdapter)?.let {
            it.resetNotify(list)
            it.notifyItemRangeChanged(0, it.itemCount)
        }
    }

    /**
     * Always returns four labels in a fixed order: XiShen, CaiShen, GuiShen, then ShengMen. Each
     * has its own colour, and the direction text is taken from AlmanacData as is.
     */
    private fun buildDirectionItems(data: AlmanacData): List<DayLabelBinder.Label> {
        val result = mutableListOf<DayLabelBinder.Label>()

        DayLabelBinder.Label(Color.parseColor("#D35334"), DirectionOptions.XiShen.text, data.xishenfwStr).let { item ->
            result.add(item)
        }
        DayLabelBinder.Label(Color.parseColor("#F8B143"), DirectionOptions.CaiShen.text, data.caishenfwStr).let { item ->
            result.add(item)
        }
        DayLabelBinder.Label(Color.parseColor("#557BD4"), DirectionOptions.GuiShen.text, data.guishenfwStr).let { item ->
            result.add(item)
        }
        DayLabelBinder.Label(Color.parseColor("#4EAEAA"), DirectionOptions.ShengMen.text, data.shengmenfwStr).let { item ->
            result.add(item)
        }
        return result
    }

    /**
     * Returns one or two labels. "斋日" appears only when the current lunar day and month count as a
     * fast day, and it is passed day before month. "下个斋日" is always added and is computed from the
     * solar date.
     */
    private fun buildFastDayItems(data: AlmanacData): List<DayLabelBinder.Label> {
        val result = mutableListOf<DayLabelBinder.Label>()

        if (FestivalLoader.isFastDay(data.lunarDay, data.lunarMonth)) {
            DayLabelBinder.Label(Color.parseColor("#557BD4"), "斋日", data.lunarMonthDay).let { item ->
                result.add(item)
            }
        }

        DayLabelBinder.Label(Color.parseColor("#E9AA6B"),
                "下个斋日", FestivalLoader.getNextFastDayData(data.solar).lunarMonthDay).let { item ->
            result.add(item)
        }

        return result
    }

    /**
     * Labels go in this order: the solar term, then festivals in list order, then the
     * first/fifteenth marker. The result is cut to MAX_FESTIVL_LABEL, so the trailing ones are
     * dropped first. For example, a solar term plus three festivals on lunar day 15 makes five
     * labels, and the 初一十五 label is the one cut.
     */
    private fun buildFestivalItems(data: AlmanacData): List<DayLabelBinder.Label> {
        val result = mutableListOf<DayLabelBinder.Label>()
        // A jieqi value of -1 means the day has no solar term, so no label is added.
        if (data.jieqi != -1) {
            DayLabelBinder.Label(getFestivalTypeColor(FestivalType.JieQi),
                    "节气", Lunar.getJieQiString(data.jieqi)).let { item ->
                result.add(item)
            }
        }

        // 节日
        data.festivalList?.let {
            for (festival in it) {
                // Type codes map as follows: 1 to 国内节日, 0 to 国际节日, 2 to 传统节日, and both 3 and 4 to
                // 千秋诞辰. Any other code adds no label.
                when (festival.festivalType) {
                    1 -> {
                        DayLabelBinder.Label(getFestivalTypeColor(FestivalType.JieQi),
                                "国内节日", festival.name).let { item ->
                            result.add(item)
                        }
                    }
                    0 -> {
                        DayLabelBinder.Label(getFestivalTypeColor(FestivalType.GuoJI),
                                "国际节日", festival.name).let { item ->
                            result.add(item)
                        }
                    }
                    2 -> {
                        DayLabelBinder.Label(getFestivalTypeColor(FestivalType.ChuanTong),
                                "传统节日", festival.name).let { item ->
                            result.add(item)
                        }
                    }
                    3,
                    4 -> {
                        DayLabelBinder.Label(getFestivalTypeColor(FestivalType.QianQiu),
                                "千秋诞辰", festival.name).let { item ->
                            result.add(item)
                        }
                    }
                    else -> {
                    }
                }
            }
        }

        if (data.lunarDay == 1 || data.lunarDay == 15) {
            DayLabelBinder.Label(getFestivalTypeColor(FestivalType.ChuYiShiWu),
                    "初一十五", data.lunarMonthDay).let { item ->
                result.add(item)
            }
        }
        // Math.min keeps subList in range when there are fewer than four labels. An empty list
        // returns an empty view.
        return result.subList(0, Math.min(MAX_FESTIVL_LABEL, result.size))
    }

    override fun bindItem(binding: CalendarBlockLunarDayBinding, item: Item, holder: RecyclerHolder) {
        val data = item.data
        binding.run {
            tvDate.text = data.lunarMonthDay
            val weekText = holder.getString(R.string.alc_card_week_in_year, data.solar.get(Calendar.WEEK_OF_YEAR))
            val dayGanZhi = AlmanacTextUtils.removeSpaces(data.cyclicalDayStr)
            val ganZhiText = holder.getString(R.string.alc_yueli_gz2, data.cyclicalYearStr, data.cyclicalMonthStr, dayGanZhi, data.shichenGan + data.shichenZhi)
            tvLunarDate.run {
                // The result is the week-of-year text, two tabs, then the Chinese weekday. The
                // next line appends the ganzhi line in grey after two more tabs.
                text = String.format(weekText + "\t\t" + data.weekCNStr)
                SpannableTextUtils.appendColor(this, "\t\t" + ganZhiText, Color.parseColor("#999999"))
            }
            // Views are recycled, so all three blocks are hidden first. Each mode branch then
            // shows only its own block, which stops a block left over from the previous item from
            // staying visible.
            blockYiJi.isVisible = false
            blockFestival.isVisible = false
            blockWeather.isVisible = false

            // Only the first advert in the block is used. A null block, a null list or an empty
            // list falls through to the run branch and hides the icon. INVISIBLE is used rather
            // than GONE, so the icon's space is kept.
            item.ad?.adList?.firstOrNull()?.let { advert ->
                ivAdvert.run {
                    // A blank image URL also hides the icon, but the click handler below is still
                    // attached.
                    ivAdvert.visibility = if (advert?.img.isNullOrBlank()) View.INVISIBLE else View.VISIBLE
                    ivAdvert.loadImage(advert?.img ?: "")
                    onClick {
                        EventTracker.track(holder.context, "V566_wnl_card_icon_click")
                        PushActionHandler(false).routeAction(it.context, advert?.contentType, advert?.content)
                    }
                }
            } ?: run {
                binding.ivAdvert.visibility = View.INVISIBLE
            }
            when (item.mode) {
                CalendarMode.HorseMode,
                CalendarMode.TraditionalMode,
                CalendarMode.LuckDayMode -> {
                    blockYiJi.isVisible = true

                    // Yi and ji entries are separated by "#". For example, "祭祀#出行" is shown as "祭祀
                    // 出行".
                    tvYi.text = data.yidata.toString().replace("#", "  ")
                    tvJi.text = data.jidata.toString().replace("#", "  ")

                    btnZeRi.text = ToastUtils.getString(R.string.calendar_block_lunar_zeri)
                    // The click handler on the whole card is replaced on every bind. The else
                    // branch sets none, so modes it handles keep whatever listener the view last
                    // had.
                    root.onClick {
                        VipHelper.openZeriPage(it.context)
                    }
                }
                CalendarMode.FastDayMode -> {
                    blockFestival.isVisible = true

                    btnZeRi.text = "静心修养"
                    refreshAdapter(rvLabels, buildFastDayItems(data))
                    root.onClick {
                        HealthRouter.openMain(it.context, data.solar.timeInMillis)
                    }
                }
                CalendarMode.FestivalMode -> {
                    val items = buildFestivalItems(data)
                    // Unlike the other label modes, the festival block is hidden when the builder
                    // returns no labels.
                    blockFestival.isVisible = items.isNotEmpty()
                    btnZeRi.text = "节日助手"
                    refreshAdapter(rvLabels, items)
                    // The number of labels changes from day to day, so layout is requested again
                    // after the list is swapped.
                    rvLabels.requestLayout()
                    root.onClick {
                        EventTracker.track(it.context, "V543_wannianli_content", btnZeRi.text.toString())
                        VipHelper.openFestival(it.context)
                    }
                }
                CalendarMode.DirectionMode -> {
                    blockFestival.isVisible = true
                    btnZeRi.text = "吉神罗盘"
                    refreshAdapter(rvLabels, buildDirectionItems(data))
                    root.onClick {
                        EventTracker.track(it.context, "V543_wannianli_content", btnZeRi.text.toString())
                        VipHelper.openLuoPan(it.context)
                    }
                }
                CalendarMode.WeatherMode -> {
                    // The weather comes from the constructor lambda. When it is null, the weather
                    // block stays hidden, but the button text and click target are still set.
                    val weather = getWeatherData(data)
                    blockWeather.isVisible = weather != null
                    btnZeRi.text = "天气详情"
                    if (weather != null) {
                        binding.tvTemperature.run {
                            text = weather?.high
                            // A degree sign sized at sp21 is appended after the daily high.
                            SpannableTextUtils.appendSize(this, "℃", ToastUtils.getDimen(R.dimen.sp21))
                        }
                        binding.tvWeather.run {
                            text = weather?.text_day
                            append("(湿度：${weather?.humidity}%)")
                        }
                        binding.ivWeatherIcon.run {
                            // runCatching absorbs any failure, such as a non-numeric code_day or a
                            // failing service lookup. In that case setImageResource is not reached
                            // and the icon keeps its previous image.
                            runCatching {
                                val iconRes = AppServices.getInstance().getWeatherService().getWeatherBgRes(Utils.getApplication(), weather.code_day.toInt())
                                setImageResource(iconRes)
                            }
                        }
                        binding.tvCity.run {
                            text = getCity()
                        }
                        binding.tvMsg.run {
                            // For example, a direction of "东北" and a scale of "3" give "东北风3级".
                            text = "${weather?.wind_direction}风${weather?.wind_scale}级"
                        }
                        binding.tvTemperatureRange.run {
                            // For example, a low of 18 and a high of 26 give "18℃/26℃".
                            text = String.format("${weather?.low}℃/${weather?.high}℃")
                        }
                    }
                    root.onClick {
                        EventTracker.track(it.context, "V543_wannianli_content", btnZeRi.text.toString())
                        WeatherRouter.openDetailWithData(it.context, WeatherService.getVersion())
                    }
                }
                else -> {
                }
            }
        }
    }

    /**
     * This runs once per view holder, not per bind. It registers DayLabelBinder for Label in the
     * nested adapter, adds 10dp grid spacing and removes the item animator. Without the animator,
     * the full-range change sent by refreshAdapter redraws the labels without change animations.
     */
    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup): CalendarBlockLunarDayBinding {
        return CalendarBlockLunarDayBinding.inflate(inflater, parent, false).apply {
            val multiTypeAdapter = BaseMultiTypeAdapter().apply {
                register(DayLabelBinder.Label::class.java, DayLabelBinder())
            }
            rvLabels.run {
                addItemDecoration(GridDecoration().setSizeDp(10f, 10f))
                itemAnimator = null
                adapter = multiTypeAdapter
            }
        }
    }

    /**
     * The fields are mutable and are read again on each bind. The mode defaults to
     * TraditionalMode, and a null ad hides the advert icon.
     */
    class Item(
            var data: AlmanacData,
            var mode: CalendarMode = CalendarMode.TraditionalMode,
            var ad: AdBlockModel? = null,
    )

    companion object {
        /**
         * This caps how many labels buildFestivalItems returns, and only FestivalMode uses that
         * list.
         */
        private const val MAX_FESTIVL_LABEL = 4
    }
}
