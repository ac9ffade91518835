/*
 * Checks with the server whether a PayPal payment went through, after the user returns from
 * paying, and shows a wait dialog until the answer comes back. directPay hands the payment
 * parameters to PayPalManager and turns the check on and off through the callbacks. When the host
 * comes back to the foreground, onResume starts polling if both order ids are present.
 * startCheckPaypalOrder and checkOrder then call each other through the main-thread handler until
 * the server confirms or the retry limit is reached. On timeout, the state is reset and a retry
 * dialog appears; unless suppressed, the failure is also sent to analytics and reported to the
 * server.
 */
package com.talvavan.pay.paypal

import app.sdk.UmengAnalytics
import android.app.Activity
import android.os.Handler
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import callback.ResponseCallback
import com.talvavan.pay.LoadingDialog
import com.talvavan.pay.PayHelper
import com.talvavan.pay.R
import com.talvavan.pay.ToastUtils
import com.talvavan.pay.http.PayHttpApi
import com.talvavan.pay.model.PayPalOrderIdCallBackBean
import com.talvavan.pay.model.PayParams
import oms.mmc.util.JsonUtils
import oms.mmc.util.LogUtil
import net.alvatec.HttpResponse

/**
 * delayTime is the wait in ms before the first server check, and checkOrderMaxTime is how many
 * failed checks are allowed before the retry dialog. Both only act if this object is registered as
 * a lifecycle observer, since the polling starts from onResume.
 */
class PayPalPayHelper(
    private val activity: Activity,
    private val delayTime: Long = 2000L,
    private val checkOrderMaxTime: Int = 15,
) : DefaultLifecycleObserver {
    private val tag = "PayPalPayHelper"
    private var payPayListener: PayPalPayListener? = null
    private var payWaitDialog: LoadingDialog? = null
    /**
     * Set true by the retry button so a second timeout is not reported again; onDestroy clears it.
     */
    private var isSkipUploadError = false // 是否跳过错误上报

    interface PayPalPayListener {
    }

    /**
     * 重新校验订单最大次数
     */
    private var checkOrderMax = checkOrderMaxTime
    private var isPayPalSub = false

    /**
     * Stays -1 until directPay sets it to 0; each failed server check adds one, and the count is
     * compared with checkOrderMax.
     */
    private var checkOrderCount: Int = -1 // 校验订单次数
    /**
     * Gates both onResume and startCheckPaypalOrder; resetCheckPaypalOrder clears it, so a pending
     * poll becomes a no-op.
     */
    private var isCheckOrderFlag = false // 是否校验订单
    /**
     * Start time of the current polling round, used only to log elapsed ms.
     */
    private var startLunXunTime = 0L

    /**
     * Runs the delayed checks on the main thread, where the dialogs can be shown and dismissed.
     */
    private val mHandler = Handler(Looper.getMainLooper())
    /**
     * Starts as an empty bean; onResume will not poll until both its ids are non-empty.
     */
    private var payPalCallBackBean: PayPalOrderIdCallBackBean = PayPalOrderIdCallBackBean()

    private val UMENG_EVENT = "mmc_paypal_pay_info"
    private var isSkipVerify = false//跳过验单标识


    /**
     * 支付交互流程，并接收回调
     */
    fun directPay(activity: Activity, payParams: PayParams, payPalPayListener: PayPalPayListener) {
        // Of the three callbacks, only the first arms polling and stores the order ids; a launch
        // failure disarms it.
        createOrderId(activity, payParams, { it ->
            // 创建订单成功
            isCheckOrderFlag = true
            checkOrderCount = 0
            payPalCallBackBean = it
        }, {
            // 拉起支付成功
        }, {
            // 拉起支付失败
            isCheckOrderFlag = false
            checkOrderCount = 0
        })

    }

    fun payInBraraTraFragment(payPayOrder: PayPalOrderIdCallBackBean, payPalPayListener: PayPalPayListener) {
    }


    /**
     * Each resume with an armed flag and both ids restarts the clock, shows the wait dialog and
     * schedules one polling chain after delayTime.
     */
    override fun onResume(owner: LifecycleOwner) {
        LogUtil.debug(tag, "PayPal支付：onResume")
        if (isCheckOrderFlag) {
            // 检查是否已生成订单号
            if (payPalCallBackBean.payPalOrderId.isNotEmpty() && payPalCallBackBean.v3OrderId.isNotEmpty()) {
                startLunXunTime = System.currentTimeMillis()

                // The dialog is built once with cancel disabled, so the user cannot dismiss it
                // while polling runs.
                if (payWaitDialog == null) {
                    payWaitDialog = LoadingDialog(activity)
                    payWaitDialog?.setCancelable(false)
                    payWaitDialog?.setTip("PayPal校验有延迟，请耐心等候~")
                }

                // Showing a dialog is skipped when the activity is already finishing.
                if (!activity.isFinishing) {
                    if (payWaitDialog?.isShowing == false) {
                        payWaitDialog?.show()
                    }
                }

                // 延迟开始检查
                mHandler.postDelayed({
                    LogUtil.debug(tag, "PayPal订单创建成功,支付完成。延迟${delayTime}ms，轮训开始~~~")
                    startCheckPaypalOrder(activity, payPalCallBackBean)

                }, delayTime)
            }
        }
    }

    /**
     * Example with the defaults 2000 and 15: the first check runs 2000 ms after resume. Each
     * failure waits 1000 ms and adds one, so counts 0 to 14 give 15 server checks. At count 15 the
     * timeout branch runs, about 17 s plus network time after resume.
     */
    private fun startCheckPaypalOrder(activity: Activity, bean: PayPalOrderIdCallBackBean) {
        if (!isCheckOrderFlag) return
        if (checkOrderCount >= checkOrderMax) {
            // 停止检查，提示重试，上报错误
            val currentTimeMillis = System.currentTimeMillis()
            LogUtil.debug(tag, "PayPal订单验单超时，轮训耗时时间：${currentTimeMillis - startLunXunTime} ms")

            // Reset runs first so the flag is cleared and the wait dialog is gone before the retry
            // dialog appears.
            resetCheckPaypalOrder()
            reTry(activity, bean)
            // After the first retry this flag is true, so a later timeout only shows the dialog
            // again.
            if (!isSkipUploadError) {
                UmengAnalytics.onEventWithValue(
                    this.activity,
                    UMENG_EVENT,
                    "校验失败：v3OrderId:${bean.v3OrderId},paypalOrderId:${bean.payPalOrderId}"
                )
                uploadError(activity, bean)
            }
            return
        }

        checkOrder(activity, bean)
    }

    /**
     * The callback gets true only when the server confirms the order. On success polling stops; on
     * false the next attempt is posted one second later.
     */
    private fun checkOrder(activity: Activity, bean: PayPalOrderIdCallBackBean) {
        PayHttpApi.checkPaypalResult(activity, tag, bean.channelId, bean.v3OrderId, bean.payPalOrderId) {
            if (it) {
                // 校验成功
                resetCheckPaypalOrder()
                LogUtil.debug(tag, "PayPal订单验单完成")
                val currentTimeMillis = System.currentTimeMillis()
                LogUtil.debug(tag, "PayPal订单验单完成，轮训耗时时间：${currentTimeMillis - startLunXunTime} ms")
            } else {
                // 校验失败
                mHandler.postDelayed({
                    LogUtil.debug(tag, "PayPal订单验单中~~延迟：$checkOrderCount 次")
                    // The count goes up only after the delay, so the log shows the attempt number
                    // before the increment.
                    checkOrderCount++
                    startCheckPaypalOrder(activity, bean)
                }, 1000)
            }
        }
    }

    /**
     * 创建订单号
     */
    private fun createOrderId(
        activity: Activity,
        payParams: PayParams,
        successCall: (PayPalOrderIdCallBackBean) -> Unit,
        paySuccessCall: (String) -> Unit,
        payErrorCall: (String) -> Unit
    ) {
        // The url callback counts as a successful launch and the fail callback as a failed one;
        // both pass through to the matching directPay lambdas.
        PayPalManager.getInstance().startPay(activity, payParams, object : PayPalCallback {

            override fun onPayUrl(url: String) {
                paySuccessCall(url)
            }

            override fun onFail(msg: String) {
                payErrorCall(msg)
                LogUtil.debug(tag, "拉起payPal下单失败：$msg")
            }

        })
    }

    /**
     * Offers either retry/cancel/customer service or refresh/customer service, depending on
     * isSkipVerify, and logs which dialog and button were used.
     */
    private fun reTry(activity: Activity, bean: PayPalOrderIdCallBackBean) {
        //进入跳过验证弹框统计
        if (isSkipVerify) {
            UmengAnalytics.onEventWithValue(activity, UMENG_EVENT, "跳过验证弹框")
        } else {
            UmengAnalytics.onEventWithValue(activity, UMENG_EVENT, "重试弹框")
        }
        val builder = AlertDialog.Builder(activity)
        builder.setTitle(activity.getString(R.string.pay_gm_retry_dialog_title))
        if (isSkipVerify) {
            builder.setMessage(activity.getString(R.string.pay_paypal_retry_dialog_msg))
            builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_click_refresh)) { dialog, id ->
                UmengAnalytics.onEventWithValue(activity, UMENG_EVENT, "跳过验证弹框--点击刷新")
            }
            builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu)) { dialog, id ->
                PayHelper.getGlobalCallback()?.openConsultation(activity)
                UmengAnalytics.onEventWithValue(activity, UMENG_EVENT, "跳过验证弹框--点击联系客服")
            }
        } else {
            builder.setMessage(activity.getString(R.string.pay_paypal_retry_dialog_msg))
            builder.setPositiveButton(activity.getString(R.string.pay_gm_retry_dialog_ok)) { dialog, id ->
                if (isPayPalSub) {// 订阅不支持重试
                    ToastUtils.showToast(activity, "订阅暂不支持")
                } else {
                    // resetCheckPaypalOrder cleared the flag and set the count to 0, so setting
                    // the flag again gives a fresh round of checkOrderMax checks that starts at
                    // once, without delayTime.
                    isCheckOrderFlag = true
                    isSkipUploadError = true // 不上报

                    payWaitDialog?.show()
                    startLunXunTime = System.currentTimeMillis()

                    startCheckPaypalOrder(activity, bean)
                }
                UmengAnalytics.onEventWithValue(activity, UMENG_EVENT, "重试弹框--点击重试")

            }
            builder.setNegativeButton(activity.getString(R.string.pay_gm_retry_dialog_cancel)) { dialog, id ->
                UmengAnalytics.onEventWithValue(activity, UMENG_EVENT, "重试弹框--点击取消")

            }
            builder.setNeutralButton(activity.getString(R.string.pay_gm_retry_dialog_kefu)) { dialog, id ->
                PayHelper.getGlobalCallback()?.openConsultation(activity)
                UmengAnalytics.onEventWithValue(activity, UMENG_EVENT, "重试弹框--点击联系客服")
            }
        }
        // The user must press a button to close the dialog.
        builder.setCancelable(false)

        builder.show()

    }


    /**
     * Clears the count and flag and hides the wait dialog. It is used on success, on timeout and
     * on destroy.
     */
    private fun resetCheckPaypalOrder() {
        checkOrderCount = 0
        isCheckOrderFlag = false
        if (!activity.isFinishing) {
            payWaitDialog?.let { dialog ->
                if (dialog.isShowing) {
                    dialog.dismiss()
                }
            }
        }
    }

    /**
     * Sends the channel name and both order ids to the server; the result is only logged.
     */
    private fun uploadError(activity: Activity, bean: PayPalOrderIdCallBackBean) {
        PayHttpApi.reportPayFailure(activity, "paypal", bean.v3OrderId, bean.payPalOrderId, object : ResponseCallback() {
            override fun onError(response: HttpResponse<String>?) {
                super.onError(response)
                LogUtil.debug(tag, "支付失败，订单号上报失败")
            }

            override fun onSuccess(response: HttpResponse<String>?) {
                // Counts as a successful report only if the response body is JSON whose code field
                // is 200.
                if (JsonUtils.parseObject(response?.getData()).optInt("code") == 200) {
                    LogUtil.debug(tag, "支付失败，订单号上报成功")
                } else {
                    LogUtil.debug(tag, "支付失败，订单号上报失败")
                }
            }

        })
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    /**
     * Clears the suppression flag and the polling state, then drops every pending post on the
     * handler so no check or retry runs after destruction.
     */
    override fun onDestroy(owner: LifecycleOwner) {
        isSkipUploadError = false
        resetCheckPaypalOrder()
        mHandler.removeCallbacksAndMessages(null)
    }
}
