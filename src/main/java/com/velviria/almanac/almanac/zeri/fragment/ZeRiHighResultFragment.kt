/*
 * Shows the results of a date search as one list: the first row is a month calendar header, made
 * of a ViewPager2 of month pages that each hold a grid of days, and the other rows are result
 * items. onLazyLoad reads the choices held in the activity-scoped ZeRiHighVm and passes them to
 * this fragment's own ZeRiHighResultVm through findLuckDay. LiveData from resultVm then updates
 * the header title and the ad button, and the zeriMainVm flag refreshes the result rows. The day
 * and page binders are not inner classes, so they reach resultVm only through four lambdas built
 * in monthView. Every result bind and every load reads ZeRiHighVm values with !!, so those values
 * must be set before this fragment loads.
 */
package com.velviria.almanac.almanac.zeri.fragment

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.drakeet.multitype.ItemViewDelegate
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriHighMonthDayBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriHighMonthHeaderBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriHighMonthPagerBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderZeriHighResultBinding
import com.velviria.almanac.almanac.databinding.AlmanacFragmentZeriHighResultBinding
import com.velviria.almanac.almanac.zeri.bean.ResultData
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighResultVm
import com.velviria.almanac.almanac.zeri.vm.ZeRiHighVm
import com.velviria.almanac.almanac.zeri.vm.ZeRiMainVm
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.modul.AlmanacDay
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.expansion.SpannableTextUtils
import com.velviria.almanac.expansion.ListJoiner
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.fragment.BaseBindingFragment
import app.loadingview.AlmanacLoadingStatusView
import app.urls.EventTracker
import app.calendar.CalendarUtils
import app.almanac.collect.CollectStore
import almanac.navigation.AlmanacJumper
import almanac.weeklabel.CalendarLabels
import oms.mmc.bcpage.config.BCPageConfig
import oms.mmc.repository.dto.model.AdBlockModel
import kotlin.math.max
import kotlin.math.min

class ZeRiHighResultFragment :
    BaseBindingFragment<AlmanacFragmentZeriHighResultBinding>() {
    /**
     * zeriMainVm and highZeRiVm are scoped to the activity and shared with its other fragments,
     * while resultVm is scoped to this fragment and is cleared with it.
     */
    private val zeriMainVm by activityViewModels<ZeRiMainVm>()
    private val highZeRiVm by activityViewModels<ZeRiHighVm>()
    private val resultVm by viewModels<ZeRiHighResultVm>()
    /**
     * Built lazily once; its clickListener receives taps on the ad button in result rows.
     */
    private val pageConfig: BCPageConfig by lazy { getDefaultPageConfig() }
    /**
     * Kept in a field so that the resultButtonObserver pushes the ad block into the same binder
     * instance that initBinding registers.
     */
    private val resultBinder by lazy {
        ZeRiResultBinder()
    }

    override fun initViews() {
        // 统计
        EventTracker.onEvent(activity, "V543_superzeri_result_show")
        // 加载中or加载失败
        viewBinding.statusView.setLoadingStatus(AlmanacLoadingStatusView())
        // A retry runs the whole search again from the current ZeRiHighVm values.
        viewBinding.statusView.setOnRetryClickListener { onLazyLoad() }

        viewBinding.btnFilters.setOnClick {
            // commitNowAllowingStateLoss removes the fragment at once and does not throw if the
            // state was already saved.
            parentFragmentManager.beginTransaction().remove(this)
            .commitNowAllowingStateLoss()
        }

        // 观察变量改变
        resultVm.monthData.observe(this) {
            // The first delivery here also inflates the lazy monthView header.
            monthView.tvDate.setText(formatDate(it.timeInMillis, "yyyy年MM月"))
        }
        resultVm.resultButtonObserver.observe(this) {
            resultBinder.setAdBlock(it)
        }
        zeriMainVm.updateResultList.observe(this) {
            // updateResultList works as a one-shot flag: it is reset to false at once, so a later
            // delivery of the same value does not refresh again.
            if (!it) return@observe
            zeriMainVm.updateResultList.value = (false)
            // The refresh starts at position 1 because position 0 is the month header row.
            viewBinding.rvViews.adapter?.let { adapter ->
                adapter.notifyItemRangeChanged(1, adapter.itemCount)
            }
        }
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        // The slide animation is chosen only by enter, and transit and nextAnim are ignored.
        return if (enter) {
            AnimationUtils.loadAnimation(
                activity,
                R.anim.design_bottom_sheet_slide_in
            )
        } else {
            AnimationUtils.loadAnimation(
                activity,
                R.anim.design_bottom_sheet_slide_out
            )
        }
    }

    /**
     * Inflated once and reused, because MonthHeaderBinder returns this same root for every holder;
     * parent rvViews with attachToRoot false only supplies layout params.
     */
    private val monthView by lazy {
        AlmanacBinderZeriHighMonthHeaderBinding.inflate(
            layoutInflater,
            viewBinding.rvViews,
            false
        ).apply {
            val weeks = CalendarLabels.buildWeekLabels(activity)
            // Clears any children the layout already holds, so the week row holds only the labels
            // added below.
            blockWeek.removeAllViews()
            for (label in weeks) {
                TextView(activity).apply {
                    text = label.text
                    setTextColor(Color.parseColor("#666666"))
                    setTextSize(TypedValue.COMPLEX_UNIT_SP,14f)
                    gravity = Gravity.CENTER
                    // Each label gets weight 1 at wrap_content, so the labels share the row width
                    // equally.
                    blockWeek.addView(
                        this, LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.WRAP_CONTENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        ).apply {
                            weight = 1f
                        }
                    )
                }
            }
            // 点击上月
            btnPrevious.setOnClick {
                monthPager.adapter?.let { adapter ->
                    val index = adapter.itemCount
                    // When the pager has no pages, neither button moves it.
                    if (index == 0) return@setOnClick
                    // Moving back stops at page 0.
                    monthPager.currentItem = max(monthPager.currentItem - 1, 0)
                }
            }
            // 点击下月
            btnNext.setOnClick {
                monthPager.adapter?.let { adapter ->
                    val index = adapter.itemCount
                    if (index == 0) return@setOnClick
                    monthPager.currentItem = min(monthPager.currentItem + 1, index)
                }
            }
            // 翻页监听
            monthPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // The selected page position goes to resultVm as the month index.
                    resultVm.onPickerMonth(position)
                }
            })
            // 找到ViewPager2内部的RecyclerView
            var pagerRecyclerView: RecyclerView? = null
            // ViewPager2 hosts an internal RecyclerView as a child, so its children are searched
            // to reach it.
            for (i in 0 until monthPager.childCount) {
                val child = monthPager.getChildAt(i)
                if (child is RecyclerView) {
                    pagerRecyclerView = child
                    break
                }
            }
            pagerRecyclerView?.run {
                // With the item animator off, the full-range refresh after a day click redraws
                // without change animations.
                itemAnimator = null
                // 关闭越界回弹效果
                overScrollMode = View.OVER_SCROLL_NEVER
            }

            // The lambdas bridge the nested binders to resultVm; after a day click the pager
            // refreshes every page, so the highlight moves to the new pick.
            val adapter = BaseMultiTypeAdapter()
            adapter.register(ZeRiHighResultVm.MonthPageItem::class.java, MonthPagerBinder(
                isLuckDay = {
                    resultVm.isLuckDay(it)
                },
                inRangeDate = {
                    resultVm.isInRangeDate(it)
                },
                isCalendarPicker = {
                    resultVm.isCalendarPicker(it)
                },
                onCalendarClick = {
                    resultVm.onCalendarClick(it)
                    monthPager.adapter?.notifyItemRangeChanged(
                        0, adapter.itemCount
                    )
                })
            )
            // The pager adapter and resultVm are handed to the data-binding layout as variables.
            setPagerAdapter(adapter)
            setVm(resultVm)
        }
    }

    private inner class MonthHeaderBinder : ItemViewDelegate<String, RecyclerHolder>() {
        override fun onCreateViewHolder(context: Context, parent: ViewGroup): RecyclerHolder {
            return RecyclerHolder(monthView.root)
        }

        /**
         * Nothing is bound per item; the header content is driven by monthView and its observers.
         */
        override fun onBindViewHolder(holder: RecyclerHolder, item: String) {}
    }

    private inner class ZeRiResultBinder :
        ViewBindingItemBinderV2<ResultData.Item, AlmanacBinderZeriHighResultBinding>() {
        // 预留显示广告
        private var adBlock: AdBlockModel? = null

        fun setAdBlock(adBlock: AdBlockModel) {
            this.adBlock = adBlock
            // The ad block is sent as a payload for every row, so all rows can show or hide the ad
            // button.
            adapter.notifyItemRangeChanged(0, this.adapter.itemCount, adBlock)
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderZeriHighResultBinding {
            return AlmanacBinderZeriHighResultBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            binding: AlmanacBinderZeriHighResultBinding,
            data: ResultData.Item,
            holder: RecyclerHolder
        ) {
            // Throws if no search type is set; the type decides the Yi-only blocks and the header
            // label, which uses shownName when it is not empty and name otherwise.
            val type = highZeRiVm.zeriTypeObserver.value!!
            // Rows are recycled, so the optional blocks are hidden first and shown again only when
            // this item's data matches.
            binding.blockLuckMonth.visibility = View.GONE
            binding.blockAvoid.visibility = View.GONE
            binding.blockJiScore.visibility = View.GONE
            // 设置归属的日期
            binding.dateView.setDayInfo(
                data.day,
                data.solar,
                formatRelativeDay(data),
                data.lunar,
                data.week,
                data.noAnaimal,
                data.jia_zi,
                getString(R.string.alc_zeri_xingshen, data.xing_chen),
                getString(R.string.alc_zeri_jianchu, data.jian_chu),
                if (data.weekIndex == 0 || data.weekIndex == 6) 1 else 0,
                true,
                getString(
                    R.string.alc_zeri_xingxiu, data.xing_xiu
                ),
                type.isYi,
                if (!TextUtils.isEmpty(type.shownName)) type.shownName
                else type.name
            )
            // 详情
            data.detail?.forEach {
                // Entries with no title are skipped; for a Yi type the first branch that matches
                // wins, and a later matching entry overwrites an earlier one in the same block.
                if (it.title.isNullOrEmpty()) return@forEach
                when {
                    type.isYi && it.title!!.contains("月") -> {
                        binding.tvLuckMonth.text = it.title
                        binding.tvLuckMonthDesc.text = it.description
                        binding.blockLuckMonth.visibility = View.VISIBLE
                    }
                    type.isYi && ListJoiner.containsText(it.title, "回避") -> {
                        binding.tvAvoid.text = it.title
                        binding.tvAvoidDesc.text = it.description
                        binding.blockAvoid.visibility = View.VISIBLE
                    }
                }
            }
            // 积分
            if (type.isYi) {
                // 积分
                val jiStr: String = if (data.score >= 30)
                    "上吉"
                else if (data.score >= 10)
                    "中吉"
                else "平吉"
                // The score maps to a grade: 30 and above is 上吉, 10 to 29 is 中吉, and below 10 is
                // 平吉; for example, a score of 25 gives 中吉.
                binding.tvJiScore.text = jiStr
                val desc: String = getString(R.string.alc_almanac_zeri_item_score_desc, jiStr)
                // The colour span covers the last jiStr.length + 1 characters of desc, so a
                // two-character grade colours its final three characters.
                SpannableTextUtils.setColorSpan(
                    binding.tvJiScoreDesc,
                    desc,
                    desc.length - jiStr.length - 1,
                    desc.length,
                    -0x44cac2
                )
                binding.blockJiScore.visibility = View.VISIBLE
            }
            // The collected state is read at bind time and captured by the click handler below.
            val isCollected = isCollected(binding.root.context, type.isYi, data)
            // 收藏
            binding.btnCollect.setText(
                if (isCollected) R.string.alc_zeri_result_collect_already
                else R.string.alc_almanac_zeri_item_collect_ok
            )
            binding.btnCollect.setOnClick {
                // The handler passes the old state to dateCollected, then rebinds this row so the
                // button label reflects the change.
                resultVm.dateCollected(isCollected, data, type)
                adapter.notifyItemChanged(holder.bindingAdapterPosition)
            }
            // 显示广告
            val adContent = adBlock?.adList?.let {
                if (it.isNotEmpty()) it[0]
                else null
            }
            binding.btnPageResource.visibility =
                if (adContent == null) View.GONE else View.VISIBLE
            binding.btnPageResource.text = adContent?.title
            binding.btnPageResource.setOnClick {
                adContent?.let {
                    // adContent can be non-null only when adBlock was set, so adBlock!! holds at
                    // this point.
                    pageConfig.clickListener?.onClick(adBlock!!, 0, it)
                }
            }

            binding.root.setOnClick {
                // A row tap opens the detail page for this item, passing 0L for both time
                // arguments.
                AlmanacJumper.openZeriDetail(it.context, data, 0L, 0L)
            }
        }

        /**
         * 距离还有多久
         */
        private fun formatRelativeDay(item: ResultData.Item): String {
            val timeStamp = item.timeStamp
            val diffDay = CalendarUtils.getDaysUntil(timeStamp)
            // The today check comes first; for any other day, a diffDay of 0 gives 明天, a positive
            // value gives "N天后" (3 gives 3天后), and a negative value gives an empty string.
            if (CalendarUtils.isTodayMillis(timeStamp)) return "今天"
            else if (diffDay == 0L) return "明天"
            return if (diffDay > 0) "${diffDay}天后" else ""
        }

        private fun isCollected(context: Context, isYi: Boolean, item: ResultData.Item): Boolean {
            try {
                // A stored entry on the same date counts only when its type has the same isYi; a
                // null list or any thrown error counts as not collected.
                val list: List<ResultData.Item>? = CollectStore.getInstance(context).queryByDate(item)
                list?.forEach {
                    if (isYi == it.zeriType.isYi) return true
                }
            } catch (ignored: Throwable) {
            }
            return false
        }
    }

    private class MonthPagerBinder(
        private val isLuckDay: (AlmanacDay) -> Boolean,
        private val inRangeDate: (AlmanacDay) -> Boolean,
        private val isCalendarPicker: (AlmanacDay) -> Boolean,
        private val onCalendarClick: (AlmanacDay) -> Unit
    ) :
        ViewBindingItemBinderV2<ZeRiHighResultVm.MonthPageItem, AlmanacBinderZeriHighMonthPagerBinding>() {
        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderZeriHighMonthPagerBinding {
            // Each month page gets its own day adapter when inflated; bindItem only swaps in the
            // page's day list.
            return AlmanacBinderZeriHighMonthPagerBinding.inflate(inflater, parent, false)
                .apply {
                    val adapter = BaseMultiTypeAdapter()
                    adapter.register(
                        AlmanacDay::class.java,
                        MonthDayBinder(isLuckDay, inRangeDate, isCalendarPicker, onCalendarClick)
                    )
                    setAdapter(adapter)
                }
        }

        override fun bindItem(
            binding: AlmanacBinderZeriHighMonthPagerBinding,
            data: ZeRiHighResultVm.MonthPageItem,
            holder: RecyclerHolder
        ) {
            binding.setItemList(data.list)
        }
    }

    private class MonthDayBinder(
        private val isLuckDay: (AlmanacDay) -> Boolean,
        private val inRangeDate: (AlmanacDay) -> Boolean,
        private val isCalendarPicker: (AlmanacDay) -> Boolean,
        private val onCalendarClick: (AlmanacDay) -> Unit
    ) :
        ViewBindingItemBinderV2<AlmanacDay, AlmanacBinderZeriHighMonthDayBinding>() {

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderZeriHighMonthDayBinding {
            return AlmanacBinderZeriHighMonthDayBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            binding: AlmanacBinderZeriHighMonthDayBinding,
            data: AlmanacDay,
            holder: RecyclerHolder
        ) {
            // Lucky days show as selected, days outside the range drop to half alpha, and the
            // picked day gets a red tint; clearing the tint resets it on recycled cells.
            val isLuckDay = isLuckDay(data)
            binding.tvDay.text = data.solarDay.toString()
            binding.tvDay.isSelected = isLuckDay
            binding.tvDay.alpha = if (inRangeDate(data)) 1f else 0.5f
            binding.tvDay.backgroundTintList =
                if (isCalendarPicker(data)) ColorStateList.valueOf(Color.parseColor("#E04F4C"))
                else null
            // The click uses isLuckDay as it was at bind time, so taps on other days do nothing.
            binding.tvDay.setOnClick {
                // 触发事件
                if (isLuckDay) onCalendarClick(data)
            }
        }
    }

    override fun onLazyLoad() {
        // 加载中
        viewBinding.statusView.showLoading(getString(R.string.base_status_loading))
        // 计算结果
        resultVm.findLuckDay(
            highZeRiVm.zeriTypeObserver.value!!,
            highZeRiVm.maleCalendar.value!!,
            highZeRiVm.femaleCalendar.value!!,
            highZeRiVm.startCalendar.value!!,
            highZeRiVm.endCalendar.value!!,
            highZeRiVm.holidayFilters,
            highZeRiVm.zodiacFilters.value,
            highZeRiVm.luckHourFilters.value,
            highZeRiVm.recordsFilters
        )
    }

    override fun initBinding(binding: AlmanacFragmentZeriHighResultBinding) {
        // The adapter is keyed by item class, so a String in the list becomes the month header and
        // each ResultData.Item becomes a result row.
        val adapter = BaseMultiTypeAdapter()
        adapter.register(String::class.java, MonthHeaderBinder())
        adapter.register(ResultData.Item::class.java, resultBinder)
        binding.setAdapter(adapter)
        binding.setVm(resultVm)
    }
}
