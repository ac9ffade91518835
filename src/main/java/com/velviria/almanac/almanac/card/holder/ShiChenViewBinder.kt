/*
 * Renders the twelve-period (时辰) card. onBindViewHolder stores the holder and the card's
 * AlmanacData in fields. It then builds or reuses a list of ShiCheng rows and pushes them into a
 * nested RecyclerView through ShiChenAdapter. buildShiChenList reads mHolder, mAlmanacData and
 * almanacHelper. It therefore depends on onCreateViewHolder having created the helper and on the
 * bind step having set the other two. The built list is cached on the ShiChenCard itself, so
 * binding the same card again skips the rebuild.
 */
package com.velviria.almanac.almanac.card.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcHlShichenCardBinding
import com.velviria.almanac.base.adapter.BaseRecyclerAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacAlgorithm
import com.velviria.almanac.base.algorithmic.AlmanacCalendar
import com.velviria.almanac.bus.divider.LinearDecoration
import com.velviria.almanac.modelnterface.module.almanac.data.AlmanacData
import com.velviria.almanac.util.res.AlmanacTextUtils
import java.util.Calendar
import model.ratio.Ratio as CardModel

/**
 * 黄历：十二时辰卡片实现
 */
class ShiChenViewBinder : ItemViewBinder<ShiChenViewBinder.ShiChenCard, RecyclerHolder>() {

    /**
     * This holds the holder from the most recent bind. buildShiChenList uses it for its context
     * and resources.
     */
    private var mHolder: RecyclerHolder? = null

    /**
     * This is lateinit, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAlmanacData: AlmanacData
    /**
     * This is null until the first onCreateViewHolder. It is passed to the nayin five-element
     * lookup.
     */
    private var almanacHelper: AlmanacAlgorithm? = null

    private fun buildShiChenList(): ArrayList<ShiCheng> {
        val list = ArrayList<ShiCheng>()
        // solarMonth is passed straight to Calendar.set, whose month argument is zero-based. The
        // time of day stays as the current time.
        val calendar = Calendar.getInstance().apply {
            set(mAlmanacData.solarYear, mAlmanacData.solarMonth, mAlmanacData.solarDay)
        }
        val lunar = LunarCalendarUtils.toLunar(calendar)
        val shiChenNames = AlmanacCalendar.getCyclicalTimes(
            mAlmanacData.solarYear,
            mAlmanacData.solarMonth,
            mAlmanacData.solarDay
        )
        val shichenxiongji = mAlmanacData.shichenxiongji

        // There is one row per entry in shichenxiongji. shiChenNames and every string array below
        // are indexed with the same i, so each one needs at least that many entries.
        for (i in shichenxiongji.indices) {
            val item = ShiCheng()
            item.name = mHolder!!.context.getString(R.string.alc_shichen_label_shichen, shiChenNames[i])
            // 时间
            val startHour = if (i == 0) 23 else (i * 2 - 1)
            val endHour = i * 2
            // The hours go in through %s, so the single-digit padding is done by hand beforehand.
            item.time = String.format(
                "%s:00－%s:59",
                if (startHour < 10) "0$startHour" else startHour,
                if (endHour < 10) "0$endHour" else endHour
            )
            // 吉凶
            item.jiXiong = mHolder!!.context.getString(if (shichenxiongji[i] == 1) R.string.alc_ji else R.string.alc_xiong)
            // A value of 1 means 吉. Any other value, including 0, is labelled 凶 and later gets the
            // green background.
            item.jiXiongType = shichenxiongji[i]
            // 五行
            val wuxingContent = Lunar.getNaYingWuXingFromCyclica(
                Lunar.getCyclicalTime(
                    lunar,
                    i
                ), almanacHelper
            )
            // Any '#' in the five-element text is replaced by a space. The contains check simply
            // skips the regex when there is no '#'.
            item.wuXing = String.format(
                "%s%s", mHolder!!.context.getString(R.string.alc_hl_home_shichen_wuxing),
                if (wuxingContent.contains("#")) wuxingContent.replace("#".toRegex(), " ") else wuxingContent
            )
            // The star god comes from the day's cyclical day together with the period index.
            item.xingShen = String.format(
                "%s%s",
                mHolder!!.context.getString(R.string.alc_hl_home_shichen_xingshen),
                AlmanacTextUtils.getZhiRiXingShen(mHolder!!.context, mAlmanacData.cyclicalDay, i)
            )
            // The direction and organ labels come from fixed arrays indexed by period only, so
            // they are the same for every date.
            item.direction = String.format(
                "%s%s",
                mHolder!!.context.getString(R.string.alc_hl_home_shichen_chuxing),
                mHolder!!.context.resources.getStringArray(R.array.alc_shichen_chuxing)[i]
            )
            item.organ = String.format(
                "%s%s",
                mHolder!!.context.getString(R.string.alc_hl_home_shichen_qiguan),
                mHolder!!.context.resources.getStringArray(R.array.alc_ys_qiguan)[i]
            )
            // Like the direction and organ labels, 宜 and 忌 depend only on the period index and not
            // on the date.
            item.yi = mHolder!!.context.resources.getStringArray(R.array.alc_ys_yi)[i]
            item.ji = mHolder!!.context.resources.getStringArray(R.array.alc_ys_ji)[i]

            list.add(item)
        }

        return list
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: ShiChenCard) {
        val binding = holder.binding as AlcHlShichenCardBinding
        this.mHolder = holder
        // This throws if the card was bound without almanac data.
        mAlmanacData = item.almanacData!!

        val list: ArrayList<ShiCheng>
        // The cache lives on the card model, so each card builds its rows once until bindData
        // replaces the cache.
        if (item.cachedItems == null) {
            list = buildShiChenList()
            item.cachedItems = list
        } else {
            // This cast is unchecked. A cache that is not an ArrayList<ShiCheng> throws
            // ClassCastException here.
            list = item.cachedItems as ArrayList<ShiCheng>
        }

        // 十二时辰列表
        val rv = holder.getView<RecyclerView>(R.id.alc_shichen_rv)
        // The adapter is kept on the RecyclerView, so the layout manager and decoration are set up
        // only once per card view. Without this check, a new decoration would be stacked on every
        // bind.
        var adapter = rv.adapter as ShiChenAdapter?
        if (adapter == null) {
            rv.layoutManager = LinearLayoutManager(holder.itemView.context)
            rv.addItemDecoration(LinearDecoration().setSizeDp(10f))
            // Nested scrolling is turned off so the inner list does not scroll on its own inside
            // the outer list.
            rv.isNestedScrollingEnabled = false

            adapter = ShiChenAdapter()
            rv.adapter = adapter
        }
        adapter.resetNotify(list)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding: AlcHlShichenCardBinding = AlcHlShichenCardBinding.inflate(inflater, parent, false)
        // Every holder creation replaces the shared helper with one built from that parent's
        // context.
        almanacHelper = AlmanacAlgorithm(parent.context)
        return RecyclerHolder(binding)
    }

    /**
     * The card model passes priority to CardModel. cachedItems holds the row list built for this
     * card.
     */
    class ShiChenCard(almanacData: AlmanacData? = null, var cachedItems: Any? = null, priority: Float = 0f) :
        CardModel(priority) {
        /**
         * The setter is private, so only the constructor and bindData can change the data.
         * bindData sets the data and the cache together.
         */
        var almanacData: AlmanacData? = almanacData
            private set

        fun bindData(data: AlmanacData?, cached: Any?): ShiChenCard {
            almanacData = data
            cachedItems = cached
            return this
        }
    }

    private class ShiChenAdapter : BaseRecyclerAdapter<ShiCheng>() {
        override fun onBindViewHolder(holder: RecyclerHolder, bean: ShiCheng) {
            holder.setText(R.id.tvName, bean.name)
            holder.setText(R.id.tvJiXiong, bean.jiXiong)
            // A type of 1 gets the red circle and every other type gets the green one.
            holder.setBackground(
                R.id.tvJiXiong,
                if (bean.jiXiongType == 1)
                    R.drawable.alc_hl_gradient_circle_red
                else
                    R.drawable.alc_hl_gradient_circle_green
            )
            holder.setText(R.id.tvTime, bean.time)
            holder.setText(R.id.tvWuXing, bean.wuXing)
            holder.setText(R.id.tvXingShen, bean.xingShen)
            holder.setText(R.id.tvDirection, bean.direction)
            holder.setText(R.id.tvOrgan, bean.organ)
            holder.setText(R.id.tvYi, bean.yi)
            holder.setText(R.id.tvJi, bean.ji)
        }

        override fun onCreateViewHolder(viewGroup: ViewGroup, i: Int): RecyclerHolder {
            val v = LayoutInflater.from(viewGroup.context).inflate(
                R.layout.alc_hl_shichen_card_item,
                viewGroup, false
            )
            return RecyclerHolder(v)
        }
    }
    /**
     * A plain mutable row model that buildShiChenList fills field by field and ShiChenAdapter
     * reads.
     */
    private class ShiCheng {

        /** 时辰 */
        var name: String? = null

        /** 时间范围 */
        var time: String? = null

        /** 吉凶 */
        var jiXiong: String? = null

        /** 吉凶类型：1 为吉，其余为凶 */
        var jiXiongType: Int = 0

        /** 五行 */
        var wuXing: String? = null

        /** 星神 */
        var xingShen: String? = null

        /** 出行 */
        var direction: String? = null

        /** 器官 */
        var organ: String? = null

        /** 宜 */
        var yi: String? = null

        /** 忌 */
        var ji: String? = null
    }
}
