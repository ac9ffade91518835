/*
 * Loads the ad blocks of page "121" and sorts them by flag. Floating buttons go to a private list,
 * the first top-navigation icon goes to a callback, the exit dialog block goes to LiveData, and
 * every other block is kept as a page source. After sorting, the qifu floating button is published
 * through floatingBtnData. refreshFloatingBtn then lays out and binds one block on an image view,
 * and showVipTabDialog opens a configured dialog.
 */
package com.velviria.almanac.main.vm

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.MutableLiveData
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.bean.getDefaultDialogConfig
import com.velviria.almanac.base.bean.getDefaultPageConfig
import com.velviria.almanac.base.view.SvgaFixImageView
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.glide.loadImage
import com.velviria.almanac.mvvm.LoadingViewModel
import oms.mmc.seltetor.manager.SelteTorManager
import oms.mmc.repository.dto.model.AdBlockModel
import oms.mmc.repository.dto.model.AdContentModel
import display.DensityUtil as DensityUtil2

class MainUiVm : LoadingViewModel() {

    /**
     * Holds the blocks whose flag matches none of the known cases. It is cleared on each non-empty
     * load.
     */
    private val pageSourceList = ArrayList<AdBlockModel>()
    /**
     * Holds blocks of both floating-button flags. It is cleared on each non-empty load.
     */
    private val floatingBtnList = ArrayList<AdBlockModel>()
    val floatingBtnData = MutableLiveData<AdBlockModel?>()
    val exitDialogData = MutableLiveData<AdBlockModel?>()

    private val pageConfig = getDefaultPageConfig()

    fun loadBCPageData(onTitleIcon: (AdContentModel) -> Unit) {
        val client = ApiClient
        val pageId = "121"
        client.loadAd(pageId) {
            val list = it?.data
            // Null or empty data leaves the lists and LiveData from the previous load untouched.
            if (list.isNullOrEmpty()) {
                return@loadAd
            }
            // Clearing before regrouping keeps repeated loads from adding duplicate blocks.
            floatingBtnList.clear()
            pageSourceList.clear()
            list.forEach {
                when (it.flag) {
                    "main_floating_btn" -> {
                        floatingBtnList.add(it)
                    }
                    "main_floating_btn_qifu" -> {
                        floatingBtnList.add(it)
                    }
                    "navigation_top_icon" -> {
                        val icon = it.adList
                        if (!icon.isNullOrEmpty()) {
                            // Only the first ad of the icon block is passed to the callback.
                            onTitleIcon(icon[0])
                        }
                    }
                    "exit_dialog" -> {
                        // If several exit_dialog blocks arrive, the last one wins.
                        exitDialogData.value = it
                    }
                    else -> {
                        pageSourceList.add(it)
                    }
                }
            }
            onQiFuObserverChange()
        }
    }

    /**
     * Posts the first block flagged main_floating_btn_qifu and stops there. If there is none,
     * floatingBtnData keeps its value, and this method never posts a plain main_floating_btn
     * block.
     */
    fun onQiFuObserverChange() {
        floatingBtnList.forEach {
            //给求己祈福悬浮框赋值
            if (it.flag == "main_floating_btn_qifu") {
                floatingBtnData.value = it
                return
            }
        }
    }

    fun refreshFloatingBtn(ivImage: SvgaFixImageView, model: AdBlockModel?) {
        // Only the first ad is used. A null model, an empty ad list or a missing image hides the
        // view.
        val ad = model?.adList?.let { if (it.isEmpty()) null else it[0] }
        if (ad == null || ad.img.isNullOrEmpty()) {
            ivImage.visibility = View.GONE
            return
        }

        ivImage.visibility = View.VISIBLE
        model?.let {
            // Negative sizes are clamped to 0 before the dp-to-px conversion. For example, top =
            // -5 gives a top margin of 0 px, and width = 0 gives a width of 0 px.
            ivImage.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                topMargin = DensityUtil2.dpToPx(it.top.coerceAtLeast(0))
                marginStart = DensityUtil2.dpToPx(it.left.coerceAtLeast(0))
                marginEnd = DensityUtil2.dpToPx(it.right.coerceAtLeast(0))
                bottomMargin = DensityUtil2.dpToPx(it.bottom.coerceAtLeast(0))
                width = DensityUtil2.dpToPx(it.width.coerceAtLeast(0))
                height = DensityUtil2.dpToPx(it.height.coerceAtLeast(0))
            }
        }
        ivImage.loadImage(ad.img!!)
        ivImage.setOnClick {
            // model is non-null here because ad was taken from it. The click reports the block,
            // its sort value and the ad shown.
            pageConfig.clickListener?.onClick(model!!, model.sort, ad)
        }
    }

    fun showVipTabDialog(activity: FragmentActivity) {
        // Opens the dialog configured under the key "tab_vip_selected".
        SelteTorManager.showDialog(activity, getDefaultDialogConfig(activity, "tab_vip_selected"))
    }
}
