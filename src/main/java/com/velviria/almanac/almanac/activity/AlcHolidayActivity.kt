/*
 * Shows holiday images as one page per year, with a tab bar of year labels over a ViewPager2, and
 * an empty message when there is no data. launch stores the starting tab index under "intentId".
 * onCreateView fills the lateinit mainBinding, which initView and bindData both use, so it must
 * run first. initData shows the loading state and asks the presenter for data. The result comes
 * back through the HolidayView callback requestSuccess, which hides loading and builds the pages
 * and tabs.
 */
package com.velviria.almanac.almanac.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.core.view.isVisible
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.bean.HolidayImage
import com.velviria.almanac.almanac.databinding.AlcActivityHolidayBinding
import com.velviria.almanac.almanac.fragment.AlcHolidayFragment
import com.velviria.almanac.almanac.presenter.HolidayPresenter
import com.velviria.almanac.base.basemvp.BaseSuperActivity
import com.velviria.almanac.expansion.bindViewPager
import app.urls.EventTracker
import contract.HolidayView

class AlcHolidayActivity : BaseSuperActivity(), HolidayView {
    companion object {
        /**
         * Starting an activity from a non-Activity context, such as the application, needs
         * FLAG_ACTIVITY_NEW_TASK; an Activity context starts it in its own task.
         */
        fun launch(context: Context, intentId: Int) {
            val intent = Intent(context, AlcHolidayActivity::class.java)
            intent.putExtra("intentId", intentId)
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        @JvmStatic
        fun startUI(context: Context, intentId: Int) {
            this.launch(context, intentId)
        }
    }

    /**
     * This is public because HolidayTabConfigurator reads vTabBar from it as the parent when it
     * inflates each tab view.
     */
    lateinit var mainBinding: AlcActivityHolidayBinding

    /**
     * The presenter is created on first use, by getPresenterList or initData.
     */
    private val mPresenter by lazy { HolidayPresenter() }

    override fun getPresenterList(): MutableList<Any> {
        val mutableListOf = mutableListOf<Any>()
        mutableListOf.add(mPresenter)
        return mutableListOf
    }

    /**
     * showLoading here is paired with hideLoading in requestSuccess.
     */
    override fun initData() {
        showLoading()
        mPresenter.requestHoliday()
    }

    override fun initListener() {

    }

    override fun initView() {
        supportActionBar?.hide()
        EventTracker.trackEvent(this,"V566_continuous_vacation_show")
        findViewById<TabLayout>(R.id.vTabBar).setTabRippleColorResource(android.R.color.transparent)
        // Clearing the ripple both by resource and by null leaves no press effect on the tabs.
        mainBinding.vTabBar.tabRippleColor = null
        val intentId = getBundleValue("intentId",0) as Int

        // bindData makes the same call again once the pages are bound.
        mainBinding.vVp2Content.setCurrentItem(intentId,false)
        mainBinding.vVp2Content.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                // The selected index goes out as text, so the third tab logs "2".
                EventTracker.trackEventValue(this@AlcHolidayActivity,"V566_continuous_vacation_tab",position.toString())
            }
        })
    }

    override fun isHideStatus(): Boolean {
        return true
    }

    override fun onCreateView() {
        mainBinding = AlcActivityHolidayBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
    }

    override fun requestSuccess(dataList: MutableList<HolidayImage>) {
        hideLoading()
        bindData(dataList)
    }

    private fun bindData(dataList: MutableList<HolidayImage>) {

        // An empty list hides the pager and tabs and shows tvEmpty, but the tab binding below
        // still runs with empty lists.
        val isEmpty = dataList.isEmpty()
        if (isEmpty) {
            mainBinding.vVp2Content.isVisible = false
            mainBinding.vTabBar.isVisible = false
            mainBinding.tvEmpty.isVisible = true
        } else {
            mainBinding.vVp2Content.isVisible = true
            mainBinding.vTabBar.isVisible = true
            mainBinding.tvEmpty.isVisible = false
        }
        // Fragments and labels are built in list order, so tab i belongs to dataList[i].
        val fragmentList = dataList.map { AlcHolidayFragment.newInstance(it) }

        // The label prefers year_alisa, then year, else an empty string. An item with year_alisa
        // null and year "2025" gets the label "2025".
        val yearList = dataList.map { it.year_alisa ?: it.year ?: "" }
        mainBinding.vTabBar.bindViewPager(
            mainBinding.vVp2Content,
            callback = HolidayTabConfigurator(fragmentList, this, yearList)
        ).resetData(yearList)
        // Setting the limit to the item count keeps every holiday page alive. With 4 items, the
        // limit is 4; an empty list keeps the default (a limit of 0 throws).
        if (!isEmpty) mainBinding.vVp2Content.offscreenPageLimit = dataList.size
        // ViewPager2 clamps the index to the page range, so with 3 pages an intentId of 7 opens
        // page 2.
        mainBinding.vVp2Content.setCurrentItem(getBundleValue("intentId",0) as Int,false)
    }
}
