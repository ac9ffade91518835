/*
 * Shows the VIP purchase page, where a ViewModel supplies the sale data and this fragment turns it
 * into a marquee of user content, weal and product lists, and two animated buy areas. Data is
 * requested when the ViewModel holds none and again on retry. Each emission of vipSaleData
 * refreshes the marquee and rewrites the three tier amounts. Choosing a weal or product writes
 * into the ViewModel's selectWeal or selectProduct, and the product binder reads selectProduct
 * back to mark the chosen item.
 */
package com.velviria.almanac.feature.vip.fragment

import android.view.ViewGroup
import androidx.fragment.app.viewModels
import app.urls.EventTracker
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.base.view.SvgaFixImageView
import com.velviria.almanac.expansion.onClick
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.VipFmVipSaleBinding
import com.velviria.almanac.feature.vip.bean.VipProduct
import com.velviria.almanac.feature.vip.bean.VipWeal
import com.velviria.almanac.feature.vip.binder.MarqueeTextBinder
import com.velviria.almanac.feature.vip.binder.VipProductBinder
import com.velviria.almanac.feature.vip.binder.VipWealBinder
import com.velviria.almanac.feature.vip.vm.VipSaleVM
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.glide.loadSvga
import com.velviria.almanac.util.AdConfig2
import app.util4.AppConfig
import app.navigation.AppNavigator
import oms.mmc.bcpage.util.BCPageCommonHelper

class VipSaleFragment : BaseBindingFragment<VipFmVipSaleBinding>() {

    /**
     * Read once when the fragment is constructed, so initPrice does not see a language change made
     * while this fragment lives.
     */
    private val languageCode = AppConfig.getLanguageType(null)

    private val vipSaleVm: VipSaleVM by viewModels()

    private fun loadData() {
        // The loading state is shown before the request, and the vipSaleData observer set up in
        // initViews receives the result.
        viewBinding.stateView.showLoading(getString(R.string.base_status_loading))
        vipSaleVm.loadData()
    }

    /**
     * 初始化价格：按语言代码设置三个档位的价格
     */
    fun initPrice() {
        // Writes amounts in place on the pay_point items, which must hold at least three entries
        // or the index access throws. Any code other than 2 or 3 blanks all three amounts, and
        // nothing changes when the data or pay_point is null.
        if (2 == languageCode) {
            vipSaleVm.vipSaleData.value?.pay_point?.let {
                it[0].amount = "$9.9"
                it[2].amount = "$66"
                it[1].amount = "$69"
            }

        } else if (3 == languageCode) {
            vipSaleVm.vipSaleData.value?.pay_point?.let {
                it[0].amount = "$40"
                it[2].amount = "$270"
                it[1].amount = "$280"
            }

        } else {
            vipSaleVm.vipSaleData.value?.pay_point?.let {
                it[0].amount = ""
                it[2].amount = ""
                it[1].amount = ""
            }

        }
    }

    fun initPayAnim() {
        // Each buy area gets a view that fills it and plays its own SVGA asset, which is loaded
        // only after the view is added.
        val superView = context?.let { SvgaFixImageView(it) }
        viewBinding.BuyLayout.addView(superView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        superView?.loadSvga("vip_buy.svga")

        val superView2 = context?.let { SvgaFixImageView(it) }
        viewBinding.BuyLayout2.addView(superView2, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        superView2?.loadSvga("vip_buy2.svga")
    }

    override fun initViews() {
        EventTracker.onEvent(context, "V178_vip_buy_show", "会员_付费页面")
        // The ViewModel comes from viewModels() and outlives view re-creation, so data that is
        // already loaded is reused instead of fetched again.
        if (vipSaleVm.vipSaleData.value == null) {
            loadData()
        }

        viewBinding.stateView.setOnRetryClickListener { loadData() }

        val marqueeAdapter = BaseMultiTypeAdapter()
            .apply { register(String::class.java, MarqueeTextBinder()) }
        viewBinding.marqueeView.setAdapter(marqueeAdapter)
        // Each emission replaces the marquee items first and then reapplies the tier amounts to
        // the new data.
        vipSaleVm.vipSaleData.observe(this) {
            marqueeAdapter.resetNotify(it.user_content)
            initPrice()
        }

        // Both buy areas start the same goVipPay flow and differ only in the tracking event they
        // send.
        viewBinding.BuyLayout.onClick {
            vipSaleVm.goVipPay(requireActivity())
            EventTracker.onEvent(context, "V178_vip_buy_point_click_one", "会员_购买按钮会员_点击1")
        }
        viewBinding.BuyLayout2.onClick {
            vipSaleVm.goVipPay(requireActivity())
            EventTracker.onEvent(context, "V178_vip_buy_point_click_two", "会员_购买按钮会员_点击2")
        }
        viewBinding.btnVipProtocol.onClick {
            AppNavigator.openWebUrl("https://protocol.example/vip.html")
        }
        initPayAnim()
    }

    override fun initBinding(binding: VipFmVipSaleBinding) {
        // Sets a flag on the shared AppConfig instance, so the change reaches code beyond this
        // page.
        AppConfig.instance.isEnabled = AdConfig2.isShowADData("true")
        val wealAdapter = BaseMultiTypeAdapter()
                .apply { register(VipWeal::class.java, VipWealBinder{
                        vipSaleVm.selectWeal.value = it
                }) }

        val productAdapter = BaseMultiTypeAdapter()
                .apply { register(VipProduct::class.java, VipProductBinder(object : VipProductBinder.SelectListener {
                    // Matches on pay_point rather than object identity, so an equal product from a
                    // reloaded list still shows as selected.
                    override fun isSelected(data: VipProduct) = vipSaleVm.selectProduct.value?.pay_point == data.pay_point

                    override fun onItemClick(data: VipProduct) {
                        vipSaleVm.selectProduct.value = data
                        EventTracker.onEvent(context, "V178_vip_buy_point_click", data.title)
                    }
                })) }

        val pageAdapter = BaseMultiTypeAdapter()
        BCPageCommonHelper.registerBCPageCommonViewBinder(requireActivity(), pageAdapter, getDefaultPageConfig())

        binding.vm = vipSaleVm
        binding.wealAdapter = wealAdapter
        binding.productAdapter = productAdapter
        binding.pageAdapter = pageAdapter
    }
}
