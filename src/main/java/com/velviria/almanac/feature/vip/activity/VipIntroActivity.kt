/*
 * Hosts the membership screen. It shows VipDetailFragment to members and VipSubFragment to
 * everyone else, and it picks again once at creation and each time VipManager's service LiveData
 * emits. A successful purchase result in onActivityResult refreshes the VIP info. VipSubVM's pay
 * points supply the product for a trial dialog, which opens when a non-member presses back.
 */
package com.velviria.almanac.feature.vip.activity

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.viewModels
import com.android.billingclient.api.Purchase
import com.talvavan.pay.PayHelper
import com.talvavan.pay.bean.GmProductDetails
import com.talvavan.pay.singlepay.MMCV3Pay
import com.velviria.almanac.base.activity.BindingBaseUI
import com.velviria.almanac.expansion.ToastUtils
import com.velviria.almanac.feature.databinding.VipFmMainTabBinding
import com.velviria.almanac.feature.vip.bean.VipProduct
import com.velviria.almanac.feature.vip.dialog.VipTryDialog
import com.velviria.almanac.feature.vip.fragment.VipDetailFragment
import com.velviria.almanac.feature.vip.fragment.VipSubFragment
import com.velviria.almanac.feature.vip.vm.VipSubVM
import com.velviria.almanac.util.MissionManager
import login.UserSession
import vip.VipManager
import braratra.PayCallback

/**
 * 会员引导页面
 */
class VipIntroActivity : BindingBaseUI<VipFmMainTabBinding>() {

    /**
     * Entry position read from the TYPE extra; the value 1 makes onCreate show a loading dialog,
     * and other values are only stored.
     */
    private var from = 0

    private val viewModel by viewModels<VipSubVM>()

    private var vipTryDialog: VipTryDialog? = null
    /**
     * Set from payPoints when an item with pay_point "102420483" appears; while it is null, back
     * closes the page normally.
     */
    private var tipsProduct: VipProduct? = null


    /**
     * Any open dialog is dismissed before a new one is created, so only one trial dialog is
     * tracked.
     */
    private fun showTryVipDialog() {
        vipTryDialog?.let {
            vipTryDialog?.dismiss()
        }
        vipTryDialog = VipTryDialog.newInstance(tipsProduct)
        vipTryDialog?.let {
            it.showNow(supportFragmentManager)
        }
    }

    /**
     * Fragments are looked up by simple class name, the same tag used in replace, so an existing
     * instance is reused instead of recreated.
     */
    private fun updateVipPage() {
        val isVip = VipManager.isVip()

        var fragment = if (isVip) {
            // For members, a false result from finishMission shows a toast saying the member
            // benefit is already complete, and any open trial dialog is closed.
            MissionManager.instance.apply {
                if (!finishMission(findMission("hyfl"))) {
                    // 显示会员福利已完成
                    ToastUtils.showToast(this@VipIntroActivity, "會員福利 已完成")
                }
            }
            vipTryDialog?.dismiss()
            supportFragmentManager.findFragmentByTag(VipDetailFragment::class.simpleName)
                ?: VipDetailFragment()
        } else {
            supportFragmentManager.findFragmentByTag(VipSubFragment::class.simpleName)
                ?: VipSubFragment()
        }

        fragment?.let {
            val transaction = supportFragmentManager.beginTransaction()
            // commitAllowingStateLoss lets the swap go through even after the activity state has
            // been saved, though that change may be lost on restore.
            transaction.replace(viewBinding.frameLayout.id, it, it::class.simpleName).commitAllowingStateLoss()
        }
    }


    override fun initBinding(binding: VipFmMainTabBinding) {
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only a successful purchase has an effect, which is to refresh the VIP info; failure and
        // cancel do nothing.
        PayHelper.handlePurchaseResult(resultCode, data, object : PayCallback {

            override fun onSuccess(
                orderNo: String,
                purchase: Purchase?,
                productDetails: GmProductDetails?
            ) {
                UserSession.getInstance().isLoggedIn
                VipManager.refreshVipInfo(this@VipIntroActivity)
            }

            override fun onFail(orderNo: String?) {
            }

            override fun onCancel() {
            }

        })
    }

    override fun onBackPressed() {
        // Members, or a page with no matching pay point, close normally; otherwise each back press
        // opens the trial dialog instead.
        if (VipManager.isVip() || tipsProduct == null) {
            super.onBackPressed()
        } else {
            showTryVipDialog()
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)

        ToastUtils.setStatusBarTransparent(this, true)

        from = intent.getIntExtra("TYPE", 0)

        if (from == 1) {
            showLoadingDialog()
        }

        // Each service update closes any loading dialog and rebuilds the page for the current VIP
        // state.
        VipManager.serviceLiveData.observe(this, {
            dismissLoadingDialog()
            updateVipPage()
        })

        // The page is also built once right away, without waiting for an emission.
        dismissLoadingDialog()
        updateVipPage()

        viewModel.payPoints.observe(this, { list ->
            if (list == null || list.isEmpty()) {
                return@observe
            }
            // Every item is checked, so if several match, the last one is kept.
            list.forEach {
                if ("102420483" == it.pay_point) {
                    tipsProduct = it
                }
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // Called on every resume, including each return to this screen from another one.
        MMCV3Pay.getInstance().scheduleStatusCheck()
    }

    companion object {

        /**
         * @param from 0字段 其他是入口位置
         */
        internal fun start(context: Context?, from: Int = 0) {
            // A null context makes start do nothing.
            context ?: return
            val i = Intent(context, VipIntroActivity::class.java).apply {
                putExtra("TYPE", from)
            }
            // Starting from a non-Activity context needs a new task, so the flag is added only in
            // that case.
            if (context !is Activity) {
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context?.startActivity(i)
        }
    }
}
