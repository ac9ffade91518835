/*
 * Shows one direction-guide image loaded from a remote address and opens the same address in a
 * full-screen preview on tap. It also refreshes an ad container on each lazy load unless
 * UnlockManager reports ad VIP. initView and initListener both read IMG_DIRECTION, and both need
 * the binding set in onCreateView.
 */
package com.velviria.almanac.almanac.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.route2.ServiceViewFactory
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcFragmentDirectionBinding
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.ext.openImagePreview
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.glide.loadUrl
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment

/**
 * Description：AlcDirectionFragment 方向指南
 */
class AlcDirectionFragment : BaseSuperFragment() {

    private lateinit var mainBinding: AlcFragmentDirectionBinding

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_direction
    }

    override fun getPresenterList(): List<Any>? {
        return null
    }

    override fun initData() {

    }

    override fun initView() {
        // IMG_DIRECTION is a getter, so the address is rebuilt through ApiClient.toHttpsUrl on
        // every read rather than stored.
        mainBinding.vRimgUp.loadUrl(IMG_DIRECTION)
    }

    override fun initListener() {
        mainBinding.vRimgUp.setOnClickListener {
            // Taps after the fragment has left its activity do nothing, since activity is null
            // then.
            activity?.let { act ->
                openImagePreview(act, IMG_DIRECTION)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainBinding = AlcFragmentDirectionBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun loadLazyData() {
        super.loadLazyData()

        // Cleared first so repeated lazy loads show at most one ad; ad-VIP users end with an empty
        // container.
        mainBinding.vFlAdView.removeAllViews()
        val native = FbFullScreenAdInfo.MATIVE_BAISUI_BOTTOM
        val facebookId = native.facebookId

        val googleId = native.googleId
        val unlock =
            UnlockManager.isAdVip(context)
        if (!unlock) {
            val ad = ServiceViewFactory.createFirstView(
                activity,
                facebookId,
                googleId
            )
            mainBinding.vFlAdView.addView(ad)
        }
    }

    companion object {

        /**
         * A single address serves both the inline image and the full-screen viewer. Changing it
         * updates both. Its host is asked through the almanac.host setting, as the app's other hosts.
         */
        val IMG_DIRECTION: String
            get() = ApiClient.toHttpsUrl("img.almanac.example") + "/image/6b143b77adf776fa5a88f6109a241da0-441x851.png"
    }

}
