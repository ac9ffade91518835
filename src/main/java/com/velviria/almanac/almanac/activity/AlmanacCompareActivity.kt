/*
 * Shows a comparison screen. It wires the title bar's back icon and puts AlmanacCompareFragment in
 * the frame layout. It then asks the view model to load page data. Each emission of
 * titleIconObserver either clears the right title icon or fills it from the first ad. start opens
 * the screen from any Context.
 */
package com.velviria.almanac.almanac.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlmanacActivityHuangliCompareBinding
import com.velviria.almanac.almanac.fragment.AlmanacCompareFragment
import com.velviria.almanac.almanac.vm.AlmanacCompareVm
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.glide.loadImage
import oms.mmc.bcpage.config.BCPageConfig
import display.DensityUtil as DensityUtil2

class AlmanacCompareActivity : BindingBaseUI<AlmanacActivityHuangliCompareBinding>() {

    private val viewModel: AlmanacCompareVm by viewModels()
    /**
     * Read only inside the right icon's click handler, so getDefaultPageConfig runs on the first
     * tap.
     */
    private val pageConfig: BCPageConfig by lazy { getDefaultPageConfig() }

    /**
     * replace, not add, so a second call swaps the fragment instead of stacking one;
     * commitAllowingStateLoss lets the commit run even after state is saved.
     */
    private fun attachFragment() {
        supportFragmentManager.beginTransaction()
            .replace(R.id.frameLayout, AlmanacCompareFragment())
            .commitAllowingStateLoss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun initBinding(binding: AlmanacActivityHuangliCompareBinding) {
        viewBinding.titleBar.setLeftIconClick { onBackPressed() }
        viewModel.titleIconObserver.observe(this) { data ->
            if (data.adList.isNullOrEmpty()) {
                // A null or empty ad list removes the right icon.
                viewBinding.titleBar.setRightIcon(null)
            } else {
                viewBinding.titleBar.fullBinding.rightImage.visibility = View.VISIBLE

                // Only the first ad of the block is shown as the title bar icon
                val adBean = data.adList!![0]
                viewBinding.titleBar.fullBinding.rightImage.setPadding(0, 0, 0, 0)
                val layoutParams =
                    viewBinding.titleBar.fullBinding.rightImage.layoutParams as ViewGroup.MarginLayoutParams
                // Ad width, height and the block's right margin are in dp and are converted to
                // pixels before layout.
                layoutParams.width = DensityUtil2.dpToPx(adBean.width)
                layoutParams.height = DensityUtil2.dpToPx(adBean.height)
                layoutParams.marginEnd = DensityUtil2.dpToPx(data.right)
                viewBinding.titleBar.fullBinding.rightImage.layoutParams = layoutParams
                viewBinding.titleBar.fullBinding.rightImage.loadImage(adBean.img)
                // Clears any tint so the ad image keeps its own colours.
                viewBinding.titleBar.fullBinding.rightImage.imageTintList = null

                viewBinding.titleBar.setRightIconClick {
                    // Position 0 matches the ad taken from adList above.
                    pageConfig.clickListener?.onClick(data, 0, adBean)
                }
            }
        }
        // Runs after the observer is registered, so loadPageData comes last.
        attachFragment()
        viewModel.loadPageData()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, AlmanacCompareActivity::class.java)
            // A non-Activity context has no task to launch into, so Android needs NEW_TASK here.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }
    }
}
