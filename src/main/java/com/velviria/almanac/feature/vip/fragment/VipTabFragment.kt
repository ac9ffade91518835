/*
 * Puts either the member detail page or the purchase page into the frame, depending on
 * VipManager.isVip(). currentTab remembers which one is shown: 0 means none yet, 1 means detail
 * and 2 means purchase. updateVipPage runs on every resume and on every emission of
 * serviceLiveData, and it swaps the child only when the VIP status no longer matches currentTab.
 */
package com.velviria.almanac.feature.vip.fragment

import com.velviria.almanac.expansion.formatDate
import com.velviria.almanac.feature.databinding.VipFmMainTabBinding
import com.velviria.almanac.fragment.BaseBindingFragment
import app.util4.AppConfig
import app.urls.EventTracker
import vip.VipManager

/**
 * 会员VIP TAB
 */
class VipTabFragment : BaseBindingFragment<VipFmMainTabBinding>() {
    private var currentTab = 0

    private fun updateVipPage() {
        // The page already matches the current status, so there is nothing to replace.
        if (currentTab == 1 && VipManager.isVip()) {
            return
        }
        if (!VipManager.isVip() && currentTab == 2) {
            return
        }
        val isVip = VipManager.isVip()
        // expiredAt is multiplied by 1000 before formatting, which treats it as seconds.
        val second = VipManager.serviceLiveData.value?.expiredAt?.let {
            (it * 1000).formatDate()
        }
        val message = "VipTabFragment: vip -> $isVip: $second"
        // The tab event is logged only when the page actually switches, not on every resume.
        currentTab = if (VipManager.isVip()) {
            EventTracker.onEvent(context, "V178_home_vip_tab_click", "主页会员tab_点击")
            1
        } else {
            EventTracker.onEvent(context, "V178_home_vip_buy_tab_click", "主页会员付费tab_点击")
            2
        }
        val tag =
            if (VipManager.isVip()) VipDetailFragment::class.java.simpleName else VipSubFragment::class.java.simpleName
        // A child already added under the tag is reused, otherwise a new one is created.
        // commitNowAllowingStateLoss applies the swap at once, even after state has been saved.
        childFragmentManager.beginTransaction()
            .replace(
                viewBinding.frameLayout.id,
                childFragmentManager.findFragmentByTag(tag) ?: if (VipManager.isVip()) VipDetailFragment() else VipSubFragment(),
                tag
            )
            .commitNowAllowingStateLoss()
    }

    override fun initViews() {
        // The fragment is the lifecycle owner, so updates stop when the fragment is destroyed.
        VipManager.serviceLiveData.observe(this) {
            updateVipPage()
        }
        AppConfig.instance.isEnabled = true
    }

    override fun onResume() {
        super.onResume()
        updateVipPage()
    }
}
