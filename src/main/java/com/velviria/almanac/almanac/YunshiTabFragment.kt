/*
 * Hosts one fortune page inside a child frame, choosing the ZiWei or BaZi fragment from the "TYPE"
 * argument. updateVipPage runs from initViews and again whenever a StatusListener dismiss arrives.
 * It reuses an already attached child when one exists and swaps it into the frame synchronously.
 */
package com.velviria.almanac.almanac

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.velviria.almanac.almanac.databinding.YunshiFmMainTabBinding
import com.velviria.almanac.almanac.dialog.YunShiChangeDialog
import com.velviria.almanac.fragment.BaseBindingFragment

import almanac.fragment.FragmentHolder
import app.urls.EventTracker
import ziwei.ZiWeiFragmentHolder
import ui.touch.StatusListener

class YunshiTabFragment : BaseBindingFragment<YunshiFmMainTabBinding>(), StatusListener {

    companion object

    var yunShiChangeDialog: YunShiChangeDialog? = null

    // 四柱运势
    private val baziYunShiFm: Fragment? by lazy {
        FragmentHolder.getFragment()
    }

    // 紫微运势
    private val ziweiYunshiFm: Fragment? by lazy {
        ZiWeiFragmentHolder.getFragment()
    }

    /**
     * Overwritten on every updateVipPage call; with no "TYPE" argument it becomes "BAZI".
     */
    var yunshiType = "ZIWEI"

    override fun initViews() {
        updateVipPage()
    }

    fun updateVipPage() {

        yunshiType = arguments?.getString("TYPE") ?: "BAZI"
        EventTracker.track(activity, "V546_yunshiType_$yunshiType")

        val vipFm: Fragment?
        if (yunshiType == "ZIWEI") {
            // Looks up a previously added child by its class simple name, which is also the tag
            // used on replace, so an existing instance is reused instead of the lazy one.
            vipFm = childFragmentManager.findFragmentByTag(ziweiYunshiFm?.javaClass?.simpleName) ?: ziweiYunshiFm
        } else {
            vipFm = childFragmentManager.findFragmentByTag(baziYunShiFm?.javaClass?.simpleName) ?: baziYunShiFm
        }

        // Nothing is shown if the holder returned null; commitNowAllowingStateLoss applies the
        // swap immediately and does not throw after state is saved.
        vipFm?.let {
            childFragmentManager.beginTransaction()
                .replace(viewBinding.frameLayout.id, vipFm, vipFm::class.simpleName)
                .commitNowAllowingStateLoss()
        }
    }


    /**
     * Each dismiss re-reads the arguments and rebuilds the page.
     */
    override fun onDismiss(show: Boolean, e: Exception?) = updateVipPage()

    override fun onShow(manager: FragmentManager, tag: String?, show: Boolean,
                        e: Exception?) = Unit

    override fun onCancel(show: Boolean, e: Exception?) = Unit
}
