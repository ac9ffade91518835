/*
 * Shows a festival helper screen: a tab bar bound to a pager of ten fragments (recommendations,
 * subscriptions and eight festival lists told apart by a "type" argument), opened on the tab
 * passed through start. The activity also keeps the user's subscribed festivals in a list plus a
 * map keyed "seconds_type", which child fragments can read and change through the public getters
 * and the add and remove methods. Both collections must be updated together, since the map is used
 * for lookups by key and the list keeps insertion order.
 */
package com.velviria.almanac.almanac.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.velviria.almanac.almanac.R
import com.velviria.almanac.base.bean.SubscribedFestivalBean
import com.velviria.almanac.almanac.databinding.ActivityAlcFestivalHelperBinding
import com.velviria.almanac.almanac.fragment.AlcFestivalListFragment
import com.velviria.almanac.almanac.fragment.AlcMySubscriptionFestivalFragment
import com.velviria.almanac.almanac.fragment.AlcRecommendFragment
import com.velviria.almanac.almanac.presenter.FestivalPresenter
import com.velviria.almanac.base.basemvp.BaseSuperActivity
import com.velviria.almanac.expansion.TabConfigCallback
import com.velviria.almanac.expansion.bindViewPager

import app.urls.EventTracker

import java.util.Calendar
import java.util.HashMap

/**
 *  节日助手
 */
class AlcFestivalHelperActivity : BaseSuperActivity() {

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mainBinding: ActivityAlcFestivalHelperBinding

    private val mPresenter: FestivalPresenter by lazy { FestivalPresenter() }

    /**
     * 我的订阅
     * */
    private val mSubscription: MutableList<SubscribedFestivalBean> = mutableListOf()
    /**
     * Returns the backing list itself, so callers' changes alter the activity's subscriptions.
     */
    val subscriptionArray: MutableList<SubscribedFestivalBean> get() = mSubscription

    /**
     * 我的订阅
     * Key:Time_Type
     * */
    private val mSubscriptionMap: HashMap<String, SubscribedFestivalBean> = hashMapOf()
    /**
     * Returns the backing map itself; keys are the timestamp divided by 1000, an underscore and
     * the type.
     */
    val subscriptionList: HashMap<String, SubscribedFestivalBean> get() = mSubscriptionMap

    /**
     * Hands the lazily created presenter to BaseSuperActivity through its presenter list.
     */
    override fun getPresenterList(): MutableList<Any> {
        return mutableListOf(mPresenter)
    }

    override fun onCreateView() {
        mainBinding = ActivityAlcFestivalHelperBinding.inflate(layoutInflater)
        setContentView(mainBinding.root)
    }

    override fun initListener() {

    }

    override fun initView() {
        supportActionBar?.hide()

        val calendar = Calendar.getInstance()
        calendar.set(2021, 11, 2)
        EventTracker.track(this, "V566_vacation_show")
    }

    /**
     * Sets the fragment's arguments as a side effect, storing the list type under the key "type".
     */
    private fun makeBundle(type: Int, fragment: Fragment): Bundle {
        val bundle = Bundle();
        bundle.putInt("type", type)
        fragment.arguments = bundle
        return bundle
    }

    /**
     * The list order must match the tabs array in initData, because createFragment looks fragments
     * up by page position; the eight list fragments get types 1 to 8.
     */
    private fun makeFragmentList(): MutableList<Fragment> {
        val fragmentList = mutableListOf<Fragment>()

        val fragmentRecommend      = AlcRecommendFragment()
        val fragmentMySubscription = AlcMySubscriptionFestivalFragment()
        val fragmentFestival       = AlcFestivalListFragment().apply { makeBundle(1, this) }
        val fragmentValentine      = AlcFestivalListFragment().apply { makeBundle(2, this) }
        val fragmentLunar          = AlcFestivalListFragment().apply { makeBundle(3, this) }
        val fragmentSolar          = AlcFestivalListFragment().apply { makeBundle(4, this) }
        val fragmentQixi           = AlcFestivalListFragment().apply { makeBundle(5, this) }
        val fragmentAnniversary    = AlcFestivalListFragment().apply { makeBundle(6, this) }
        val fragmentInternational  = AlcFestivalListFragment().apply { makeBundle(7, this) }
        val fragmentUnicornDay     = AlcFestivalListFragment().apply { makeBundle(8, this) }

        fragmentList.add(fragmentRecommend)
        fragmentList.add(fragmentMySubscription)
        fragmentList.add(fragmentFestival)
        fragmentList.add(fragmentValentine)
        fragmentList.add(fragmentLunar)
        fragmentList.add(fragmentSolar)
        fragmentList.add(fragmentQixi)
        fragmentList.add(fragmentAnniversary)
        fragmentList.add(fragmentInternational)
        fragmentList.add(fragmentUnicornDay)

        return fragmentList
    }

    /**
     * Main Initializations
     */
    override fun initData() {
        // Keeps up to six pages on each side of the current one alive instead of recreating them.
        mainBinding.vVp2Content.offscreenPageLimit = 6

        // Titles are looked up by position, so this order lines up with makeFragmentList.
        val tabs = arrayListOf(
            R.string.alc_festival_recommend,
            R.string.alc_festival_subscribtion,
            R.string.alc_festival_chuyi_shiwu,
            R.string.alc_festival_traditional,
            R.string.alc_festival_zairi,
            R.string.alc_festival_solar_terms,
            R.string.alc_festival_qianqiu,
            R.string.alc_festival_international,
            R.string.alc_festival_unicorn_day,
            R.string.alc_festival_phoenix_day)

        val fragmentList = this.makeFragmentList()
        mainBinding.vTabBar.bindViewPager(mainBinding.vVp2Content, callback = object : TabConfigCallback<Int> {
            override fun onBindTab(tab: TabLayout.Tab, position: Int) {
                // 设置自定义 Tab 视图。
                val customView = layoutInflater.inflate(R.layout.alc_layout_tab_item, mainBinding.vTabBar, false)
                val title = customView.findViewById<TextView>(R.id.tvTab)
                title.text = resources.getString(tabs[position])
                tab.customView = customView
            }

            // Reports a 1-based two-digit tab index: position 0 gives "01", position 9 gives "10".
            override fun onTabSelectChanged(tab: TabLayout.Tab, fromUser: Boolean) {
                val pos = tab.position + 1
                val tapName = if (pos < 10) "0${pos}" else "$pos"
                EventTracker.track(this@AlcFestivalHelperActivity, "V566_vacation_tab", tapName)
            }

            override fun createFragment(item: Int, position: Int): Fragment {
                return fragmentList[position]
            }
        }).resetData(tabs)

        // The ripple is cleared both through a transparent resource and by setting the color to
        // null.
        mainBinding.vTabBar.setTabRippleColorResource(android.R.color.transparent)
        mainBinding.vTabBar.tabRippleColor = null

        // A requested index past the end is clamped to the last tab, e.g. intentId 12 with ten
        // tabs opens page 9; the jump is made without scrolling animation.
        val cIntentId = getBundleValue("intentId", 0) as Int
        mainBinding.vVp2Content.setCurrentItem(if (cIntentId < tabs.size)  cIntentId else tabs.size - 1, false)
    }

    override fun isHideStatus(): Boolean = true

    // region Subscription Operations

    /**
     * 添加订阅item
     */
    fun addSubscription(list: MutableList<SubscribedFestivalBean>?) {
        // Duplicates are appended to the list, while the map keeps only the last item per key;
        // e.g. timestamp 90000 ms with type 2 is keyed "90_2".
        list?.let {
            mSubscription.addAll(it)

            list.forEach { item ->
                val msg = "${item.festival},${item.type},${item.timestamp / 1000}"

                mSubscriptionMap["${item.timestamp / 1000}_${item.type}"] = item
            }
        }
    }

    /**
     * 添加订阅item
     */
    fun addSubscriptionItem(item: SubscribedFestivalBean?) {
        // A null item is ignored.
        item?.let {
            mSubscription.add(it)

            // Keyed in seconds as in addSubscription, so removeSubscription and the lists find it.
            mSubscriptionMap["${it.timestamp / 1000}_${it.type}"] = it
        }
    }

    /**
     * 移除订阅item
     */
    fun removeSubscription(time: String, type: Int) {
        // Stops after the first list entry whose seconds-based key matches, so time must be given
        // in seconds as the map keys are.
        val iterator = mSubscription.listIterator()
        while (iterator.hasNext()) {
            val item = iterator.next()
            val _timestamp = item.timestamp / 1000
            val hashKey = "${_timestamp}_${item.type}"
            val removeKey = "${time}_${type}"
            if (hashKey == removeKey) {
                iterator.remove()
                break
            }
        }

        // 移除Map对应订阅
        mSubscriptionMap.remove(time + "_" + type)
    }

    // endregion

    companion object {

        /**
         * Wraps intentId in a nested Bundle under "intentValueKey"; NEW_TASK is added because
         * starting an activity from a non-Activity context requires it.
         */
        fun start(context: Context, intentId: Int) {
            Intent(context, AlcFestivalHelperActivity::class.java).apply {
                putExtra("intentValueKey", Bundle().apply { putInt("intentId", intentId) })
                if (context !is Activity) {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                }
            }.run {
                context.startActivity(this)
            }
        }
    }
}
