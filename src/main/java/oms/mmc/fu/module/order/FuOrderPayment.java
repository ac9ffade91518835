/*
 * Starts a talisman purchase and reports its result. startPay first sets the LingFu's stage flag
 * and updates its jiachi counter and timestamps. It then gets the order texts, service id, point
 * id and point name through FuOrderHelper. A free talisman is recorded locally by payFree; the
 * others open PaymentManager's pay page with request code 1023. onActivityResult handles that code
 * and, on RESULT_OK, turns the returned service id back into a PayType. Both paths end in
 * notifyResult, which passes the type's value to the PayCallback given at construction.
 */
package oms.mmc.fu.module.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Collections;

import app.payment.PaymentManager;
import dade.fu.FuIndexTable;
import login.UserSession;
import oms.mmc.fu.AppEnvironment;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.order.PaymentParams.PayType;
import oms.mmc.fu.order.DaDeOrderData;
import oms.mmc.fu.order.OrderDao;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.PayCallback;
import oms.mmc.util.FragmentHost;
import oms.mmc.util.LogUtil;
import oms.mmc.util.StringUtils;
import oms.mmc.util.WeixinHelper;

/**
 * 请法宝类
 * 
 */
public class FuOrderPayment implements FragmentHost {

    /**
     * Serves as the Context for order texts, as the host PaymentManager opens the pay page from,
     * and as the Context OrderDao saves into.
     */
    private FragmentActivity activity;
    /**
     * May be null, in which case notifyResult does nothing.
     */
    private PayCallback payCallback;

    public FuOrderPayment(FragmentActivity activity, PayCallback payCallback) {
        this.activity = activity;
        this.payCallback = payCallback;
    }

    public static PayType parsePayType(String currentServiceId) {
        // Element 2 of the array findIndex returns picks the type: 0, 1 and 2 give QING, KAIGUANG
        // and JIACHI, while a null array or any other value leaves INVALID.
        PayType type = PayType.INVALID;
        int[] values = FuIndexTable.findIndex(currentServiceId);
        if (values == null) {
            LogUtil.log("datas is null !!:" + currentServiceId);
            return type;
        }

        int item = values[2];
        switch (item) {
            case 2:
                type = PayType.JIACHI;
                break;
            case 1:
                type = PayType.KAIGUANG;
                break;
            case 0:
                type = PayType.QING;
                break;

            default:
                break;
        }

        return type;

    }

    /**
     * 
     * @param requestCode
     *            支付成功时，requestCode
     * @param resultCode
     *            支付成功时，resultCode = {@link android.app.Activity#RESULT_OK
     *            Activity#RESULT_OK}
     * 
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Only request code 1023 is handled, the same code startPay passes to PaymentManager, so
        // the two must change together. For this code data may be null, as when the payment page
        // is cancelled.
        switch (requestCode) {

            case 1023:
                String currentServiceId = data != null ? data.getStringExtra("service_id") : null;
                if (LogUtil.debug) {
                    String message = "大德支付成功:" + currentServiceId + "resultCode:" + resultCode;
                }
                // Only RESULT_OK notifies; on a cancel or any other result code the callback is
                // not called at all.
                if (resultCode == Activity.RESULT_OK) {
                    PayType type = parsePayType(currentServiceId);
                    if (LogUtil.debug) {
                        String message = "---->找到计费点:" + type.name();
                    }
                    // The callback receives the PayType's numeric value as text, not the service
                    // id, the same form payFree sends; when the id is not found this is INVALID's
                    // value.
                    notifyResult(type.getValue() + "");

                }
                break;
        }

    }

    public void release() {
    }

    /**
     * 
     * 通知结果
     * 
     */
    public void notifyResult(String serviceId) {
        if (payCallback != null) {
            // serviceId is already a String, so valueOf here only turns a null into "null".
            payCallback.onSuccess(String.valueOf(serviceId));
        }

    }

    /**
     * 
     * @param params
     *            ,params.price是支付的价格
     * 
     */

    public void startPay(PaymentParams params, Context context) {

        // The stage flag must be set on the LingFu first, because the counters and timestamps
        // below read isMinetia, isKaiguang and isJiachi.
        LingFu fu = params.fu;
        switch (params.type) {
            case QING:
                fu.setMinetia();
                break;
            case KAIGUANG:
                fu.setKaiguang();
                break;
            case JIACHI:
                fu.setJiachi();
                break;

            default:
                break;
        }

        if (fu.isJiachi()) {
            // A jiachiNumber of 0 means no jiachi has been counted yet, so the window starts now.
            if (fu.jiachiNumber == 0) {
                fu.jiachiNumber = 1;
                fu.firstJiachiTime = System.currentTimeMillis();
            } else {

                // 第一次加持时间+(次数*1000*60*60*24*60)是否小于当前时间
                boolean boo = System.currentTimeMillis() - fu.firstJiachiTime > fu.jiachiNumber * 1000L * 60L * 60L * 24L * 60L;

                // Each count adds 60 days to the window, 5,184,000,000 ms, which is why the long
                // suffix is needed. With jiachiNumber 2 the window is 120 days: a first jiachi 100
                // days ago raises the count to 3, while one 130 days ago restarts it at 1 from
                // now.
                if (boo) {
                    fu.jiachiNumber = 1;
                    fu.firstJiachiTime = System.currentTimeMillis();
                } else {
                    fu.jiachiNumber = fu.jiachiNumber + 1;
                }

            }
        }
		/*
		 * 将该法宝的首次购买时间保存 注:请符时,该法宝没有始终注入过.即首次购买时间有值
		 */
        if (fu.isMinetia() && !fu.isJiachi() && !fu.isKaiguang()) {
            fu.firstBuyTime = System.currentTimeMillis();
        }

		/*
		 * 保存首次开光时间
		 */
        if (fu.isMinetia() && fu.isKaiguang() && !fu.isJiachi()) {
            // Set only while kaiguang is on and jiachi is not, so a later jiachi purchase leaves
            // the first kaiguang time as it was.
            fu.firstKaiGuangTime = System.currentTimeMillis();
        }

        // fu is changed here, before any pay page opens, so lastTime and the counters above are
        // updated for free orders and for payments that are later cancelled.
        fu.lastTime = System.currentTimeMillis();

        String[] titles = FuOrderHelper.buildOrderTexts(activity, fu.getType(), fu.getId(), params.type);
        String orderTitle = WeixinHelper.buildTitle(activity, null, titles[0]);
        String orderDesc = titles[1];

        // 获取的得兑换过的id
        String currentServiceId = FuOrderHelper.getServiceId(fu.getType(), fu.getId(), params.type);

        String v3PointId = FuOrderHelper.getPointId(fu.getType(), fu.getId(), params.type);
        String pointName = FuOrderHelper.getPointName(fu.getType(), fu.getId(), params.type);
        String logMessage = "[pay] service id= " + currentServiceId + " v3PointId " + v3PointId;
        // The three free branches make the same call; a free fu with any other type, such as
        // INVALID, falls through to the paid branch.
        if (fu.isFree() && PayType.QING == params.type) {
            payFree(params, currentServiceId);
        } else if (fu.isFree() && PayType.KAIGUANG == params.type) {
            payFree(params, currentServiceId);
        } else if (fu.isFree() && PayType.JIACHI == params.type) {
            payFree(params, currentServiceId);
        } else {

            float price = params.price;
            // 1分测试
            if (LogUtil.debug)
                if (!oms.mmc.fu.utils.StringUtils.isNullOrEmpty(params.prizeId)
                        && params.type.getValue() == params.freeType) {
                    // In debug builds the else binds to the inner if, so the price becomes 0 for a
                    // prize order and 0.01 otherwise, replacing params.price.
                    price = 0.00f;
                } else {
                    price = 0.01f;
                }

            // 是免费购买
            if (!oms.mmc.fu.utils.StringUtils.isNullOrEmpty(params.prizeId)
                    && params.type.getValue() == params.freeType) {
                // A prize order has a non-empty prizeId and a type value equal to params.freeType;
                // only this branch passes prizeId to PaymentManager.
                PaymentManager.startPaymentWithOptions(activity, 1023, currentServiceId, orderTitle, orderDesc, price,
                        params.id, params.prizeId, pointName, fu.jiachiNumber, fu.firstJiachiTime, fu.firstBuyTime,
                        fu.firstKaiGuangTime, fu.lastTime, v3PointId);
            }

            else {
                PaymentManager.startPayment(activity, 1023, currentServiceId, orderTitle, orderDesc, price, params.id,
                        pointName, fu.jiachiNumber, fu.firstJiachiTime, fu.firstBuyTime, fu.firstKaiGuangTime,
                        fu.lastTime, v3PointId);
            }

            String idMessage = "[pay][params.id]" + params.id;

        }

    }

    /**
     * Writes a paid order straight to OrderDao without opening a pay page, then reports success
     * the same way onActivityResult does.
     */
    public void payFree(PaymentParams params, String currentServiceId) {

        Calendar calendar = Calendar.getInstance();
        long time = calendar.getTimeInMillis();
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMddHHmmss");
        String time1 = format.format(calendar.getTime());
        long millSecond = time % 1000;
        // The order id is the 14-digit local timestamp followed by the unpadded millisecond part,
        // so 7 ms gives 15 characters and 250 ms gives 17.
        String orderId = (time1 + millSecond).toString();
        // Unlike the paid path in startPay, the content uses zeros and the current time rather
        // than fu's recorded counter and timestamps.
        MMCPayController.ServiceContent serviceContent = PaymentManager.buildServiceContent(params.id, 0, 0, System.currentTimeMillis(), 0, System.currentTimeMillis());
        String fingerprint = PaymentManager.prepareParam(currentServiceId);
        String userId = UserSession.getInstance().getUserId2();
        String channel = StringUtils.getAppChannel(activity);
        AppEnvironment.getInstance().getConfig();
        // The free order is kept as a paid one of the talismans' import type, and reported as the pay page's result is.
        DaDeOrderData order = new DaDeOrderData(orderId, userId, channel, currentServiceId.replaceAll("ddfy_", ""), currentServiceId,
                serviceContent.getContent(), 2, "dadefuyun", DaDeOrderData.STATUS_PAY, fingerprint, time, time);
        // currentServiceId must be non-null for the replaceAll above, which drops every "ddfy_",
        // so an id "ddfy_x" is stored as "x" alongside the full id.
        OrderDao.saveAll(activity, Collections.singletonList(order));
        notifyResult(params.type.getValue() + "");
    }

}
