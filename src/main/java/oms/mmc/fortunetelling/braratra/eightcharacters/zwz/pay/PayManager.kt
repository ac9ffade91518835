/*
 * Starts in-app purchases, reacts to their outcome, and syncs order records afterwards.
 * launchPayWithParams stores the params, adds the logged-in user id, and hands them to
 * PaymentClient. On success it tracks revenue and applies module-specific local handling, then
 * calls syncOrders 3 seconds later. syncOrders fires two independent record requests whose
 * callbacks update VIP records, unlock state and LiveData flags. A cancelled payment opens a back
 * dialog whose clicks are routed and tracked by DialogClickListener.
 */
package oms.mmc.fortunetelling.braratra.eightcharacters.zwz.pay

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.Toast

import androidx.fragment.app.FragmentActivity

import com.adjust.sdk.Adjust
import com.adjust.sdk.AdjustEvent
import com.android.billingclient.api.Purchase
import com.talvavan.pay.PayContactHelper
import com.talvavan.pay.ResultCallback
import com.talvavan.pay.bean.GmProductDetails
import com.talvavan.pay.http.PayHttpApi
import com.talvavan.pay.model.PayParams
import com.talvavan.pay.model.RecordModel
import com.talvavan.pay.model.ResultModel
import com.talvavan.pay.model.ServiceModel
import com.velviria.almanac.base.api.ApiClient
import com.velviria.almanac.base.pay.UnlockManager
import com.velviria.almanac.util.res.AlmanacPreferences

import bus.LiveDataBus as EventBus

import login.UserSession

import app.push.PushActionHandler
import app.urls.EventTracker
import vip.VipManager

import seltetor.BCConfig
import obtaren.SelteTorListenerAdapter

import braratra.GoogleBillingHelper
import braratra.PayCallback
import braratra.PaymentClient

import oms.mmc.seltetor.manager.SelteTorManager
import oms.mmc.fastdialog.check.BaseMultiDialogManager
import oms.mmc.repository.dto.model.BCData
import oms.mmc.util.AppInfo

/**
 * 支付管理类：
 * @description 支付的实现
 */
object PayManager {

    /**
     * Set by every launchPayWithParams call; launchPay reads it, so calling launchPay before any
     * launch throws UninitializedPropertyAccessException.
     */
    lateinit var mPayParams: PayParams


    @JvmStatic
    fun launchPay(activity: Activity) {
        launchPayWithParams(activity, mPayParams)
    }

    @JvmStatic
    fun launchPayWithParams(activity: Activity, payParams: PayParams?) {
        // A null payParams throws IllegalArgumentException before any payment starts.
        require(payParams != null) { "payParams 不能为null" }
        val extras = Bundle()
        // When no user is logged in, any userId already on payParams is kept.
        if (UserSession.getInstance().userInfo != null) {
            payParams.userId = UserSession.getInstance().userInfo.userId
        }

        mPayParams = payParams


        PaymentClient.getInstance().pay(activity, payParams, object : PayCallback {

            override fun onSuccess(orderId: String, purchase: Purchase, productDetails: GmProductDetails) {
                val event = AdjustEvent("4ldfup")
                // The second price value is divided by 1,000,000, so 8990000 becomes 8.99 revenue,
                // paired with the first value as the currency.
                event.setRevenue(
                    GoogleBillingHelper.getGmPriceInfo(productDetails).second.toDouble() / 1_000_000f,
                    GoogleBillingHelper.getGmPriceInfo(productDetails).first
                )
                event.setOrderId(orderId + "#" + purchase.b())
                Adjust.trackEvent(event)

                // Only the "vip" and "bazi" modules get local handling here; every module still
                // gets the delayed sync.
                if (payParams.module.equals("vip")) {
                    AlmanacPreferences.setLongPreferenceAsync(
                        activity,
                        "key_vip_time",
                        System.currentTimeMillis()
                    )
                    Toast.makeText(activity, "开通成功", Toast.LENGTH_SHORT).show()

                } else if (payParams.module.equals("bazi")) {
                    // The bazi order is saved locally as a single service entry under a fixed
                    // name, tied to payParams.recordId.
                    val list: MutableList<ServiceModel> = ArrayList()
                    val model = ServiceModel()
                    model.name = "tongsheng2023"
                    list.add(model)
                    PayContactHelper.saveOrders(activity, list, orderId, payParams.recordId, payParams.module)
                    Toast.makeText(activity, "支付成功", Toast.LENGTH_SHORT).show()
                }

                // The sync runs 3000 ms after success, whatever the module.
                Handler().postDelayed({ syncOrders(activity) }, 3000)
            }

            override fun onFail(msg: String) {
                Toast.makeText(activity, msg, Toast.LENGTH_SHORT).show()
            }

            override fun onCancel() {
                // 退出返回弹窗
                showBackDialog(activity as FragmentActivity)
                Toast.makeText(activity, "取消支付", Toast.LENGTH_SHORT).show()
            }
        })

    }

    /**
     * 支付成功，同步订单
     *
     * @param context
     */
    @JvmStatic
    fun syncOrders(context: Context) {
        val userInfo = UserSession.getInstance().userInfo
        // A logged-out user is synced with an empty user id.
        val userId: String = if (userInfo != null) userInfo.userId else ""
        val channel = AppInfo.getChannel(context)

        // 获取订单
        val devicesId = ApiClient.getUserCenterId()
        // 拼接同步信息，结果未被使用
        "同步订单: $devicesId"


        // 个人订单：用userId
        PayHttpApi.fetchRecordsByDevice(
            context,
            "shunli",
            channel,
            userId,
            "",
            "user",
            1,
            500,
            ResultCallback<ResultModel<RecordModel>> { result -> handleSyncResult(channel, userId, context, result) }
        )

        // 联系人订单
        PayHttpApi.fetchRecordsByDevice(
            context,
            "updateRecord",
            channel,
            userId,
            "",
            "contact",
            1,
            500,
            ResultCallback<ResultModel<RecordModel>> { result -> handleUpdateResult(result) }
        )
    }

    /**
     * 处理同步结果
     *
     * @param channel
     * @param userId
     * @param context
     * @param result
     */
    private fun handleSyncResult(channel: String?, userId: String, context: Context, result: ResultModel<RecordModel>?) {
        // A non-null result refreshes the saved records and unlock state and notifies listeners; a
        // null result falls back to VipManager.loadRecords.
        if (result != null) {
            VipManager.saveRecords(channel, userId, result)
            val models = result.list
            UnlockManager.getInstance().updateUnlockStatus(context, models)
            val updateIntent = Intent()
            updateIntent.action = "com.velviria.almanac.base.order_update"
            // The broadcast goes out before the LiveData flags below are set, so its receivers may
            // run before those flags update.
            context.sendBroadcast(updateIntent)
            val adUnlocked = UnlockManager.getInstance().isAdUnlocked(context)
            EventBus.getInstance().with<Any>("advert_unlock").setValue(adUnlocked)
            val skinUnlocked = UnlockManager.getInstance().isCompassSkinUnlocked(context, "0")
            val luopanUnlocked = UnlockManager.getInstance().isLuopanUnlocked(context)
            // "luopan_unlock" is true if either the compass skin "0" or luopan is unlocked.
            EventBus.getInstance().with<Any>("luopan_unlock").setValue(skinUnlocked || luopanUnlocked)
        } else {
            VipManager.loadRecords(channel, userId)
        }
    }

    /**
     * 处理更新结果
     *
     * @param result
     */
    private fun handleUpdateResult(result: ResultModel<RecordModel>?) {
        // A null result leaves contact records unchanged.
        if (result != null) {
            VipManager.removeContactRecords(result)
        }
    }

    /**
     * 显示退出返回弹窗
     *
     * @param activity
     */
    private fun showBackDialog(activity: FragmentActivity) {
        val config = BCConfig()
        config.name = "huangli_gm_vip_back"
        config.listener = DialogClickListener(activity)

        // The dialogs from the check builder are copied into a fresh builder, and that builder is
        // shown under the "home" key.
        SelteTorManager.getDialogCheckList(activity, config, { checkBuilder: BaseMultiDialogManager.Builder ->
            val builder = BaseMultiDialogManager.Builder()
            for (dialog in checkBuilder.dialogs) {
                builder.addDialog(dialog)
            }
            BaseMultiDialogManager.show(activity, "home") { builder }
        })
    }

    /**
     * Routes a click on the back dialog through PushActionHandler and tracks it; showing the
     * dialog is tracked too, and both events carry data.trackPoint.
     */
    class DialogClickListener(private val mContext: FragmentActivity) :
        SelteTorListenerAdapter() {

        override fun onClick(data: BCData) {
            val pushActionHandler = PushActionHandler()
            pushActionHandler.routeAction(mContext, data.contentType, data.content)
            EventTracker.onEvent(mContext, "V533_home_dialog_click", data.trackPoint)
        }

        override fun onShow(data: BCData) {
            EventTracker.onEvent(mContext, "V533_home_dialog_show", data.trackPoint)
        }
    }
}
