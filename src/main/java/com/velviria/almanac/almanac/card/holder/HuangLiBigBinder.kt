/*
 * Shows the almanac as a pager with one page per day and links each part of a page to a detail
 * screen. The constructor builds this binder's single view, wires the page widget to a day-based
 * adapter and keeps a members-only mask in step with VIP state. Page positions and dates convert
 * both ways through one start date: a page's position is its day offset from that date.
 * BigHuangLiAdapter fills each page from the almanac data for its date and gives each page a
 * nested list of ShiChen entries drawn by ShiChenItemBinder.
 */
package com.velviria.almanac.almanac.card.holder

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.google.android.flexbox.FlexboxLayoutManager
import com.velviria.alg.huangli.core.HuangLiFactory
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacBinderHuangliBigShichenBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderHuangliModeBigBinding
import com.velviria.almanac.almanac.databinding.AlmanacNewHuangliBinding
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.ShiChen
import com.velviria.almanac.base.enum_.AlmanacType
import ui.text.appendColored as appendWithColor
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.getColor
import com.velviria.almanac.expansion.getFeixingHulu
import com.velviria.almanac.expansion.getJiText
import com.velviria.almanac.expansion.getJishenList
import com.velviria.almanac.expansion.getShiChenWithCurrentHour
import com.velviria.almanac.expansion.getStringArray
import com.velviria.almanac.expansion.getTaiShen
import com.velviria.almanac.expansion.getWuHou
import com.velviria.almanac.expansion.getYiText
import com.velviria.almanac.expansion.isRestDay as isHoliday
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick as setOnClick
import app.push.VipHelper
import vip.VipManager
import java.util.Calendar

class HuangLiBigBinder(
    lifeOwner: LifecycleOwner,
    calendar: Calendar,
    parent: ViewGroup,
    showDatePicker: () -> Unit,
    onDateChange: (Calendar) -> Unit
) :
    ItemViewBinder<AlmanacMode, RecyclerHolder>() {

    /**
     * Inflated once, in the constructor, so this binder has one view for its whole life;
     * onCreateViewHolder wraps this same root, and onBindViewHolder has nothing left to do.
     */
    private val binding: AlmanacNewHuangliBinding =
        AlmanacNewHuangliBinding.inflate(parent.layoutInflater, parent, false)

    init {
        binding.pageWidget.setPageMode(3)
        binding.pageWidget.setAdapter(BigHuangLiAdapter(showDatePicker))
        // Each page change is turned back into a date, so the caller gets the day shown rather
        // than a raw position.
        binding.pageWidget.setPageChangeListener { onDateChange.invoke(getCalendarByOffset(it)) }
        // Opens on the day passed in; a date before the start date gives a negative offset.
        binding.pageWidget.jumpToPosition(getPageIndex(calendar))

        binding.blockVipMask.setOnClick {
            VipHelper.openVipIntro(it.context)
        }

        // The observer ignores the emitted value and asks isVipUser again, so the mask hides for
        // VIP users and shows for everyone else.
        VipManager.serviceLiveData.observe(lifeOwner) {
            binding.blockVipMask.visibility = if (VipManager.isVipUser()) {
                View.GONE
            } else {
                View.VISIBLE
            }
        }
    }


    /**
     * Inverse of getCalendarByOffset: for a date ten days after the start date this gives 10. The
     * Long day offset is narrowed to Int.
     */
    private fun getPageIndex(calendar: Calendar): Int {
        return LunarCalendarUtils.getDayOffset(HuangLiFactory.startDate, calendar).toInt()
    }

    /**
     * Starts from the start instant and adds whole days, so position 0 is the start date and
     * position 10 is ten days later, at the start's time of day.
     */
    private fun getCalendarByOffset(position: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = HuangLiFactory.startTimeMillis
        calendar.add(Calendar.DATE, position)
        return calendar
    }

    override fun onBindViewHolder(holder: RecyclerHolder, item: AlmanacMode) {
        // do nothing
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        val binding = binding
        return RecyclerHolder(binding.root)
    }

    /**
     * Moves the pager to the page for the given date, using the same offset mapping as the
     * constructor.
     */
    fun setSelectedDate(calendar: Calendar) {
        val position = getPageIndex(calendar)
        binding.pageWidget.jumpToPosition(position)
    }

    /**
     * Builds the day pages; each position stands for the start date plus that many days.
     */
    inner class BigHuangLiAdapter(private val showDatePicker: () -> Unit) :
        RecyclerView.Adapter<RecyclerHolder>() {


        /**
         * Positions at or beyond this count never get a page, which caps the latest date that can
         * be shown.
         */
        override fun getItemCount(): Int {
            return 73049
        }

        override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
            // This cast depends on onCreateViewHolder below building the holder from this binding
            // type.
            val binding = holder.binding as AlmanacBinderHuangliModeBigBinding

            val calendar = getCalendarByOffset(position)
            val almanacData = AlmanacDataManager.getAlmanacData(holder.context, calendar)

            // The holiday flag drives the root's selected state, so selector resources on the page
            // can style rest days.
            binding.root.isSelected = almanacData.isHoliday

            binding.tvSolarDate.text =
                almanacData.solar.formatDate("yyyy年MM月")
            binding.tvSolarDay.text = almanacData.solarDay.toString()
            binding.tvWeek.text = almanacData.weekCNStr

            // Both lines pass 3 to the shared text helpers for suitable and unsuitable activities.
            binding.tvYi.text = almanacData.getYiText(3)
            binding.tvJi.text = almanacData.getJiText(3)
            binding.tvLunarDate.text = almanacData.lunarDateStr
            binding.tvLunarDate.append(" ${almanacData.weekCNStr}")

            val shiChens = almanacData.getShiChenWithCurrentHour()
            (binding.rvHours.adapter as? BaseMultiTypeAdapter)?.resetNotify(shiChens)

            // Full-width spaces become plain spaces before the two Peng Zu labels go on separate
            // lines.
            val pzGan = almanacData.pzGanLabel.replace("　", " ")
            val pzZhi = almanacData.pzZhiLabel.replace("　", " ")
            binding.tvPengZu.text = String.format("$pzGan\n$pzZhi")

            binding.tvXi.text = almanacData.xishenfwStr
            binding.tvCai.text = almanacData.caishenfwStr
            binding.tvGui.text = almanacData.guishenfwStr
            binding.tvSheng.text = almanacData.shengmenfwStr

            binding.tvBadZodiacTitle.text = almanacData.animalzcStr
            binding.tvBadZodiac.text = almanacData.animalcsnsStr

            // Indexes the animal names by the lucky-zodiac indexes: first name, a space, then the
            // second and third joined, e.g. [0, 4, 8] gives "n0 n4n8". The list needs at least
            // three valid indexes.
            val oms_mmc_animals = getStringArray(R.array.oms_mmc_animals)
            val luckyzodiac = almanacData.luckyzodiac
            binding.tvLuckZodiac.text = oms_mmc_animals[luckyzodiac[0]]
            binding.tvLuckZodiac.append(" ${oms_mmc_animals[luckyzodiac[1]]}${oms_mmc_animals[luckyzodiac[2]]}")

            binding.tvRiLu.text = almanacData.getFeixingHulu()
            binding.tvWuHo.text = almanacData.getWuHou()
            // 吉神，最多六个，每行两个
            binding.tvLuckStar.text = ""
            // With seven entries a to g this gives "a b \nc d \ne f "; a newline comes before the
            // third and fifth entries, and the seventh is dropped.
            almanacData.getJishenList().forEachIndexed { index, s ->
                if (index < 6) {
                    if (index > 0 && index % 2 == 0) {
                        binding.tvLuckStar.append("\n")
                    }
                    binding.tvLuckStar.append("$s ")
                }
            }
            // 胎神
            binding.tvTaiShen.text = almanacData.getTaiShen().replace(" ", "\n")

            // 八字
            val lunarText = StringBuilder().apply {
                // The four pillars are joined with every '#' removed, so each pillar should be two
                // characters: a stem and then a branch.
                append(almanacData.cyclicalYearStr.replace("#", ""))
                append(almanacData.cyclicalMonthStr.replace("#", ""))
                append(almanacData.cyclicalDayStr.replace("#", ""))
                append(almanacData.cyclicalTimeStr.replace("#", ""))
            }
            val tg = StringBuilder()
            val dz = StringBuilder()
            // Even-indexed characters go to the stem row and odd ones to the branch row, spaced
            // apart: "AaBbCcDd" gives "A B C D" over "a b c d".
            lunarText.forEachIndexed { index, c ->
                if (index % 2 == 0) {
                    if (tg.isNotEmpty()) {
                        tg.append(" ")
                    }
                    tg.append(c.toString())
                } else {
                    if (dz.isNotEmpty()) {
                        dz.append(" ")
                    }
                    dz.append(c.toString())
                }
            }
            binding.tvSiZhu.text = tg
            binding.tvSiZhu.append("\n$dz")

            // 黄道
            binding.tvHuangDao.text = almanacData.huangdaoStr
            // The star-spirit text follows the Huang Dao text in a fixed dark colour.
            binding.tvHuangDao.appendWithColor(
                " ${almanacData.xingshenStr}",
                Color.parseColor("#1B1E27")
            )

            // 十二值神
            binding.tvShiErShen.text = String.format("${almanacData.jianChuStr}日")

            // Each listener captures this bind's almanacData, so binding a page again replaces the
            // listeners with ones for the new date.
            binding.blockYi.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.YiJi)
            }

            // Opens the same YiJi detail type as the suitable block above.
            binding.blockJi.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.YiJi)
            }

            // 选择日期
            binding.blockDate.setOnClick {
                // Calls back to the outer caller, which decides how the date is picked.
                showDatePicker.invoke()
            }

            // 时辰吉凶
            binding.btnHours.setOnClick {
                VipHelper.openAlmanacDate(it.context, almanacData.solar)
            }

            // 四柱
            binding.blockSiZhu.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.SiZhu)
            }

            // 彭祖百忌
            binding.blockPengZu.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.PengZuBaiJi)
            }

            binding.blockDirection.setOnClick {
                // Opens the compass for this page's date rather than an almanac detail type.
                VipHelper.openLuoPanAt(it.context, almanacData.solar)
            }

            // 黄道
            binding.tvHuangDao.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.HuangDao)
            }

            // 冲煞
            binding.blockBadZodiac.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.ChongSha)
            }

            // 胎神
            binding.blockTaiShen.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.TaiShen)
            }

            binding.blockRiLu.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.RiLu)
            }

            binding.blockWuHo.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.WuHou)
            }

            // 吉神
            binding.blockLuckStar.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.JiShen)
            }

            // 十二值神
            binding.tvShiErShen.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.ShiErShen)
            }

            // 幸运生肖
            binding.blockLuckZodiac.setOnClick {
                VipHelper.openAlmanacDetailsByType(it.context, almanacData.solar, AlmanacType.XingYunShengXiao)
            }

        }

        /**
         * Builds one page and sets up its hour list once here, so onBindViewHolder only swaps the
         * list's data.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            val binding =
                AlmanacBinderHuangliModeBigBinding.inflate(parent.layoutInflater, parent, false)

            binding.rvHours.layoutManager =
                FlexboxLayoutManager(parent.context).apply {
                    // The Flexbox justify mode is set as the raw value 4.
                    this.justifyContent = 4
                }
            // Only ShiChen items are registered, matching the list from getShiChenWithCurrentHour
            // in onBindViewHolder.
            binding.rvHours.adapter = BaseMultiTypeAdapter().apply {
                register(ShiChen::class.java, ShiChenItemBinder())
            }
            // With no item animator, resetNotify redraws the hours without change animations.
            binding.rvHours.itemAnimator = null
            // Holds the binding itself, which onBindViewHolder casts back.
            return RecyclerHolder(binding)
        }
    }

    /**
     * Draws one hour entry as its name followed by its good-or-bad mark, highlighting the current
     * hour.
     */
    private class ShiChenItemBinder :
        ViewBindingItemBinderV2<ShiChen, AlmanacBinderHuangliBigShichenBinding>() {
        override fun bindItem(
            binding: AlmanacBinderHuangliBigShichenBinding,
            data: ShiChen,
            holder: RecyclerHolder
        ) {
            binding.tvShiChen.text = data.name
            binding.tvShiChen.append(data.jixiong)
            // Both branches set a colour because entry views are reused, and a highlight would
            // otherwise remain on another hour.
            if (data.isCurrentHour) {
                // The current-hour colour is read through getColor from a selector resource.
                binding.tvShiChen.setTextColor(getColor(R.drawable.almanac_huangli_text_color_selector))
            } else {
                binding.tvShiChen.setTextColor(Color.parseColor("#1B1E27"))
            }
        }

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderHuangliBigShichenBinding {
            return AlmanacBinderHuangliBigShichenBinding.inflate(inflater, parent, false)
        }
    }


}
