/*
 * Builds one almanac card that pairs a month grid with a pager showing one day per page. The
 * card's view is inflated once in the constructor, and every holder request hands back that same
 * view. Pager positions are day offsets from HuangLiFactory's start: getPositionOf turns a date
 * into a position and calendarAt turns a position back into a date. Tapping a grid day or calling
 * jumpToDate moves the pager, and each page change updates the month title and the grid date, then
 * reports the new day through onDateChange. The inner adapter fills each page from
 * AlmanacDataManager data for its day and links its blocks to VipHelper detail screens.
 */
package com.velviria.almanac.almanac.card.holder

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import com.velviria.alg.huangli.core.HuangLiFactory
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacBinderHuangliModeQuickBinding
import com.velviria.almanac.almanac.databinding.AlmanacNewHuangli2Binding
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacAlgorithm
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.expansion.formatDate as format
import com.velviria.almanac.expansion.getFeixingHulu
import com.velviria.almanac.expansion.getJiText
import com.velviria.almanac.expansion.getJishenList
import com.velviria.almanac.expansion.getNayinWuxing
import com.velviria.almanac.expansion.getStringArray
import com.velviria.almanac.expansion.getTaiShen
import com.velviria.almanac.expansion.getWuHou
import com.velviria.almanac.expansion.getYiText
import com.velviria.almanac.expansion.isRestDay as isHoliday
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.utils.Utils
import com.velviria.almanac.widget.monthview.WeekLabelLayout
import com.velviria.almanac.widget.monthview.cons.DPMode
import almanac.festival.FestivalCalculator
import almanac.weeklabel.CalendarLabels
import app.push.VipHelper
import app.calendar.CalendarUtils
import services.AppServices
import decor.DatePickerDecor
import java.util.Calendar

/**
 * The calendar argument sets the first month title, grid date and page; showDatePicker runs when
 * the month title is tapped, and onDateChange receives the date of each page the pager changes to.
 */
class HuangLiQuickBinder(
    lifecycleOwner: LifecycleOwner,
    calendar: Calendar,
    parent: ViewGroup,
    showDatePicker: () -> Unit,
    onDateChange: (Calendar) -> Unit
) : ItemViewBinder<AlmanacMode, RecyclerHolder>() {
    /**
     * Inflated in init rather than in onCreateViewHolder, so every holder this binder creates
     * wraps this same root view.
     */
    private val binding: AlmanacNewHuangli2Binding
    /**
     * Refreshed once in init before it is attached to the grid, and again whenever refreshDecor is
     * called.
     */
    private val dpDecor = DatePickerDecor()

    init {
        binding = AlmanacNewHuangli2Binding.inflate(parent.layoutInflater, parent, false)
        binding.tvSolarDate.text = calendar.format("yyyy年MM月")
        binding.tvSolarDate.onClick { showDatePicker() }
        val weekNames = getStringArray(R.array.alc_week_short)
        // Only indexes 0 and 6 are coloured red and all others black; for a seven-name array these
        // are the first and last labels.
        val labels = Array<WeekLabelLayout.WeekLabel>(weekNames.size) { index ->
            WeekLabelLayout.WeekLabel().apply {
                text = weekNames[index]
                colorRes = if (index == 0 || index == 6) {
                    R.color.oms_mmc_red
                } else {
                    R.color.oms_mmc_black
                }
            }
        }
        binding.weekIndicator.setLabels(labels)
        binding.monthView.setMode(DPMode.SINGLE)
        // 初始化状态
        binding.monthView.setShowGanzhi(AppServices.getInstance().getAccountProvider()?.isCalendarGanZhiOn() ?: false)
        binding.monthView.setShowJianChu(AppServices.getInstance().getAccountProvider()?.isCalendarShiErShenOn() ?: false)
        binding.monthView.setShowHuangDao(AppServices.getInstance().getAccountProvider()?.isCalendarHuangDaoOn() ?: false)
        binding.monthView.setShowNianBa(AppServices.getInstance().getAccountProvider()?.isCalendarNianBaOn() ?: false)
        // A picked day only moves the pager; the title, grid date and onDateChange are then
        // updated by the page change listener below.
        binding.monthView.setOnDatePickedListener { date, _, _, _ ->
            date?.let {
                jumpToDate(it.solar)
            }
        }
        // The decor is refreshed before setDPDecor so the grid gets it with current data.
        dpDecor.refresh()
        binding.monthView.setDPDecor(dpDecor)
        binding.monthView.setDate(calendar[Calendar.YEAR], calendar[Calendar.MONTH], calendar[Calendar.DAY_OF_MONTH])
        binding.pageWidget.setPageMode(2)
        binding.pageWidget.setAdapter(QuickHuangLiAdapter())
        // The date is rebuilt from the position, so the title, the grid and the caller stay in
        // step with whatever page the pager lands on.
        binding.pageWidget.setPageChangeListener { position: Int ->
            val targetCal = calendarAt(position)
            binding.tvSolarDate.text = targetCal.format("yyyy年MM月")
            binding.monthView.setDate(targetCal[Calendar.YEAR], targetCal[Calendar.MONTH], targetCal[Calendar.DAY_OF_MONTH])
            // Forces a redraw of the grid after its date has been moved.
            binding.monthView.postInvalidate()
            // 通知外部日期变化
            onDateChange.invoke(targetCal)
        }
        // The jump runs after the adapter is set, so the pager has pages to land on.
        val position = getPositionOf(calendar)
        binding.pageWidget.jumpToPosition(position)
        binding.blockVipMask.onClick {
            VipHelper.openVipIntro(it.context)
        }
    }

    /**
     * Converts getDayIndex's Long result to Int; calendarAt is its inverse, so a date n days after
     * the start gives position n, and calendarAt(n) gives that day back.
     */
    private fun getPositionOf(calendar: Calendar): Int {
        return LunarCalendarUtils.getDayIndex(HuangLiFactory.startCalendar, calendar).toInt()
    }

    /**
     * Returns a new Calendar on each call, starting from startMillis and keeping its time of day;
     * for example, position 3 gives the start date plus three days.
     */
    private fun calendarAt(position: Int): Calendar {
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = HuangLiFactory.startMillis
        calendar.add(Calendar.DATE, position)
        return calendar
    }

    /**
     * The card's content comes from init and the pager adapter, so the bound item is not used.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: AlmanacMode) {
        // ignore
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        return RecyclerHolder(binding.root)
    }

    /**
     * A null key reloads all four flags from the account provider, and nothing changes if there is
     * no provider. A known key sets just that flag to show. An unknown key returns before the
     * redraw.
     */
    fun updateSetting(key: String?, show: Boolean) {
        if (key == null) {
            val account = AppServices.getInstance()?.getAccountProvider()
            if (account != null) {
                binding.monthView.setShowGanzhi(account.isCalendarGanZhiOn())
                binding.monthView.setShowJianChu(account.isCalendarShiErShenOn())
                binding.monthView.setShowHuangDao(account.isCalendarHuangDaoOn())
                binding.monthView.setShowNianBa(account.isCalendarNianBaOn())
            }
        } else {
            when (key) {
                "SETTING_CALENDAR_SHIERSHEN" -> binding.monthView.setShowJianChu(show)
                "SETTING_CALENDAR_HUANGDAO" -> binding.monthView.setShowHuangDao(show)
                "SETTING_CALENDAR_NIANBA" -> binding.monthView.setShowNianBa(show)
                "SETTING_CALENDAR_GANZHI" -> binding.monthView.setShowGanzhi(show)
                else -> return
            }
        }
        // Reached for a null key and for the four known keys, so the grid redraws with the new
        // flags.
        binding.monthView.postInvalidate()
    }

    /**
     * Refreshes the decor already attached in init; callers redraw the grid themselves if needed.
     */
    fun refreshDecor() {
        dpDecor.refresh()
    }

    /**
     * Follows the same path as picking a grid day: the page change listener then updates the
     * title, the grid and onDateChange.
     */
    fun jumpToDate(calendar: Calendar) {
        val position = getPositionOf(calendar)
        binding.pageWidget.jumpToPosition(position)
    }

    /**
     * Replaces the labels built in init with those from CalendarLabels, using the application
     * context from Utils.
     */
    fun refreshWeekLabels() {
        val context = Utils.getContext()
        binding.weekIndicator.setLabels(CalendarLabels.buildWeekLabels(context))
        binding.monthView.postInvalidate()
    }

    /**
     * Fills one pager page per day; position n shows calendarAt(n).
     */
    inner class QuickHuangLiAdapter : RecyclerView.Adapter<RecyclerHolder>() {
        /**
         * One instance is shared by every page and passed to the stem and branch lookups below.
         */
        private val algorithm = AlmanacAlgorithm(Utils.getContext())

        @SuppressLint("SetTextI18n")
        override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
            val binding = holder.binding as AlmanacBinderHuangliModeQuickBinding
            val dateCalendar = calendarAt(position)
            val data = AlmanacDataManager.getAlmanacData(holder.context, dateCalendar)
            // The holiday result is stored as the root's selected state, so state-based drawables
            // can style rest days.
            binding.root.setSelected(data.isHoliday())

            binding.tvLunarDate.text = data.lunarMonthDay
            binding.tvLunarYear.text = String.format(data.lunarYearStr + "年")
            binding.tvWeekCn.text = data.weekCNStr
            binding.tvWeekEn.text = data.weekENStr

            // A jieqi of -1 means the day is not a solar term. The page then shows the next term
            // and the absolute day gap, for example a gap of 5 gives "距" plus the term name plus
            // "5天".
            if (data.jieqi == -1) {
                val nextHl = FestivalCalculator.getJieQiData(data, true)
                val jieQiString = Lunar.getJieQiString(nextHl.jieqi)
                val dayDiff = CalendarUtils.getAbsDayDiff(data.solar, nextHl.solar)
                binding.tvSolarTerms.text = String.format("距%s%s天", jieQiString, dayDiff)
            } else {
                binding.tvSolarTerms.text = data.jieQiTimeStr
            }
            binding.tvHuangDaoTitle.text = data.huangdaoStr
            binding.tvHuangDao.text = data.xingshenStr
            binding.tvBadZodiacTitle.text = data.animalzcStr
            binding.tvBadZodiac.text = data.animalcsnsStr
            val context = binding.getRoot().getContext()
            binding.ivTodayAnimal.setImageResource(getAnimalDrawableId(context, data.animal))
            binding.ivChongAnimal.setImageResource(getAnimalDrawableId(context, data.animalzc))
            binding.tvYi.text = data.getYiText(2)
            binding.tvJi.text = data.getJiText(2)
            binding.tvXi.text = data.xishenfwStr
            binding.tvCai.text = data.caishenfwStr
            binding.tvGui.text = data.guishenfwStr
            binding.tvSheng.text = data.shengmenfwStr
            // cyclicalDay modulo 10 picks the heavenly stem and modulo 12 picks the earthly
            // branch; for example, 25 gives stem index 5 and branch index 1.
            binding.tvWuXingGan.text = Lunar.getTianGanString(data.cyclicalDay % 10, algorithm)
            binding.tvWuXingZhi.text = Lunar.getDiZhiString(data.cyclicalDay % 12, algorithm)
            // Only the first character of the nayin wuxing string is shown.
            binding.tvWuXingNaYin.text = data.getNayinWuxing().take(1)
            binding.tvXingXiu.text = data.xingXiuStr
            binding.tvWuXingShiErShen.text = data.jianChuStr
            // The hour stem, branch and auspiciousness strings are stacked on three lines.
            binding.tvShiChen.text = data.shichenGanStr
            binding.tvShiChen.append("\n")
            binding.tvShiChen.append(data.shichenZhiStr)
            binding.tvShiChen.append("\n")
            binding.tvShiChen.append(data.shichenjixiongStr)

            //四柱
            val sb = StringBuilder()
            // The four pillar strings, with "#" removed, are joined into sb and then split by
            // character position. Even positions go to the stem line and odd positions to the
            // branch line, each separated by spaces. For example, "甲子乙丑" gives "甲 乙" over "子 丑",
            // which assumes each pillar is two characters.
            val stemLine = StringBuilder()
            val branchLine = StringBuilder()
            sb.append(data.cyclicalYearStr.replace("#", ""))
            sb.append(data.cyclicalMonthStr.replace("#", ""))
            sb.append(data.cyclicalDayStr.replace("#", ""))
            sb.append(data.cyclicalTimeStr.replace("#", ""))
            run {
                var i = 0
                var index = 0
                while (i < sb.length) {
                    val c = sb.get(i)
                    if (index % 2 == 0) {
                        if (stemLine.length > 0) {
                            stemLine.append(" ")
                        }
                        stemLine.append(c.toString())
                    } else {
                        if (branchLine.length > 0) {
                            branchLine.append(" ")
                        }
                        branchLine.append(c.toString())
                    }
                    i++
                    index++
                }
            }
            binding.tvSiZhu.text = stemLine
            binding.tvSiZhu.append("\n" + branchLine)

            //彭祖符号
            val sPzGanStr = data.pzGanLabel.replace("　", " ")
            val sPzZhiStr = data.pzZhiLabel.replace("　", " ")
            // Both Pengzu labels, with their full-width spaces already turned into plain spaces,
            // are shown on two lines.
            binding.tvPengZu.text = String.format(sPzGanStr + "\n" + sPzZhiStr)

            //幸运生肖、胎神、日禄、物候、吉神
            val animalArray = getStringArray(R.array.oms_mmc_animals)
            // The first three luckyzodiac values are indexes into the animal names: the first goes
            // on line one, and the second and third share line two.
            val animal = data.luckyzodiac
            binding.tvLuckZodiac.text = animalArray[animal[0]]
            binding.tvLuckZodiac.append("\n" + animalArray[animal[1]] + " " + animalArray[animal[2]])
            // Spaces in the tai shen text become line breaks.
            binding.tvTaiShen.text = data.getTaiShen().replace(" ", "\n")
            binding.tvRiLu.text = data.getFeixingHulu()
            binding.tvWuHo.text = data.getWuHou()
            // The text is cleared first because holders are reused. The loop appends at most six
            // names, each followed by a space, with a line break before the fourth. For example,
            // eight names show as three, a break, then three.
            binding.tvLuckStar.text = ""
            var i = 0
            for (jishen in data.getJishenList()) {
                if (i >= 6) {//吉神最多只显示六个
                    break
                }
                if (i > 0 && i % 3 == 0) {//吉神最多只显示6个，每行显示三个
                    binding.tvLuckStar.append("\n")
                }
                binding.tvLuckStar.append(jishen + " ")
                i++
            }
            binding.tvShiErShen.text = String.format(data.jianChuStr + "日")
            // Listeners are set again on each bind, so each one captures this page's date.
            binding.blockYi.onClick {
                VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.YiJi)
            }
            // The Yi and Ji blocks open the same YiJi detail type.
            binding.blockJi.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.YiJi) }

            binding.blockHours.onClick { VipHelper.openAlmanacDate(it.context, data.solar) }

            binding.blockSiZhu.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.SiZhu) }

            binding.blockPengZu.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.PengZuBaiJi) }

            binding.blockDirection.onClick { VipHelper.openLuoPanAt(it.context, data.solar) }

            binding.blockHuangDao.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.HuangDao) }

            binding.blockBadZodiac.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.ChongSha) }

            binding.blockTaiShen.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.TaiShen) }

            binding.blockRiLu.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.RiLu) }

            binding.blockWuHo.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.WuHou) }

            binding.blockLuckStar.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.JiShen) }

            // Here the text view itself takes the tap, not an enclosing block.
            binding.tvShiErShen.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.ShiErShen) }

            binding.blockLuckZodiac.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.XingYunShengXiao) }

            binding.blockWuXing.onClick { VipHelper.openAlmanacDetailsByType(it.context, data.solar, AlmanacType.WuXing) }
        }

        /**
         * Unlike the outer binder, each page holder gets its own newly inflated binding.
         */
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            val binding = AlmanacBinderHuangliModeQuickBinding.inflate(parent.layoutInflater, parent, false)
            return RecyclerHolder(binding)
        }

        override fun getItemCount(): Int {
            // A fixed page count, so calendarAt covers positions 0 through 73048.
            return 73049
        }

        /**
         * Builds the drawable name from the index, for example 3 gives almanac_animal_green_3; the
         * catch falls back to the _0 drawable.
         */
        private fun getAnimalDrawableId(context: Context, index: Int): Int {
            return try {
                context.resources.getIdentifier("almanac_animal_green_$index", "drawable", context.packageName)
            } catch (e: Exception) {
                R.drawable.almanac_animal_green_0
            }
        }
    }
}
