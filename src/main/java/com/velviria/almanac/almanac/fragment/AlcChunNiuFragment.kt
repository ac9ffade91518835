/*
 * Shows one bundled image that opens a full-screen preview when tapped, plus an ad container
 * filled on each lazy load unless UnlockManager reports ad VIP. The binding set in onCreateView
 * must exist before initListener or loadLazyData run.
 */
package com.velviria.almanac.almanac.fragment

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.route2.ServiceViewFactory
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.databinding.AlcFragmentChunniuBinding
import com.velviria.almanac.base.ext.openImagePreview
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment

class AlcChunNiuFragment : BaseSuperFragment() {

    private lateinit var mainBinding: AlcFragmentChunniuBinding

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_chunniu
    }

    override fun getPresenterList(): List<Any>? {
        return null
    }

    override fun initData() {
    }

    override fun initView() {

    }

    override fun initListener() {
        mainBinding.vRimg.setOnClickListener {
            val uri: Uri = Uri.parse("android.resource://" + resources.getResourcePackageName(R.drawable.alc_chunniu))

            if (uri.path != null) {
                // The preview is given the drawable name after a localPic: prefix, the same form
                // the Dimu list uses; activity!! throws if the fragment is detached when the tap
                // arrives.
                openImagePreview(activity!!, "localPic:alc_chunniu")
            }
        }
    }

    override fun loadLazyData() {
        super.loadLazyData()

        // Cleared before adding so repeated lazy loads keep at most one ad view; ad-VIP users are
        // left with an empty box.
        mainBinding.vLlAdBox.removeAllViews()
        val native = FbFullScreenAdInfo.MATIVE_BAISUI_BOTTOM
        val facebookId = native.facebookId

        val googleId = native.googleId
        val unlock = UnlockManager.isAdVip(context)
        if (!unlock) {
            val ad = ServiceViewFactory.createFirstView(
                activity,
                facebookId,
                googleId
            )
            mainBinding.vLlAdBox.addView(ad)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        mainBinding = AlcFragmentChunniuBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun onResume() {
        super.onResume()


    }
}
