/*
 * Shows the user's widgets in four size tabs, each page a MyWidgetFragment inside a ViewPager2
 * that can't be swiped. initView fills the tab labels and wires the title bar. It binds the tab
 * layout to the pager through bindViewPager, using a callback that builds each tab's custom view
 * and page fragment, then jumps to the page index passed to start. The manage button flips isEdit
 * and pushes it into the activity-scoped MyWidgetViewModel, where pages can read the edit state.
 */
package com.velviria.almanac.widget.activity

import app.urls.EventTracker
import android.content.Context
import android.content.Intent
import android.view.View
import androidx.activity.viewModels
import androidx.core.view.children
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.base.activity.BaseActivity
import com.velviria.almanac.expansion.TabConfigCallback
import com.velviria.almanac.expansion.bindViewPager
import com.velviria.almanac.widget.R
import com.velviria.almanac.widget.databinding.AlcActivityMyWidgetsBinding
import com.velviria.almanac.widget.databinding.AlcWidgetTabItemBinding
import com.velviria.almanac.widget.fragment.MyWidgetFragment
import com.velviria.almanac.widget.vm.MyWidgetViewModel
import services.AppServices

class MyWidgetsActivity : BaseActivity<AlcActivityMyWidgetsBinding>(){

    private val viewModel by viewModels<MyWidgetViewModel>()
    /**
     * Tab labels in display order. onBindTab indexes this list by pager position, so its order
     * must agree with the position-to-argument mapping in createFragment.
     */
    private val tabs = arrayListOf<String>()
    /**
     * Local copy of the edit state. Each toggle writes it to viewModel.isEdit; it is never read
     * back from the view model.
     */
    var isEdit = false

    override fun bindView(): AlcActivityMyWidgetsBinding {

        return AlcActivityMyWidgetsBinding.inflate(layoutInflater)
    }

    override fun initView() {
        EventTracker.onEvent(this,"V570_widgetMine_show")
        tabs.add(getString(R.string.alc_wdt_size_xs))
        tabs.add(getString(R.string.alc_wdt_size_s))
        tabs.add(getString(R.string.alc_wdt_size_mh))
        tabs.add(getString(R.string.alc_wdt_size_l))
        viewBinding.titleBar.setLeftIconClick {
            onBackPressed()
        }
        viewBinding.titleBar.setBarTitle(getString(R.string.alc_my_wdt))
        viewBinding.titleBar.setRightIconClick {
            EventTracker.onEvent(this,"V570_widgetMine_rightBtn")

            AppServices.getInstance().widgetProvider.showWidgetOperationDialog(supportFragmentManager)
        }
        // Applied to the pager once its tabs are bound; start() writes this same "INDEX"
        // key.
        val fromIndex = intent.getIntExtra("INDEX",0)
        viewBinding.viewPager.apply {
            // With swiping off, the visible page changes only from code, such as setCurrentItem
            // below or the tab layout binding.
            isUserInputEnabled = false
            // ViewPager2 内部的 RecyclerView
            (children.firstOrNull { it is RecyclerView } as? RecyclerView)?.apply {
                overScrollMode = View.OVER_SCROLL_NEVER
                // Caches four item views, one per tab, so pages moved off screen keep their views
                // instead of being rebound.
                setItemViewCacheSize(4)
            }
        }
        viewBinding.tabLayout.setTabRippleColorResource(android.R.color.transparent)
        viewBinding.tabLayout.tabRippleColor = null
        viewBinding.tabLayout.bindViewPager(viewBinding.viewPager, callback = object : TabConfigCallback<String>{
            override fun onBindTab(tab: TabLayout.Tab, position: Int) {
                AlcWidgetTabItemBinding.inflate(layoutInflater,viewBinding.tabLayout,false).apply {
                    tvTab.text = tabs[position]
                    tab.customView = this.root
                }
            }
            override fun createFragment(
                tabData: String,
                position: Int
            ): Fragment {
                // Positions don't map to the argument in order: position 1 passes 3 and position 2
                // passes 2, and any position from 3 up passes 4.
                return when (position) {
                    0 -> MyWidgetFragment.newInstance(1)
                    1 -> MyWidgetFragment.newInstance(3)
                    2 -> MyWidgetFragment.newInstance(2)
                    else -> MyWidgetFragment.newInstance(4)
                }
            }

        }).resetData(tabs)
        // Runs after resetData so the pager already holds its four pages; false jumps straight
        // there with no scroll animation.
        viewBinding.viewPager.setCurrentItem(fromIndex, false)

        viewBinding.tvManage.setOnClickListener {
            isEdit = !isEdit
            viewModel.isEdit.value = isEdit
            // Swaps between the two fixed labels, the first shown while editing is on.
            viewBinding.tvManage.text = if (isEdit) "完成"
            else "管理"
        }
    }

    companion object {
        fun start(context:Context?,index:Int) {
            val intent = Intent(context, MyWidgetsActivity::class.java)
            intent.putExtra("INDEX",index)
            context?.startActivity(intent)
        }
    }

    override fun initData(viewBinding: AlcActivityMyWidgetsBinding) {
    }

    override fun initListener(viewBinding: AlcActivityMyWidgetsBinding) {
    }

    override fun initView(viewBinding: AlcActivityMyWidgetsBinding) {
    }
}
