/*
 * Shows the paid membership page: a three-image carousel whose current page swaps an animated icon
 * above it, a product list, and buttons for buying, the agreement and subscription management. The
 * product list and the buy button share state through the activity-scoped VipSubVM. Item clicks
 * write its selectProduct, isSelected reads it back when the list draws, and goVipPay acts on the
 * same view model. Pay points are requested once while the views are set up and again on every
 * retry from the state view.
 */
package com.velviria.almanac.feature.vip.fragment

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.viewpager.widget.ViewPager
import com.velviria.almanac.base.adapter.BaseMultiTypeAdapter
import com.velviria.almanac.expansion.onClick as setClickListener
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.VipFmVipSubBinding
import com.velviria.almanac.feature.vip.activity.VipIntroActivity
import com.velviria.almanac.feature.vip.bean.VipProduct
import com.velviria.almanac.feature.vip.binder.VipSubProductBinder
import com.velviria.almanac.feature.vip.vm.VipSubVM
import com.velviria.almanac.fragment.BaseBindingFragment
import com.velviria.almanac.glide.loadSvga
import com.stx.xhb.androidx.entity.LocalImageInfo
import com.stx.xhb.androidx.transformers.Transformer
import app.navigation.AppNavigator
import app.urls.EventTracker
import display.DensityUtil

/**
 * 会员付费页
 */
class VipSubFragment : BaseBindingFragment<VipFmVipSubBinding>() {

    /**
     * Scoped to the host activity, so other fragments in that activity get this same instance and
     * its selected product.
     */
    private val vipSaleVm: VipSubVM by activityViewModels()

    private fun loadData() {
        // Also used as the retry action, so each retry requests the pay points again.
        vipSaleVm.getPayPoints(requireActivity())
    }

    private fun setBanner() {
        val list = ArrayList<LocalImageInfo>()
        list.add(LocalImageInfo(R.drawable.vip_icon_item1))
        list.add(LocalImageInfo(R.drawable.vip_icon_item2))
        list.add(LocalImageInfo(R.drawable.vip_icon_item3))
        // Every item passed to setBannerData is a LocalImageInfo holding a drawable id, which is
        // why the cast cannot fail here.
        viewBinding.banner.loadImage { _, info, view, _ ->
            view as ImageView
            view.scaleType = ImageView.ScaleType.FIT_XY
            view.setImageResource((info as LocalImageInfo).xBannerUrl)
        }
        viewBinding.banner.setOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrollStateChanged(state: Int) {
            }

            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {

            }

            // Positions follow the order of list, 0 to 2, and any other position leaves the icon
            // as it is.
            override fun onPageSelected(position: Int) {
                when (position) {
                    0 -> viewBinding.ivVipIcon.loadSvga("vip_tools.svga")
                    1 -> viewBinding.ivVipIcon.loadSvga("vip_huangli.svga")
                    2 -> viewBinding.ivVipIcon.loadSvga("vip_luopan.svga")
                }
            }
        })
        // Tapping a neighbouring page makes it the current one.
        viewBinding.banner.setOnItemClickListener { banner, _, _, i ->
            banner.setBannerCurrentItem(i)
        }
        // The side margins show parts of the neighbouring pages. For example, a 1080 px screen
        // gives 345 px on each side, which is 64% of the width in total.
        val leftRight = (DensityUtil.getScreenWidth() * 0.32).toInt()
        viewBinding.banner.setClipChildrenLeftRightMargin(leftRight, leftRight)
        viewBinding.banner.setBannerData(list)
        viewBinding.banner.setPageTransformer(Transformer.Scale)
    }

    override fun initViews() {
        EventTracker.onEvent(context, "V178_vip_buy_show", "会员_付费页面")
        // The close button is shown only when the host is VipIntroActivity. In any other host it
        // is hidden.
        viewBinding.ivClose.visibility = if (activity is VipIntroActivity) View.VISIBLE else View.GONE
        viewBinding.ivClose.setOnClickListener {
            activity?.onBackPressed()
        }
        setBanner()
        loadData()
        viewBinding.stateView.setOnRetryClickListener {
            loadData()
        }
        viewBinding.btnBuy.setClickListener {
            // The purchase uses whatever product the shared view model currently has selected.
            vipSaleVm.goVipPay(requireActivity())
            EventTracker.onEvent(context, "V178_vip_buy_point_click_one", "会员_购买按钮会员_点击1")
        }
        viewBinding.btnVipProtocol.setClickListener {
            AppNavigator.openWebUrl("https://protocol.example/app/vip.html")
        }
        viewBinding.tvManageSub.setClickListener {
            AppNavigator.openWebUrl("https://support.google.com/googleplay/answer/2476088")
        }
    }

    override fun initBinding(binding: VipFmVipSubBinding) {
        val mAdapter = BaseMultiTypeAdapter()
        mAdapter.register(VipProduct::class.java, VipSubProductBinder(object : VipSubProductBinder.ItemAction {
            override fun isSelected(data: VipProduct): Boolean {
                // Products are matched by pay_point. With nothing selected the left side is null,
                // so an item matches only if its own pay_point is also null.
                return vipSaleVm.selectProduct.value?.pay_point == data.pay_point
            }

            override fun onItemClick(data: VipProduct) {
                // This is the value that isSelected and goVipPay read afterwards.
                vipSaleVm.selectProduct.value = data
                EventTracker.onEvent(context, "V178_vip_buy_point_click", data.title)
            }

        }))
        binding.vm = vipSaleVm
        binding.productAdapter = mAdapter
    }

}
