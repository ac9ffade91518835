/*
 * Lists four yearly images, 2024 back to 2021, each opening a full-screen preview by its drawable
 * name when tapped, plus an ad container for users without ad-free access. All the work happens in
 * loadData, run from loadLazyData: it builds the rows, wires the RecyclerView and click handler,
 * then refreshes the ad container. Layout manager and adapter are reassigned on each load, but the
 * adapter instance is kept, so its rows persist across loads.
 */
package com.velviria.almanac.almanac.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import app.route2.ServiceViewFactory
import com.velviria.almanac.almanac.R
import com.velviria.almanac.almanac.adapter.DimuRvAdapter
import com.velviria.almanac.almanac.bean.DimuBean
import com.velviria.almanac.almanac.databinding.AlcFragmentDimuBinding
import com.velviria.almanac.base.ext.openImagePreview
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.modelnterface.constant.FbFullScreenAdInfo
import oms.mmc.fortunetelling.baselibrary.basemvp.BaseSuperFragment

class AlcDimuFragment : BaseSuperFragment() {
    private lateinit var mainBinding: AlcFragmentDimuBinding

    /**
     * Kept for the fragment's lifetime so the item-count test in loadData can tell a first load
     * from a repeat.
     */
    private val mDimuAdapter: DimuRvAdapter = DimuRvAdapter()

    /**
     * The list is rebuilt from scratch on each lazy load, but addItemList appends. Items are only
     * added while the adapter is empty, so repeated loads list each year once.
     */
    private fun loadData() {
        val dimuList = arrayListOf<DimuBean>()
        // Each row holds a label, the drawable shown in the list and that drawable's name, which
        // the preview looks up after a localPic: prefix.
        dimuList.add(DimuBean("2024 甲辰年", R.drawable.alc_dimu_2024, "alc_dimu_2024"))
        dimuList.add(DimuBean("2023 癸卯年", R.drawable.alc_dimu_2023, "alc_dimu_2023"))
        dimuList.add(DimuBean("2022 壬寅年", R.drawable.alc_dimu_2022, "alc_dimu_2022"))
        dimuList.add(DimuBean("2021 辛丑年", R.drawable.alc_dimu_2021, "alc_dimu_2021"))

        val layoutManager = LinearLayoutManager(activity)
        mainBinding.vRvDimuList.layoutManager = layoutManager
        mainBinding.vRvDimuList.adapter = mDimuAdapter
        if (mDimuAdapter.itemCount == 0) mDimuAdapter.addItemList(dimuList)
        mDimuAdapter.setAdapterItemClick { position, data, view ->
            activity?.let {
                // activity?.let skips the preview when the fragment is not attached, instead of
                // throwing.
                openImagePreview(it, "localPic:${data.imageName}")
            }
        }

        // Cleared before adding so repeated loads keep at most one ad view.
        mainBinding.vFlAdView.removeAllViews()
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
            mainBinding.vFlAdView.addView(ad)
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.alc_fragment_dimu
    }

    override fun getPresenterList(): List<Any>? {
        return null
    }

    override fun initData() {
    }

    override fun initView() {
    }

    override fun initListener() {
    }

    override fun loadLazyData() {
        super.loadLazyData()
        loadData()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        mainBinding = AlcFragmentDimuBinding.inflate(inflater, container, false)
        return mainBinding.root
    }
}
