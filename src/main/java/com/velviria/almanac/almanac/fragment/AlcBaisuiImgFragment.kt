/*
 * Shows a titled list of BaisuiBean rows for one year, plus an ad container for users without
 * ad-free access. On each lazy load it clears the ad container and adds a fresh ad view unless
 * UnlockManager reports ad VIP. It then writes the year into the title and asks BaisuiPresenter
 * for rows for that Calendar. The fragment implements BaisuiListView, so it receives results
 * through requestBaisuiSuccess. The binding is created in onCreateView and must exist before
 * initView or loadLazyData touch the views.
 */
package com.velviria.almanac.almanac.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.route2.ServiceViewFactory
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.adapter.BaisuiRvAdapter
import com.velviria.almanac.almanac.bean.BaisuiBean
import com.velviria.almanac.almanac.databinding.AlcFragmentImageBinding
import com.velviria.almanac.almanac.presenter.BaisuiPresenter
import com.velviria.almanac.base.algorithmic.AlmanacDataManager
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo
import com.velviria.almanac.util.res.AlmanacTextUtils
import contract.BaisuiListView
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment
import java.util.Calendar

class AlcBaisuiImgFragment : BaseSuperFragment(), BaisuiListView {
    /**
     * Assigned in onCreateView; initView and loadLazyData read it, so calling them before
     * inflation throws UninitializedPropertyAccessException.
     */
    private lateinit var mainBinding: AlcFragmentImageBinding

    private val mPresenter: BaisuiPresenter by lazy {
        BaisuiPresenter()
    }

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_image
    }

    override fun getPresenterList(): List<Any> {
        //多个presenter用","分割
        return listOf(mPresenter)
    }

    override fun initData() {
    }

    private val mDataList = arrayListOf<BaisuiBean>()
    private val mBaisuiAdapter: BaisuiRvAdapter = BaisuiRvAdapter()
    /**
     * Installs a vertical LinearLayoutManager and the adapter seeded with mDataList; presenter
     * rows later replace this adapter rather than joining it.
     */
    override fun initView() {
        mBaisuiAdapter.addItemList(mDataList)
        val layoutManager = LinearLayoutManager(activity)
        mainBinding.vRvImageList.layoutManager = layoutManager
        mainBinding.vRvImageList.adapter = mBaisuiAdapter
    }

    override fun initListener() {
    }

    /**
     * Results are shown in a fresh adapter. A second success replaces the rows rather than adding
     * them again.
     */
    override fun requestBaisuiSuccess(mList: MutableList<BaisuiBean>) {
        val adapter = BaisuiRvAdapter()
        adapter.addItemList(mList)
        mainBinding.vRvImageList.adapter = adapter
    }

    private var index = 0
    private val calendar: Calendar = Calendar.getInstance()
    private fun foundYear() {
        if (index > 9) return
        val year = 2021 - index * 12
        val zodiacYear = index * 12

        calendar.set(year, 3, 1)
        val almanacData = AlmanacDataManager.getAlmanacData(context, calendar)!!
        val gz = AlmanacTextUtils.replaceHashWithSpace(almanacData.cyclicalYearStr)
        mDataList.add(
            BaisuiBean(
                if (zodiacYear == 0) 1 else zodiacYear,
                year, gz, "牛"
            )
        )
        index++
        foundYear()
    }

    private var mIsFirstTimeToLoad: Boolean = true

    override fun loadLazyData() {
        super.loadLazyData()

        // Cleared first so a repeated lazy load shows one ad view instead of stacking them.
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

        val calendar = Calendar.getInstance()
        // Calendar.MONTH is zero-based and DECEMBER is its last value, so this holds only in
        // December; then the year moves ahead, e.g. a day in December 2023 yields 2024 while
        // November 2023 stays 2023.
        if (calendar[Calendar.MONTH] >= Calendar.DECEMBER) {
            calendar.add(Calendar.YEAR, 1)
        }
        mainBinding.vStvTitle.text =
            String.format(getString(R.string.alc_baisui_str), calendar[Calendar.YEAR])
        // The same adjusted Calendar that set the title is passed on, so heading and rows refer to
        // one year.
        mPresenter.requestBaisui(calendar)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainBinding = AlcFragmentImageBinding.inflate(inflater, container, false)
        return mainBinding.root
    }

}
