/*
 * Shows a vertical list of tab groups from YijiTabs, each drawn by ZeriYijiGroupBinder. Tapping a
 * label logs an analytics event, opens the date screen for that type and sets the host activity's
 * result to OK.
 */
package com.velviria.almanac.almanac.zeri.fragment

import android.app.Activity
import androidx.recyclerview.widget.LinearLayoutManager
import app.sdk.UmengAnalytics as EventAnalytics
import almanac.navigation.AlmanacJumper
import app.almanac4.YijiTabs
import com.velviria.almanac.almanac.databinding.AlmanacZeriMainFragmentBinding
import com.velviria.almanac.almanac.zeri.bean.ZeriTabInfo
import com.velviria.almanac.almanac.zeri.provider.ZeriYijiGroupBinder
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.fragment.BaseBindingFragment

class ZeriMainFragment : BaseBindingFragment<AlmanacZeriMainFragmentBinding>() {

    /**
     * Read only in initViews, where both the binder and the tab query capture it, so setType has
     * to be called before the views are initialised.
     */
    private var isYi: Boolean = true

    private val adapter by lazy { BaseMultiTypeAdapter() }

    override fun initViews() {
        adapter.register(ZeriTabInfo::class.java, ZeriYijiGroupBinder(isYi) {
            EventAnalytics.onEventWithValue(context, EventAnalytics.describe("zeri_type"), it.name)
            AlmanacJumper.openZeriDate(context, it)
            activity?.setResult(Activity.RESULT_OK)
        })
        viewBinding.rvContent.layoutManager = LinearLayoutManager(context)
        viewBinding.rvContent.adapter = adapter
        // The tab list is fetched synchronously and replaces the adapter items wholesale, hence
        // the full notifyDataSetChanged.
        val zeriScoreList = YijiTabs.getTabs(context, isYi)
        adapter.items = zeriScoreList
        adapter.notifyDataSetChanged()
    }

    fun setType(isYi: Boolean): ZeriMainFragment {
        this.isYi = isYi
        return this
    }
}
