/*
 * Shows the decoding result for one entry, chosen by an int sort and a string type passed as
 * intent extras, and loads it through GarraTixDecodeVm. onCreate wires the title bar, retry and
 * unlock buttons, sets the view model's isUnLock to true when the user is a VIP or ad VIP, and
 * then requests the decode. initBinding attaches the view model and three adapters to the layout.
 * Unlocking happens either through detailsVm.showVideo or through the VIP intro page.
 */
package com.velviria.almanac.feature.garratix.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.activity.viewModels

import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.expansion.onClick as setOnClick
import com.velviria.almanac.feature.R
import com.velviria.almanac.feature.databinding.GarratixUiResultBinding
import com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeGodAdapter
import com.velviria.almanac.feature.garratix.adapter.GarraTixDecodeVipIntroAdapter
import com.velviria.almanac.feature.garratix.adapter.GarraTixMainNewTitleAdapter
import com.velviria.almanac.feature.garratix.vm.GarraTixDecodeVm

import app.push.VipHelper

import vip.VipManager

class GarraTixDecodeActivity : BindingBaseUI<GarratixUiResultBinding>() {

    private val detailsVm by viewModels<GarraTixDecodeVm>()

    companion object {

        //灵签排序数据key
        private const val LING_QIAN_SORT = "SORT"

        //灵签类型数据key
        private const val LING_QIAN_TYPE = "TYPE"

        /**
         *  启动灵签解签页
         *  @param sort the sort Int
         *  @param type the type String
         */
        fun start(context: Context?, sort: Int, type: String?) {
            Intent(context, GarraTixDecodeActivity::class.java).apply {
                putExtra(LING_QIAN_SORT, sort)
                putExtra(LING_QIAN_TYPE, type)
                // NEW_TASK lets a non-activity context start this screen. CLEAR_TOP removes any
                // activities stacked above an existing instance of it.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            }.let {
                context?.startActivity(it)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the extras are missing, sort is 0 and type is null, and both are still passed to
        // decodeGarraTix.
        val sort = intent.getIntExtra(LING_QIAN_SORT, 0)
        val type = intent.getStringExtra(LING_QIAN_TYPE)
        viewBinding.apply {
            vTitleBar.setLeftIconClick {
                finish()
            }
            vTitleBar.setRightMenuClick {
                MyGarraTixActivity.start(it.context)
            }
            vLoadView.setOnRetryClickListener {
                // Retry shows the loading state again and then repeats the request with the
                // original sort and type.
                vLoadView.showLoading(getString(R.string.base_status_loading))
                detailsVm.decodeGarraTix(sort, type)
            }
            btnVideoUnLock.setOnClick {
                detailsVm.showVideo(this@GarraTixDecodeActivity)
            }
            btnVipUnLock.setOnClick {
                VipHelper.openVipIntro(it.context)
            }
        }
        //订阅VIP状态
        VipManager.serviceLiveData.observe(this) {
            // The emitted value is ignored, and VIP status is read again from VipManager. The flag
            // is only ever set to true here and is never cleared.
            if (VipManager.isVip()) {
                detailsVm.isUnLock.value = true
            }
        }
        //广告VIP
        if (UnlockManager.isAdVip(this)) {
            detailsVm.isUnLock.value = true
        }
        // This runs after the VIP and ad-VIP checks above have had a chance to set isUnLock.
        detailsVm.decodeGarraTix(sort, type)
    }

    override fun initBinding(binding: GarratixUiResultBinding) {
        binding.apply {
            vm = detailsVm
            vipIntroAdapter = GarraTixDecodeVipIntroAdapter()
            levelAdapter = GarraTixMainNewTitleAdapter()
            godsAdapter = GarraTixDecodeGodAdapter().apply {
                setItemClick { itemData, _ ->
                    GarraTixGodDetailsActivity.start(this@GarraTixDecodeActivity, itemData.product_id)
                }
            }
        }
    }


}
