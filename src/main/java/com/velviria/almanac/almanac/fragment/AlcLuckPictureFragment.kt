/*
 * Shows the day's luck picture behind a paid unlock. initView sets a blurred copy of the
 * background picture, and initData asks the presenter for the lock status. The presenter answers
 * through requestUpdateLockStatus or requestLuckPicSuccess; each hides the buy area, shows the
 * picture and keeps its URL so a tap can open a full-screen preview. loadLazyData rebuilds the ad
 * slot each time and fills it only for users who are not ad VIPs.
 */
package com.velviria.almanac.almanac.fragment

import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.activity.MyLuckPicActivity
import com.velviria.almanac.almanac.bean.TodayLuckPicBean
import com.velviria.almanac.almanac.databinding.AlcFragmentLuckPictureBinding
import com.velviria.almanac.almanac.presenter.LuckPicPresenter
import com.velviria.almanac.base.bean.LuckListData
import com.velviria.almanac.base.ext.blurBitmap
import com.velviria.almanac.base.ext.openImagePreview
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.base.util.ActivityRouter
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo
import com.velviria.almanac.util.GlideUtil
import app.route2.ServiceViewFactory
import contract.LuckPicView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment

/**
 * 每日运势Fragment
 */
class AlcLuckPictureFragment : BaseSuperFragment(), LuckPicView {

    private val mPresenter by lazy { LuckPicPresenter() }


    /**
     * Stays null until a picture has been shown, and tapping the picture does nothing while it is
     * null.
     */
    private var mImageUrl: String? = null
    private lateinit var mainBinding: AlcFragmentLuckPictureBinding
    override fun getPresenterList(): MutableList<Any> {
        return mutableListOf(mPresenter)
    }

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_luck_picture
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mainBinding = AlcFragmentLuckPictureBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

    override fun initView() {
        val context = context
        val originalBitmap = BitmapFactory.decodeResource(resources, R.drawable.alc_luck_pic_bg)
        // blurred copy of the background picture
        val blurredBitmap = blurBitmap(context, originalBitmap, 20f)
        mainBinding.vCimgBg.setImageBitmap(blurredBitmap)
        // The bottom view gets the same drawable without blur.
        mainBinding.vCimgbottonBg.setImageResource(R.drawable.alc_luck_pic_bg)

    }

    override fun initData() {
        mPresenter.requestLockStatus()
    }

    override fun initListener() {
        mainBinding.vStvStartPay.setOnClickListener {
            // The presenter handles payment. A successful unlock is expected to come back through
            // requestUpdateLockStatus.
            mPresenter.startPay()
        }

        mainBinding.vStvMyLuckPic.setOnClickListener {
            ActivityRouter.route(context, MyLuckPicActivity::class.java).start()
        }


        mainBinding.vImgLuckPic.setOnClickListener {
            val activity = activity ?: return@setOnClickListener
            // This local copy shadows the field, so the preview uses a non-null value captured at
            // tap time.
            val mImageUrl = mImageUrl ?: return@setOnClickListener
            openImagePreview(activity, mImageUrl, true)
        }
    }

    override fun loadLazyData() {
        super.loadLazyData()
        // Clearing first keeps repeated lazy loads from stacking ad views in the container.
        mainBinding.vFlAdView.removeAllViews()
        val placeId = FbFullScreenAdInfo.MATIVE_BAISUI_BOTTOM.facebookId
        val bdAdPlaceId = FbFullScreenAdInfo.MATIVE_BAISUI_BOTTOM.googleId
        // Ad VIPs get an empty ad container.
        if (!UnlockManager.isAdVip(context)) {
            val view = ServiceViewFactory.createFirstView(
                activity,
                placeId,
                bdAdPlaceId
            )
            mainBinding.vFlAdView.addView(view)
        }
    }


    override fun requestLuckPicSuccess(data: TodayLuckPicBean?) {
        mainBinding.vClBuyArea.visibility = View.GONE
        mainBinding.vImgLuckPic.visibility = View.VISIBLE
        // A missing URL is passed as an empty string rather than null.
        GlideUtil.loadObject(data?.data?.image_url ?: "", mainBinding.vImgLuckPic)
        // This may store null, which disables the preview tap again.
        mImageUrl = data?.data?.image_url
    }

    override fun requestUpdateLockStatus(isUnlock: Boolean, data: LuckListData?) {
        // If the picture is still locked or no data came back, nothing changes and the buy area
        // stays visible.
        if (isUnlock && data != null) {
            mainBinding.vClBuyArea.visibility = View.GONE
            mainBinding.vImgLuckPic.visibility = View.VISIBLE
            // Unlike requestLuckPicSuccess, there is no fallback here: the URL is cast to Any, so
            // a null URL would throw.
            GlideUtil.loadObject(data.image_url as Any, mainBinding.vImgLuckPic)
            mImageUrl = data.image_url
        }
    }
}
