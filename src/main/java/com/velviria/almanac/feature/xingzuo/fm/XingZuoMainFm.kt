/*
 * Shows a seven-day horoscope pager with day tabs, four star ratings for the selected day, the
 * current archive profile's header and a luck dialog. initViews registers the observers and then
 * builds the pager. Selecting a tab passes that day's Calendar to XingZuoMainVm, whose selectData
 * drives the ratings. While a luck dialog is alive, showType holds its type, so each todayData
 * emission opens the dialog again with fresh data.
 */
package com.velviria.almanac.feature.xingzuo.fm

import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayoutMediator
import com.velviria.almanac.adapter.FragmentPagerAdapter
import com.velviria.almanac.base.util.ConstellationUtils
import com.velviria.almanac.expansion.bindTabs
import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.expansion.parseDateTime
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.XingzuoFmMainBinding
import com.velviria.almanac.feature.xingzuo.vm.XingZuoMainVm
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.modelnterface.module.feature_module.type.LuckType
import com.velviria.almanac.yunshi.dialog.YunShiLuckDialog
import com.velviria.almanac.yunshi.vm.YunShiMainVm
import services.AppServices
import app.calendar.CalendarUtils
import java.util.Calendar
import app.vip.ArchivesRepository

class XingZuoMainFm : BaseBindingFragment<XingzuoFmMainBinding>() {

    private val viewModel: YunShiMainVm by activityViewModels()
    private val xingZuoMainVm: XingZuoMainVm by viewModels({ this })

    /**
     * Pages are added in the same order as the local calendars list, so a tab position indexes
     * both.
     */
    private val fms: MutableList<Fragment> = ArrayList()
    private fun initCalendarTab() {
        val calendar = Calendar.getInstance()
        val calendars = ArrayList<Calendar>()
        // Seven pages, today through six days ahead. Each day is a clone so that add() never
        // shifts the base calendar; for example, Monday gives Monday to Sunday.
        for (dayDiff in 0..6) {
            val calendarClone = calendar.clone() as Calendar
            calendarClone.add(Calendar.DATE, dayDiff)
            calendars.add(calendarClone)
            val fortuneFm = XingZuoYunShiFm().setCalendar(calendarClone)
            fms.add(fortuneFm)
        }
        // A limit of 6 keeps every other page alive next to the current one, so all seven stay
        // created.
        viewBinding.viewPager.offscreenPageLimit = fms.size - 1
        viewBinding.viewPager.adapter = FragmentPagerAdapter(requireActivity(), fms)
        // ViewPager2 hosts its pages in an internal RecyclerView
        val recyclerView = viewBinding.viewPager.children.find { it is RecyclerView } as? RecyclerView
        recyclerView?.let {
            it.overScrollMode = View.OVER_SCROLL_NEVER
            // A cache of seven item views lets the inner RecyclerView keep every page's view
            // without rebinding.
            it.setItemViewCacheSize(fms.size)
        }
        viewBinding.tabDayLayout.bindTabs(fms) { tab, selected ->
            if (selected) {
                // Only the newly selected tab pushes its day, so deselection callbacks never
                // overwrite the selection.
                xingZuoMainVm.setSelectCalendar(calendars[tab.position])
            }
            tab.customView!!.findViewById<TextView>(R.id.tvTab).paint.isFakeBoldText = selected
            tab.customView!!.isSelected = selected
        }
        TabLayoutMediator(viewBinding.tabDayLayout, viewBinding.viewPager) { tab, position ->
            tab.setCustomView(R.layout.xingzuo_main_tab)
            val day = calendars[position]
            val textView = tab.customView?.findViewById<TextView>(R.id.tvTab)!!
            // A difference of 0 is labelled as today and 1 as tomorrow. Any other day shows its
            // day of month, such as "15".
            when (CalendarUtils.getDayDiff(Calendar.getInstance(), day)) {
                0 -> textView.text = "今天"
                1 -> textView.text = "明天"
                else -> textView.text = day.get(Calendar.DATE).toString()
            }
        }.attach()
    }

    override fun initViews() {
        viewBinding.btnArchives.setClickListener {
            AppServices.getInstance().getFeatureProvider()?.openArchivesMain(requireContext())
        }
        xingZuoMainVm.selectData.observe(this) {
            // A null selection resets all four bars to zero.
            if (it == null) {
                viewBinding.ratingZongHe.setRating(0f)
                viewBinding.ratingGanQing.setRating(0f)
                viewBinding.ratingGongZuo.setRating(0f)
                viewBinding.ratingCaiYun.setRating(0f)
            } else {
                viewBinding.ratingZongHe.setRating(it.generalStar.toFloat())
                viewBinding.ratingGanQing.setRating(it.emotionStar.toFloat())
                viewBinding.ratingGongZuo.setRating(it.careerStar.toFloat())
                viewBinding.ratingCaiYun.setRating(it.wealthStar.toFloat())
            }
        }
        // Each profile change first tells the view model and then redraws the avatar, name,
        // birthday and constellation.
        ArchivesRepository.getLiveRecord().observe(this) {
            xingZuoMainVm.onArchivesChange()
            viewBinding.ivAvatar.setImageResource(
                if (it.isMale) R.mipmap.archives_avatar_man
                else R.mipmap.archives_avatar_woman
            )
            viewBinding.tvUserName.text = it.name
            // If the birthday is null or parses to null, the current time is used instead.
            val calendar = (it.birthday?.parseDateTime("yyyyMMddHHmmss") ?: Calendar.getInstance())
            // The prefix picks the solar or lunar label from isSolar, followed by the date down to
            // the hour.
            val bir =
                "${if (it.isSolar) "公历" else "农历"}${calendar?.time?.formatDate("yyyy年MM月dd日HH时")}"
            viewBinding.tvBirthday.text = bir
            viewBinding.tvXingZuo.text = ConstellationUtils.getConstellationNameByDate(calendar)
            viewBinding.ivXingZuo.setImageResource(
                ConstellationUtils.getConstellationImageByDate(
                    calendar
                )
            )
        }
        // New today data reopens the dialog only while one is recorded as showing.
        viewModel.todayData.observe(this) {
            showType?.let { luckType ->
                showLuckDialog(luckType)
            }
        }
        // Runs after the observers are registered.
        initCalendarTab()
    }

    /**
     * Non-null only between showing a dialog and that dialog's ON_DESTROY.
     */
    private var showType: LuckType? = null

    fun showLuckDialog(type: LuckType) {
        // Without today data, no dialog is shown and showType stays unchanged.
        val today = viewModel.todayData.value ?: return
        YunShiLuckDialog().apply {
            lifecycle.addObserver(LifecycleEventObserver { _, event ->
                when (event) {
                    Lifecycle.Event.ON_DESTROY -> {
                        // Clearing on destroy stops later todayData updates from reopening a
                        // dismissed dialog.
                        showType = null
                    }

                    else -> {}
                }
            })
            show(requireActivity(), type, today)
        }.also {
            // Set once show() has been called, so the todayData observer knows which type to
            // redisplay.
            showType = type
        }
    }
}
