/*
 * Builds the festival screen as a ViewPager with one tab and one fragment per festival type, in
 * the same order. The type list starts with subscribed festivals and three fixed types. It then
 * adds optional types based on the user's preferences and ends with two fixed types. Once the
 * adapter is set, the tab matching the TYPE intent extra is selected and the view model loads page
 * data.
 */
package com.velviria.almanac.note.activity

import android.os.Bundle
import android.widget.TextView
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.velviria.almanac.activity.ThemeActionbarUI
import com.velviria.almanac.adapter.SupportFragmentAdapter
import com.velviria.almanac.base.bean.FestivalType
import com.velviria.almanac.expansion.setupTabs
import com.velviria.almanac.note.R
import com.velviria.almanac.note.databinding.NoteActivityFestivalBinding
import com.velviria.almanac.note.fragment.FestivalListFragment
import com.velviria.almanac.note.fragment.MySubscribeFestivalFragment
import com.velviria.almanac.note.mvvm.FestivalAssistantViewModel
import com.velviria.almanac.util.res.AlmanacPreferences
import com.velviria.almanac.utils.Utils
import kotlin.math.max

class FestivalAssistantActivity : ThemeActionbarUI() {

    companion object

    /**
     * Filled in the same order as the tabs, so pager position i belongs to tab i.
     */
    private val fms = arrayListOf<Fragment>()

    private lateinit var mainBinding: NoteActivityFestivalBinding
    private val festivalVm: FestivalAssistantViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mainBinding = NoteActivityFestivalBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)

        getTitleHelper()?.apply {
            setBackButton(true, 0)
            setTitle(true, R.string.note_title_festival)
        }

        val tabLayout = mainBinding.tabLayout
        val viewPager = mainBinding.viewPager

        // fms is still empty here and is filled in the loop below. The callback bolds a tab's
        // label when it is selected and unbolds it otherwise.
        tabLayout.setupTabs(viewPager, fms, true) { tab, select ->
            tab.customView!!.findViewById<TextView>(R.id.tvTab).apply {
                paint.isFakeBoldText = select
            }
        }

        // This order is the tab order; MySubscribed comes first, so it is index 0.
        val types = mutableListOf(
            FestivalType.MySubscribed,
            FestivalType.ChuYiShiWu,
            FestivalType.FastDay,
            FestivalType.JieQi,
        )

        // Each enabled preference adds a type; either of two settings adds QianQiu, but only once.
        Utils.getApplication().apply {
            if (AlmanacPreferences.isTraditionalSetting(this))
                types.add(FestivalType.ChuanTong)
            if (AlmanacPreferences.isFoSetting(this) || AlmanacPreferences.isDaoSetting(this))
                types.add(FestivalType.QianQiu)
            if (AlmanacPreferences.isInternationSetting(this))
                types.add(FestivalType.GuoJI)
            if (AlmanacPreferences.isNativeSetting(this))
                types.add(FestivalType.Native)
        }
        types.add(FestivalType.QinLin)
        types.add(FestivalType.FengHuang)

        types.forEach {
            // The custom layout must contain tvTab, because the selection callback above looks it
            // up with !!.
            val tab = mainBinding.tabLayout.newTab().setCustomView(R.layout.note_tab_festival)
            tab.customView!!.findViewById<TextView>(R.id.tvTab)?.text = it.text
            mainBinding.tabLayout.addTab(tab)
            // MySubscribed gets its own fragment; every other type gets a FestivalListFragment set
            // to that type.
            if (it == FestivalType.MySubscribed) {
                fms.add(MySubscribeFestivalFragment())
            } else {
                fms.add(FestivalListFragment().setType(it))
            }
        }

        // The callback ignores position and selects the tab for the TYPE extra. A type not in the
        // list gives indexOf -1, which max turns into 0, the subscribed tab. For example, a GuoJI
        // extra with that preference off opens tab 0.
        viewPager.adapter = SupportFragmentAdapter(supportFragmentManager, fms) { position ->
            val type = intent.getSerializableExtra("TYPE") ?: FestivalType.MySubscribed
            mainBinding.tabLayout.getTabAt(max(0, types.indexOf(type)))?.select()
        }

        festivalVm.loadPageData()
    }
}
