/*
 * Shows the almanac details for one date as swipeable tabs, with one HuangLiDetailsFragment per
 * AlmanacType. The start helper puts a TYPE string and a DATE long into the intent. initBinding
 * reads them, hands the date to the view model, and wires up the title bar and pager. Only after
 * that does it subscribe to the view model's LiveData and start loading. Tab data feeds the pager
 * through adapter.resetData, almanac data sets the title text, and TYPE picks the tab to show by
 * matching a tab's action.
 */
package com.velviria.almanac.almanac.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.adapter.BaseFragmentPagerAdapter
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacActivityDetailsTabBinding
import com.velviria.almanac.almanac.fragment.HuangLiDetailsFragment
import com.velviria.almanac.almanac.vm.HuangLiDetailsMainVm
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.enum_.AlmanacType
import com.velviria.almanac.expansion.TabBindListener
import com.velviria.almanac.expansion.bindTabLayout
import com.velviria.almanac.expansion.formatDate
import java.util.Calendar

/**
 * 老黄历历法详情首页
 */
class HuangLiDetailsMainActivity : BindingBaseUI<AlmanacActivityDetailsTabBinding>() {

    private val viewModel: HuangLiDetailsMainVm by viewModels()

    /**
     * Each AlmanacType passed in through resetData becomes a HuangLiDetailsFragment for that page
     * position.
     */
    private val adapter by lazy {
        object : BaseFragmentPagerAdapter<AlmanacType>(this) {
            override fun onCreateFragment(data: AlmanacType, position: Int): Fragment {
                return HuangLiDetailsFragment.newInstance(data)
            }
        }
    }

    companion object {
        /**
         * 启动详情首页
         *
         * @param context Context
         * @param type String?
         * @param date Long?
         */
        fun start(context: Context, type: String?, date: Long?) {
            val intent = Intent(context, HuangLiDetailsMainActivity::class.java).apply {
                // Android requires FLAG_ACTIVITY_NEW_TASK when startActivity is called from a
                // non-Activity context such as the application context, and throws without it.
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                putExtra("TYPE", type)
                putExtra("DATE", date)
            }
            context.startActivity(intent)
        }
    }

    override fun initBinding(binding: AlmanacActivityDetailsTabBinding) {

        //----------------------------------------------数据初始化------------------------------------

        val calendar = Calendar.getInstance()
        val param = intent.getStringExtra("TYPE")
        // When the intent has no DATE extra, the current time from calendar is used, so the page
        // opens on today.
        val date = intent.getLongExtra("DATE", calendar.timeInMillis)

        // The date reaches the view model before any observer is registered or any data is
        // requested below.
        viewModel.onCalendarPicker(date)

        //---------------------------------------初始化----------------------------------------------

        with(binding) {
            titleBar.setLeftIconClick { finish() }
            // Tapping the title opens the view model's date picker, and the lines below put a
            // white-tinted indicator icon at the end of the title text.
            titleBar.setTitleClick { viewModel.showDatePickerDialog(it.context) }

            val textView: TextView = viewBinding.titleBar.fullBinding.titleText
            textView.setCompoundDrawablesWithIntrinsicBounds(
                0, 0, R.mipmap.base_title_text_indicator, 0
            )
            TextViewCompat.setCompoundDrawableTintList(
                textView, ColorStateList.valueOf(Color.WHITE)
            )

            // ViewPager2 hosts its pages in an inner RecyclerView
            var recyclerView: RecyclerView? = null
            // This loop scans the pager's direct children for its inner RecyclerView, and if none
            // is found the overscroll and cache settings are skipped without error.
            for (i in 0 until viewPager2.childCount) {
                val child = viewPager2.getChildAt(i)
                if (child is RecyclerView) {
                    recyclerView = child
                    break
                }
            }
            recyclerView?.apply {
                overScrollMode = RecyclerView.OVER_SCROLL_NEVER
                // A cache size of 32767 views keeps every off-screen page view cached instead of
                // recycled, for any realistic number of tabs.
                setItemViewCacheSize(Short.MAX_VALUE.toInt())
            }
            viewPager2.adapter = adapter

            tabLayout.bindTabLayout(viewPager2, true, object : TabBindListener {
                override fun onBindTab(tab: TabLayout.Tab, index: Int) {
                    val data = viewModel.getTabData(index)
                    tab.text = data.tabText
                    // The tab whose action equals the TYPE extra is selected with no scroll
                    // animation, and if no tab matches, the pager stays where it is.
                    if (data.action == param) {
                        viewPager2.setCurrentItem(index, false)
                    }
                }
            })
        }

        //----------------------------------------数据观察----------------------------------------

        viewModel.almanacData.observe(this) { almanacBean ->
            binding.titleBar.setBarTitle(almanacBean.solar.formatDate("yyyy年MM月dd日"))
        }

        // Each emitted tab list replaces the adapter's data, which rebuilds the pager's pages.
        viewModel.tabs.observe(this) { tabs ->
            adapter.resetData(tabs)
        }

        loadData()
    }

    /** 加载数据 */
    private fun loadData() {
        viewModel.loadExplain()
        viewModel.loadPageData()
    }
}
