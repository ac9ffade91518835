/*
 * Shows a static Taisui page. Tapping the top image opens a full preview of a local picture.
 * loadLazyData fills a container at the bottom with an ad view unless UnlockManager reports the
 * user as ad-free. No presenter is used, so getPresenterList returns null.
 */
package com.velviria.almanac.almanac.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcFragmentTaisuiBinding
import com.velviria.almanac.base.ext.openImagePreview
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo
import app.route2.ServiceViewFactory
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment

class AlcTaisuiFragment: BaseSuperFragment() {
    private lateinit var mainBinding: AlcFragmentTaisuiBinding

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_taisui
    }

    override fun getPresenterList(): List<Any>? {
        // nothing
        return null
    }

    override fun initData() {
        // nothing
    }

    override fun initListener() {
        mainBinding.vRimgUp.setOnClickListener {
            // The preview needs a host activity, so a tap after the fragment detaches does
            // nothing.
            activity?.let { fragmentActivity ->
                openImagePreview(fragmentActivity, "localPic:alc_taisui", true)
            }
        }
    }

    override fun initView() {
        // nothing
    }

    override fun loadLazyData() {
        super.loadLazyData()
        // Clearing first keeps a repeated lazy load from stacking a second ad view in the
        // container.
        mainBinding.vFlAdView.removeAllViews()
        val facebookId = FbFullScreenAdInfo.MATIVE_BAISUI_BOTTOM.facebookId
        val googleId = FbFullScreenAdInfo.MATIVE_BAISUI_BOTTOM.googleId

        // Users for whom isAdVip is true are left with an empty container.
        if (!UnlockManager.isAdVip(context)) {

            val adView = ServiceViewFactory.createFirstView(activity, facebookId, googleId)
            mainBinding.vFlAdView.addView(adView)
        }
    }



    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        mainBinding = AlcFragmentTaisuiBinding.inflate(inflater, container, false)
        return mainBinding.root
    }
}
