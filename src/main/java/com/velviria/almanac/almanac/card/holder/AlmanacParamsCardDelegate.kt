/*
 * Fills a RecyclerView card with one day's almanac readings and makes each row open a dialog, a
 * detail screen or a page. onBindViewHolder stores the holder and the day's AlmanacData in
 * delegate fields, then bindContent writes every row from them: solar term, lucky zodiac pair and
 * trio, nayin, good and bad spirits, weather, rilu, liuyao, jinfujing and wuhou. The click
 * handlers read the same fields when tapped, and bindJieqi leaves jieQiIndex behind for the
 * solar-term click. Weather is fetched asynchronously, and a callback writes it into the holder
 * when the result arrives.
 */
package com.velviria.almanac.almanac.card.holder

import android.app.Activity
import android.content.Intent
import android.content.res.Resources
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.drakeet.multitype.ItemViewBinder
import com.velviria.alg.lunar.Lunar
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.calravio.TabCardDetailActivity
import com.velviria.almanac.almanac.databinding.AlcHlParamsCardBinding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.modelnterface.module.weather.bean.WeatherNowData
import com.velviria.almanac.utils.Utils
import com.velviria.almanac.util.res.ResourceUtils

import java.util.Calendar

import app.almanac.huangli.HuangliDialog
import app.urls.EventTracker
import app.navigation.AppNavigator
import com.velviria.almanac.expansion.getWuHou
import app.push.VipHelper
import app.push.ModuleRouter
import app.router.WeatherService
import app.calendar.CalendarUtils
import almanac.navigation.AlmanacJumper
import model.ratio.Ratio as BaseItem
import net.sydalor.WeatherError
import callback.WeatherCallback2

/**
 * One delegate instance serves every item of this type, so its cached fields hold whatever was
 * bound last rather than per-row state.
 */
class AlmanacParamsCardDelegate : ItemViewBinder<AlmanacParamsCardDelegate.ParamsCardItem, RecyclerHolder>() {

    // ========================= 缓存 =========================
    private lateinit var almanacData: AlmanacData

    /**
     * Set on every bind; showDetailDialog and bindJieqi dereference it with !!, so they may only
     * run after a bind.
     */
    private var boundHolder: RecyclerHolder? = null

    /**
     * Stays -1 until bindJieqi runs, and while it is -1 the solar-term click does nothing.
     */
    private var jieQiIndex: Int = -1

    // g() 中记录的时间戳（毫秒 - 使用System.currentTimeMillis()）
    private var lastRecycleTime : Long = 0

    // ========================= 主方法 =========================

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        // attachToParent is false because the RecyclerView adds the item view itself.
        val binding = AlcHlParamsCardBinding.inflate(inflater, parent, false)
        return RecyclerHolder(binding)
    }

    /**
     * Both fields are assigned before bindContent because it reads them rather than its arguments;
     * getAlmanacData() is forced non-null, so an item without data throws here.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: ParamsCardItem) {
        val binding = holder.binding as AlcHlParamsCardBinding
        boundHolder = holder

        val data = item.getAlmanacData()!!
        almanacData = data

        bindContent()

        // 设置每个按钮的点击事件
        binding.alcJieqiBtn.setOnClickListener { onJieqiClick(holder, this, it) }
        // Like the line above, each handler receives this and reads almanacData and jieQiIndex at
        // click time, which gives the data of the most recent bind.
        binding.alcWuxingBtn.setOnClickListener { onWuxingClick(holder, this, it) }
        binding.alcJishenBtn.setOnClickListener { onJishenClick(holder, this, it) }
        binding.alcXiongshenBtn.setOnClickListener { onXiongshenClick(holder, this, it) }
        binding.alcTianqiBtn.setOnClickListener { onTianqiClick(holder, it) }
        binding.alcRiluBtn.setOnClickListener { onRiluClick(holder, this, it) }
        binding.alcLiuyaoBtn.setOnClickListener { onLiuyaoClick(holder, this, it) }
        binding.alcJinfujingBtn.setOnClickListener { onJinfujingClick(holder, this, it) }
        binding.alcWuhouBtn.setOnClickListener { onWuhouClick(holder, this, it) }
        binding.alcLiuheBtn.setOnClickListener { onLiuheClick(holder, this, it) }
        binding.alcSanheBtn.setOnClickListener { onSanheClick(holder, this, it) }
    }

    override fun onViewAttachedToWindow(holder: RecyclerHolder) {
        super.onViewAttachedToWindow(holder)
        // Records the wall-clock time in milliseconds each time a card view is attached.
        lastRecycleTime = System.currentTimeMillis()
    }

    // ========================= 数据项 =========================

    class ParamsCardItem(
        private var almanacData: AlmanacData? = null, v: Float = 0f
    ) : BaseItem(v) {

        /**
         * Returns null when the item was built without data, and onBindViewHolder does not accept
         * that.
         */
        fun getAlmanacData(): AlmanacData? {
            return almanacData
        }

        /**
         * Returns the same item so that creating it and setting its data can be chained.
         */
        fun setAlmanacData(alm: AlmanacData): ParamsCardItem {
            this.almanacData = alm
            return this
        }
    }

    // ========================= 事件实现 =========================

    private fun showDetailDialog(type: Int) {
        // Shows nothing when the holder's context is not an Activity, because the dialog is built
        // on one; the type code goes both to the constructor and to setData.
        if (boundHolder!!.context is Activity) {
            val holder = boundHolder!!
            val activity = holder.context as Activity
            val dialog = HuangliDialog(activity, type)
            dialog.setData(almanacData, type)
            dialog.show()
        }
    }

    private fun onJieqiClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_jieqi", "jieqi")
        if (delegate.jieQiIndex!=-1) {
            // The URL array is indexed by the stored term number, so it needs an entry for every
            // value bindJieqi can store.
            val jieqiUrl = ResourceUtils.getStringArray4(R.array.alc_jieqi_id)[delegate.jieQiIndex]
            AppNavigator.openWebPage(holder.context, jieqiUrl)
        }
    }

    private fun onWuxingClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_wuxing", "wuxing")
        delegate.showDetailDialog(9)
    }

    private fun onJishenClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_jishen", "jishen")
        // The jishen and xiongshen handlers build the same intent and differ only in ext_data_2,
        // which is 0 here and 1 for xiongshen; ext_data_1 carries the day as epoch millis.
        val intent = Intent(holder.context, TabCardDetailActivity::class.java)
        intent.putExtra("ext_data_1", delegate.almanacData.solar.timeInMillis)
        intent.putExtra("ext_data", false)
        intent.putExtra("ext_data_2", 0)
        holder.context.startActivity(intent)
    }

    private fun onXiongshenClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_xiongshen", "xiongshen")
        val intent = Intent(holder.context, TabCardDetailActivity::class.java)
        intent.putExtra("ext_data_1", delegate.almanacData.solar.timeInMillis)
        intent.putExtra("ext_data", false)
        intent.putExtra("ext_data_2", 1)
        holder.context.startActivity(intent)
    }

    private fun onTianqiClick(holder: RecyclerHolder, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_click_tianqi", "tianqi")
        // Opens ModuleRouter's push page, and no day data is passed to it.
        ModuleRouter.openPushPage(holder.context)
    }

    private fun onRiluClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_click_rilu", "rilu")
        // The rilu, liuyao, jinfujing and wuhou handlers all open the same almanac page for the
        // bound day, and only the tracked event differs between them.
        AlmanacJumper.openHuangli(holder.context, delegate.almanacData.solar.timeInMillis)
    }

    private fun onLiuyaoClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_click_liuyao", "liuyao")
        AlmanacJumper.openHuangli(holder.context, delegate.almanacData.solar.timeInMillis)
    }

    private fun onJinfujingClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_click_jinfujing", "jinfujing")
        AlmanacJumper.openHuangli(holder.context, delegate.almanacData.solar.timeInMillis)
    }

    private fun onWuhouClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_click_wuhou", "wuhou")
        AlmanacJumper.openHuangli(holder.context, delegate.almanacData.solar.timeInMillis)
    }

    private fun onLiuheClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_click_liuhe", "liuhe")
        // Liuhe and sanhe both request type 23, so they open the same dialog.
        delegate.showDetailDialog(23)
    }

    private fun onSanheClick(holder: RecyclerHolder, delegate: AlmanacParamsCardDelegate, view: View) {
        EventTracker.onEvent(holder.context, "V543_huangli_item_click_sanhe", "sanhe")

        delegate.showDetailDialog(23)
    }

    // ========================= 刷新绑定的UI数据 =========================

    private fun bindContent() {
        // Does nothing before the first bind, when boundHolder is null. Missing jishen or
        // xiongshen strings show as empty, and their '#' separators become spaces. liuyao and
        // jinfujing are indexes that must fall inside their string arrays.
        boundHolder?.let { holder ->
            // -------------------- 节气时间 --------------------
            val almanacData = this.almanacData
            // Runs first so that jieQiIndex is ready for the solar-term click.
            bindJieqi(holder, almanacData)

            // -------------------- 属相六合、三合 --------------------
            bindZodiacText(holder, almanacData)

            // -------------------- 纳音 --------------------
            holder.setText(R.id.alc_wuxing, Utils.getContext().getString(R.string.almanac_hl_content_wuxing, almanacData.nayinwuxingStr))

            // -------------------- 吉神 --------------------
            holder.setText(R.id.alc_jishen, (almanacData.jishen ?: "").replace("#".toRegex(), " "))

            // -------------------- 凶煞 --------------------
            holder.setText(R.id.alc_xiongshen, (almanacData.xiongshen ?: "").replace("#".toRegex(), " "))

            // -------------------- 天气 --------------------
            bindWeather(holder, almanacData)

            // -------------------- 飞星禄 --------------------
            bindRiluText(holder, almanacData)

            // -------------------- 六爻 --------------------
            holder.setText(
                R.id.alc_liuyao,
                Utils.getContext().resources.getStringArray(R.array.alc_data_liuyao)[almanacData.liuyao]
            )

            // -------------------- 金赋经 --------------------
            holder.setText(
                R.id.alc_jinfujin,
                Utils.getContext().resources.getStringArray(R.array.alc_data_jinfujing)[almanacData.jinfujing]
            )

            // -------------------- 物候 --------------------
            holder.setText(R.id.alc_wuhou, almanacData.getWuHou())
        }
    }

    /**
     *  绑定节气数据
     */
    private fun bindJieqi(holder: RecyclerHolder, almanacData: AlmanacData) {
        // 从缓存数据中获取信息
        val calendar = almanacData.solar
        // Declared as var because the branches below may replace it with a term calendar from
        // Lunar, and the card text shows its date.
        var jieCal = almanacData.jieInMonth
        val qiCal = almanacData.qiInMonth

        // 判断出当前节气
        jieQiIndex = if (CalendarUtils.getMillisDiffDays(calendar, jieCal) < 0) {
            // Calendar.MONTH is 0-based, so month m maps to term m*2-1; with MONTH 2 the index is
            // 3, and jieCal becomes term 3 of the same year.
            val index = calendar[Calendar.MONTH] * 2 - 1
            // In January the formula gives -1, so it wraps to term 23 of the previous year.
            if (index == -1) {
                jieCal = Lunar.getSolarTermCalendar(calendar[Calendar.YEAR] - 1, 23)
                23
            } else {
                jieCal = Lunar.getSolarTermCalendar(calendar[Calendar.YEAR], index)
                index
            }
        } else if (CalendarUtils.getMillisDiffDays(calendar, qiCal) < 0) {
            // Between the month's jie and qi, the index comes from jieCal's own month and jieCal
            // is kept; for example, it is 4 when jieCal falls in March.
            jieCal[Calendar.MONTH] * 2
        } else {
            // After the qi, MONTH 11 gives 24; jieCal then becomes term 0 of the next year while
            // jieQiIndex keeps the value 24.
            val index = calendar[Calendar.MONTH] * 2 + 1
            jieCal = if (index == 24) {
                Lunar.getSolarTermCalendar(calendar[Calendar.YEAR] + 1, 0)
            } else {
                Lunar.getSolarTermCalendar(calendar[Calendar.YEAR], index)
            }
            index
        }
        val jieQiStr = Lunar.getJieQiString(jieQiIndex)

        // Loads the almanac for jieCal's day only to read its jieQiTimeStr.
        val nextTime = AlmanacDataManager.getAlmanacData(boundHolder!!.context, jieCal).jieQiTimeStr
        val mm = jieCal[Calendar.MONTH] + 1
        val dd = jieCal[Calendar.DAY_OF_MONTH]
        // Adds 1 to the month because Calendar.MONTH counts from 0. The part of nextTime from its
        // first '(' is appended with that '(' removed, so nextTime must contain a '(' or
        // substring(-1) throws; for example, jieCal on March 5 gives "(3月5日 " followed by that
        // remainder.
        val time = "(" + mm + "月" + dd + "日 " + nextTime.substring(nextTime.indexOf("(")).replace("(", "")

        holder.setText(R.id.alc_jieqi, String.format("%s  %s", jieQiStr, time))
    }

    /**
     *  绑定属相六合、三合数据
     */
    private fun bindZodiacText(holder: RecyclerHolder, almanacData: AlmanacData) {
        // luckyzodiac needs at least three 0-based indexes into the animal array; the first fills
        // the liuhe row and the next two fill the sanhe row.
        val zodiacArray = holder.itemView.resources.getStringArray(R.array.oms_mmc_animals)

        val zodiac = almanacData.luckyzodiac
        // Each index gets 1 added because getAnimalSlot works on a 1..12 scale.
        holder.setText(R.id.alc_liuhe, zodiacArray[zodiac[0]] + "（ ${getAnimalSlot(zodiac[0] + 1)} ）")
        holder.setText(R.id.alc_sanhe, zodiacArray[zodiac[1]] + "（ ${getAnimalSlot(zodiac[1] + 1)} ）" + zodiacArray[zodiac[2]] + "（ ${getAnimalSlot(zodiac[2] + 1)} ）")
    }

    /**
     * 绑定天气数据
     */
    private fun bindWeather(holder: RecyclerHolder, almanacData: AlmanacData) {
        val resources = holder.itemView.resources
        try {
            // Any exception from the city lookup or the fetch is swallowed, and an empty list
            // returns early; in both cases the weather row keeps whatever text it already has.
            val cities = WeatherService.getCityList(holder.context)
            if (cities.isEmpty() || cities.size == 0) {
                return
            } else {
                // Only the first city in the list is used.
                val city = cities[0].city
                WeatherService.fetchWeather(city, "卡片", WeatherLoadCallback(resources, city, holder))
            }
        } catch (e: Exception) {
        }

    }

    /**
     * Writes into the holder captured when the fetch started, at whatever time the result arrives.
     */
    private class WeatherLoadCallback(
        private val resources: Resources,
        private val city: String?,
        private val holder: RecyclerHolder
    ) : WeatherCallback2 {
        /**
         * An error leaves the weather row unchanged.
         */
        override fun onError(error: WeatherError) {
        }

        /**
         * Formats the city, the condition text and the temperature from data.now; any failure
         * while formatting or setting the text is ignored.
         */
        override fun onSuccess(data: WeatherNowData.Results) {
            try {
                val result = data.now
                val w = resources.getString(R.string.almanac_hl_content_tianqi, city, result.text, result.temperature)
                holder.setText(R.id.alc_tianqi, w)
            } catch (e: Exception) {
            }

        }
    }

    /**
     *  绑定飞星禄
     */
    private fun bindRiluText(holder: RecyclerHolder, almanacData: AlmanacData) {
        val resources = holder.itemView.resources

        val sb = StringBuffer()
        val diZhiArray = resources.getStringArray(R.array.oms_mmc_di_zhi)
        // luHu always indexes the earthly-branch array, so it must be in range.
        val hulu = resources.getString(R.string.alc_card_feixing_hulu, diZhiArray[almanacData.luHu])
        sb.append(hulu)
        // A luJin of -1 means there is no heavenly-stem line; otherwise that line is added after a
        // newline.
        if (-1 != almanacData.luJin) {
            sb.append("\n")
            val tianGanArray = resources.getStringArray(R.array.oms_mmc_tian_gan)
            val jinlu = resources.getString(R.string.alc_card_feixing_jinlu, tianGanArray[almanacData.luJin])
            sb.append(jinlu)
        }
        holder.setText(R.id.alc_rilu, sb)
    }

    // 根据当天生肖计算对应生肖的显示数值
    private fun getAnimalSlot(animal: Int): Int {
        var animal = animal
        // Wraps 13, which comes from index 11 plus 1, back to 1 on the ring.
        if (animal > 12) animal = 1

        // lunar must be non-null, and its 0-based animal is shifted to the same 1..12 scale.
        val userAnimal = almanacData.lunar!!.animal + 1

        // This counts forward from animal to the day's animal on a 1..12 ring. For example, day 3
        // and animal 5 give 12-5+1+3 = 11, while day 5 and animal 3 give 5-3+1 = 3.
        return if (userAnimal >= animal) {
            userAnimal - animal + 1
        } else {
            12 - animal + 1 + userAnimal
        }
    }
}
