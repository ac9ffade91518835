/*
 * Shows a swipeable detailed almanac card in which each page is one day, counted from
 * HuangLiFactory.START_DATE. The outer binder inflates a single page widget in its constructor and
 * connects it to the inner adapter. It keeps the widget in step with the caller's Calendar through
 * toPageIndex and getDateAt, which convert dates to page positions and back. For each position,
 * the inner adapter loads that day's almanac data and fills the text fields and a nested hour list
 * drawn by the private ShiChen binder. A VIP mask over the card is shown or hidden each time
 * VipManager's service LiveData emits.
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
import com.google.android.flexbox.JustifyContent
import com.velviria.alg.huangli.core.HuangLiFactory
import com.velviria.alg.lunar.Lunar
import com.velviria.alg.lunar.LunarCalendarUtils
import com.velviria.almanac.adapter.ViewBindingItemBinderV2
import com.velviria.almanac.almanac.AlmanacMode
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacBinderHuangliDetailedShichenBinding
import com.velviria.almanac.almanac.databinding.AlmanacBinderHuangliModeDetailedBinding
import com.velviria.almanac.almanac.databinding.AlmanacNewHuangliBinding
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.adapter.RecyclerHolder
import com.velviria.almanac.base.algorithmic.AlmanacAlgorithm
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.bean.ShiChen
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.expansion.ToastUtils
import ui.text.appendColored as applyColor
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.getFeixingDescs
import com.velviria.almanac.expansion.getFeixingHulu
import com.velviria.almanac.expansion.getJiText
import com.velviria.almanac.expansion.getJinFuJing
import com.velviria.almanac.expansion.getJishenList
import com.velviria.almanac.expansion.getLiuYao
import com.velviria.almanac.expansion.getNayinWuxing
import com.velviria.almanac.expansion.getShiChenWithCurrentHour
import com.velviria.almanac.expansion.getTaiShen
import com.velviria.almanac.expansion.getWuHou
import com.velviria.almanac.expansion.getYiText
import com.velviria.almanac.expansion.isRestDay as isHoliday
import com.velviria.almanac.expansion.layoutInflater
import com.velviria.almanac.expansion.onClick as setClickAction
import com.velviria.almanac.utils.Utils
import app.push.VipHelper
import vip.VipManager
import java.util.Calendar

/**
 * 详细黄历项目 ItemBinder
 */
class HuangLiDetailedBinder(
    lifecycleOwner: LifecycleOwner,
    calendar: Calendar,
    parent: ViewGroup,
    showDatePicker: () -> Unit,
    onDateChange: (Calendar) -> Unit
) : ItemViewBinder<AlmanacMode, RecyclerHolder>() {
    /**
     * The single view tree for this binder. It is inflated once in init, and onCreateViewHolder
     * hands it out instead of inflating a new view per holder.
     */
    private val binding: AlmanacNewHuangliBinding

    init {
        // Inflated with attachToRoot false, so the RecyclerView that receives binding.root can
        // attach it. The adapter and listener are set before the first jump.
        binding = AlmanacNewHuangliBinding.inflate(parent.layoutInflater, parent, false).apply {
            pageWidget.setPageMode(3)
            pageWidget.setAdapter(DetailedHuangLiAdapter(showDatePicker))
            // Turns the new page position back into a Calendar with getDateAt, so onDateChange
            // receives dates rather than indices.
            pageWidget.setPageChangeListener { onDateChange(getDateAt(it)) }
            // Opens on the caller's day; for example, a calendar 10 days after START_DATE opens
            // page 10.
            pageWidget.jumpToPosition(toPageIndex(calendar))

            // Tapping the mask opens the VIP intro instead of reaching the card beneath it.
            blockVipMask.setClickAction {
                VipHelper.openVipIntro(it.context)
            }
        }.also { binding ->
            // 监听VIP状态变化
            VipManager.serviceLiveData.observe(lifecycleOwner) {
                // The emitted value is not read. Visibility is recomputed from VipManager.isVip()
                // on each emission: GONE for VIP users, VISIBLE otherwise. The observer is bound
                // to lifecycleOwner, so updates stop once that owner is destroyed.
                binding.blockVipMask.visibility = if (VipManager.isVip()) View.GONE else View.VISIBLE
            }
        }
    }

    /**
     * Nothing to bind here: the content comes from the page widget and its own adapter, not from
     * the AlmanacMode item.
     */
    override fun onBindViewHolder(holder: RecyclerHolder, item: AlmanacMode) { /* 无实现 */
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerHolder {
        // Wraps the view built in init; the inflater and parent passed in are not used.
        return RecyclerHolder(binding.root)
    }

    /**
     * Moves the pager to the page for calendar, using the same date-to-index mapping as init.
     */
    fun setDate(calendar: Calendar) {
        binding.pageWidget.jumpToPosition(toPageIndex(calendar))
    }

    /**
     * Number of days from START_DATE to calendar, converted to Int. It is the inverse of
     * getDateAt: a date maps to page i, and page i maps back to that date.
     */
    private fun toPageIndex(calendar: Calendar): Int {
        return LunarCalendarUtils.daysBetween(HuangLiFactory.START_DATE, calendar).toInt()
    }

    /**
     * Starts from START_TIME_MILLIS and adds position days. Position 0 is the start date itself,
     * and position 31 is 31 days later; Calendar.add carries over into months and years.
     */
    private fun getDateAt(position: Int): Calendar {
        return Calendar.getInstance().also {
            it.timeInMillis = HuangLiFactory.START_TIME_MILLIS
            it.add(Calendar.DATE, position)
        }
    }

    /**
     * 详细黄历页面滑动实现
     */
    inner class DetailedHuangLiAdapter(
        private val showDatePicker: () -> Unit,
    ) : RecyclerView.Adapter<RecyclerHolder>() {
        /**
         * One algorithm instance per adapter, built on the application context and reused by every
         * bind to look up stem and branch names.
         */
        private val algorithm = AlmanacAlgorithm(Utils.getAppContext())

        override fun getItemCount(): Int {
            // Fixed page count, so positions run from 0 to 73048, each passed to getDateAt as a
            // day offset.
            return 73049
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerHolder {
            val binding =
                AlmanacBinderHuangliModeDetailedBinding.inflate(parent.layoutInflater, parent, false)
            // The flexbox manager with SPACE_AROUND spreads the hour cells evenly across each
            // wrapped row.
            binding.rvHours.layoutManager = FlexboxLayoutManager(parent.context).apply {
                justifyContent = JustifyContent.SPACE_AROUND
            }
            // Each holder gets its own nested adapter with ShiChen registered; every bind refills
            // it through resetNotify.
            binding.rvHours.adapter = BaseMultiTypeAdapter().apply {
                register(ShiChen::class.java, ShiChenItemBinder())
            }
            // No item animator, so refilling the hour list on every page bind does not run change
            // animations.
            binding.rvHours.itemAnimator = null
            return RecyclerHolder(binding)
        }

        override fun onBindViewHolder(holder: RecyclerHolder, position: Int) {
            // This cast holds because onCreateViewHolder always builds its holders from this
            // binding type.
            val binding = holder.binding as AlmanacBinderHuangliModeDetailedBinding

            // 根据位置获取目标日期的万年历数据
            val mAlmanacData = AlmanacDataManager.getAlmanacData(holder.context, getDateAt(position))

            // The selected state marks rest days, letting the layout's state selectors style them
            // differently.
            binding.root.isSelected = mAlmanacData.isHoliday()

            with(mAlmanacData) {
                binding.tvSolarDate.text =
                    solar.formatDate("yyyy年MM月")
                binding.tvSolarDay.text = solarDay.toString()
                binding.tvWeek.text = weekCNStr

                // 宜事忌事
                binding.tvYi.text = getYiText(3)
                binding.tvJi.text = getJiText(3)

                // 四柱板块
                binding.tvSiZhu.text =
                    String.format("年: ${cyclicalYearStr.replace("#", "")}")
                // Every "#" is stripped from each pillar. The month, day and hour pillars are
                // appended after an ideographic space (U+3000), so all four share one TextView.
                binding.tvSiZhu.append("\u3000月: ${cyclicalMonthStr.replace("#", "")}")
                binding.tvSiZhu.append("\u3000日 : ${cyclicalDayStr.replace("#", "")}")
                binding.tvSiZhu.append("\u3000时 : ${cyclicalTimeStr.replace("#", "")}")
                (binding.rvHours.adapter as BaseMultiTypeAdapter?)?.resetNotify(getShiChenWithCurrentHour())

                // 彭祖百忌板块
                binding.tvPengZu.text =
                    String.format("${pzGanLabel.replace("\u3000", " ")}  ${pzZhiLabel.replace("\u3000", " ")}")

                binding.tvXi.text = xishenfwStr
                binding.tvCai.text = caishenfwStr
                binding.tvGui.text = guishenfwStr
                binding.tvSheng.text = shengmenfwStr
                binding.tvHuangDao.text = huangdaoStr
                // Appends the star name in color #1B1E27 after the huangdao text. It must come
                // after the text assignment above, since setting text again would drop it.
                binding.tvHuangDao.applyColor(" $xingshenStr", Color.parseColor("#1B1E27"))
                binding.tvBadZodiacTitle.text = animalzcStr
                binding.tvBadZodiac.text = animalcsnsStr
                binding.tvTaiShen.text = getTaiShen()

                binding.tvRiLu.text = getFeixingHulu()
                binding.tvWuHo.text = getWuHou()
                // Cleared first because holders are reused; without this, the stars from the
                // previous day would pile up.
                binding.tvLuckStar.text = ""
                // 循环每行不超过6个文字，做成格子对齐
                getJishenList().forEachIndexed { i, s ->
                    if (i == 6) binding.tvLuckStar.append("\n")
                    // A newline goes in before the item at index 6, so the first six names fill
                    // line one and the rest fill line two. For example, 8 stars give 6 and 2; each
                    // name is followed by a space.
                    binding.tvLuckStar.append("$s ")
                }
                binding.tvLiuYao.text = getLiuYao()
                binding.tvNaYin.text = getNayinWuxing()

                // 五行分析
                val tiangan = Lunar.getTianGanString(cyclicalDay % 10, algorithm)
                val diZhi = Lunar.getDiZhiString(cyclicalDay % 12, algorithm)
                // The belong text sits between each stem or branch name and its element string.
                val belong = ToastUtils.getString(R.string.alc_hl_home_wuxing_analysis_belong)
                binding.tvWuXing.text =
                    String.format("$tiangan$belong$tianGanWuXingStr\u3000$diZhi$belong$diZhiWuXingStr")

                // 十二神板块
                binding.tvShiErShen.text = String.format("${jianChuStr}日")
                binding.tvXingXiu.text = xingXiuStr
                // Cleared for the same reuse reason as tvLuckStar. take(2) keeps only the first
                // two characters of each description and leaves shorter strings whole.
                binding.tvFeiXing.text = ""
                getFeixingDescs().forEach {
                    binding.tvFeiXing.append("${it.take(2)} ")
                }
                binding.tvJinFuJing.text = getJinFuJing()

                // 幸运生肖板块
                val animals = ToastUtils.getStringArray(R.array.oms_mmc_animals)
                // luckyzodiac holds indices into the animals array. Entry 0 fills tvZodiacSix;
                // entries 1 and 2 fill tvZodiacThree, joined by a space. An index outside the
                // array would throw.
                binding.tvZodiacSix.text = animals[luckyzodiac[0]]
                binding.tvZodiacThree.text = String.format("${animals[luckyzodiac[1]]} ${animals[luckyzodiac[2]]}")

                // Listeners are set on every bind so each lambda captures this page's solar date.
                // The Yi and Ji blocks both open the YiJi detail type.
                binding.blockYi.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.YiJi)
                }
                binding.blockJi.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.YiJi)
                }
                // The date block does not navigate; it calls the showDatePicker callback passed
                // into the adapter.
                binding.blockDate.setClickAction {
                    // 显示日历选择
                    showDatePicker()
                }
                // The hours button opens the day's date page rather than a detail type.
                binding.btnHours.setClickAction {
                    VipHelper.openAlmanacDate(it.context, solar)
                }
                binding.blockSiZhu.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.SiZhu)
                }
                binding.blockPengZu.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.PengZuBaiJi)
                }
                // The direction block opens the compass view at this date instead of a detail
                // type.
                binding.blockDirection.setClickAction {
                    VipHelper.openLuoPanAt(it.context, solar)
                }
                binding.tvHuangDao.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.HuangDao)
                }
                binding.blockBadZodiac.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.ChongSha)
                }
                binding.blockTaiShen.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.TaiShen)
                }
                binding.blockRiLu.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.RiLu)
                }
                binding.blockWuHo.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.WuHou)
                }
                binding.blockLuckStar.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.JiShen)
                }
                binding.blockLiuYao.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.LiuYao)
                }
                // NaYin and the five-element analysis block both lead to the WuXing detail type.
                binding.blockNaYin.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.WuXing)
                }
                binding.blockWuXing.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.WuXing)
                }
                binding.blockShiErShen.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.ShiErShen)
                }
                binding.blockXingXiu.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.ErShiBaXiu)
                }
                // Flying stars have their own entry point rather than a detail type.
                binding.blockFeiXing.setClickAction {
                    VipHelper.openFeiXing(it.context, solar)
                }
                binding.blockJinFuJing.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.JinFuJing)
                }
                // Both lucky zodiac blocks open the same XingYunShengXiao detail type.
                binding.blockSixZodiac.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.XingYunShengXiao)
                }
                binding.blockZodiacThree.setClickAction {
                    VipHelper.openAlmanacDetailsByType(it.context, solar, AlmanacType.XingYunShengXiao)
                }
            }
        }
    }

    /**
     * 时辰
     */
    private class ShiChenItemBinder :
        ViewBindingItemBinderV2<ShiChen, AlmanacBinderHuangliDetailedShichenBinding>() {

        override fun inflateBinding(
            inflater: LayoutInflater,
            parent: ViewGroup
        ): AlmanacBinderHuangliDetailedShichenBinding {
            return AlmanacBinderHuangliDetailedShichenBinding.inflate(inflater, parent, false)
        }

        override fun bindItem(
            binding: AlmanacBinderHuangliDetailedShichenBinding,
            item: ShiChen,
            holder: RecyclerHolder
        ) {
            with(binding) {
                with(tvShiChen) {
                    // Name and jixiong share one TextView. Text is reset on every bind, so a
                    // recycled cell does not keep an old suffix.
                    text = item.name
                    append(item.jixiong)
                    // The current hour takes its color from the selector resource. Every other
                    // hour is set explicitly to #1B1E27, so recycled cells lose the highlight.
                    if (item.isCurrentHour) {
                        setTextColor(
                            ToastUtils.getColor(R.drawable.almanac_huangli_text_color_selector)
                        )
                    } else {
                        setTextColor(Color.parseColor("#1B1E27"))
                    }
                }
            }
        }
    }
}
