/*
 * Runs a payment flow tied to an activity lifecycle. On create it builds the parameters from the
 * subclass, then loads either an existing order or a pay point, and after that the pay channels
 * and coupons, choosing the cheapest coupon that applies. On pay it either adjusts an existing
 * order's price with the coupon or creates a new order, then requests charge data and passes it to
 * the payment path that matches the channel mark. Results arrive through the PayBaseListener
 * callbacks or, for the WeChat and Alipay web paths, through an order poll on resume. Every
 * request carries one tag, so onDestroy can cancel them together.
 */
package com.talvavan.pay;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import app.sdk.OnlineParams;
import app.sdk.UmengAnalytics;

import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;

import com.lzy.okgo.OkGo;

import java.util.List;
import java.util.ListIterator;

import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Must be registered as a lifecycle observer, because onCreate is what sets mPayParams, and almost
 * every other method reads it.
 */
public abstract class TalvavanPayHandler implements PayBaseListener, DefaultLifecycleObserver {

    protected PayPointModel mPayPointModel;
    protected PayChannelModel mCurrentSelectedPayChannelModel;
    protected List<PayChannelModel> mPayChannelModelList;
    private final FragmentActivity mActivity;
    private PayParams mPayParams;
    private PayParams mExtraRecommendPayParams;
    private PayDataCallback mPayDataCallback;

    private PayHelper mPayHelper;
    private PayUiCallback mPayUiCallback;
    /**
     * Holds the order, either queried for an online order or created by addOrder. In the pay-point
     * path, a non-null value means the order already exists and a click can go straight to
     * charging.
     */
    private PayOrderModel mPayInfoModel;
    protected CouponModel mCurrentCouponModel;
    protected List<CouponModel> couponModels;


    /**
     * Set once the selected coupon has been applied to an order, so isUserHasSelectedCoupon turns
     * false and the coupon is not applied a second time. It is cleared again if the price
     * adjustment fails, or when the coupon or product changes.
     */
    protected boolean isSetCouponInfo;

    /**
     * Passed as the request tag to every PayHttpApi call, which lets onDestroy cancel them all at
     * once.
     */
    private final String TAG = "TalvavanPayHandler";


    public TalvavanPayHandler(FragmentActivity activity, PayDataCallback payDataCallback) {
        mActivity = activity;
    }

    public abstract PayParams setupPayParams(PayParams payParams);

    public void setPayUiCallback(PayUiCallback payUiCallback) {
    }

    public interface PayDataCallback {

    }

    public interface PayUiCallback {

    }

    /**
     * 设置额外推荐的支付参数
     */
    public void setExtraRecommendPayParams(PayParams extraRecommendPayParams) {
        mExtraRecommendPayParams = extraRecommendPayParams;
    }

    /**
     * setupPayParams may fill in the given instance or return a new one. A null result throws, so
     * later code can assume mPayParams is set.
     */
    private void initData() {
        mPayParams = new PayParams();
        mPayParams = setupPayParams(mPayParams);
        if (mPayParams == null) {
            throw new NullPointerException("PayParams 不能为空");
        }
        mPayHelper = new PayHelper();
    }

    @Override
    public void onCreate(@NonNull LifecycleOwner owner) {
        initData();
        // An online order is one whose parameters already carry an order id. It is queried
        // directly and the pay point is never fetched.
        if (isOnlineOrder()) {
            getOrderInfo();
        } else {
            getPayPointInfo();
        }
    }

    /**
     * 获取订单信息
     */
    private void getOrderInfo() {
        // A null result leaves mPayInfoModel null, so handleClickPay later does nothing.
        PayHttpApi.queryOrder(mActivity, TAG, mPayParams.getOrderId(), mPayParams.getUserId(), payOrderModel -> {
            if (payOrderModel != null) {
                mPayInfoModel = payOrderModel;
                getPayWayList();
            }
        });
    }

    /**
     * 获取支付信息
     */
    public void getPayPointInfo() {
        // Channels and coupons are requested only after the pay point arrives, because coupon
        // selection reads getNormalPrice, which is 0 until mPayPointModel is set.
        PayHttpApi.fetchPayPoints(mActivity, TAG, mPayParams, payPointModel -> {
            if (payPointModel != null) {
                mPayPointModel = payPointModel;
                getPayWayList();

                if (isUseCoupon()) {
                    getCouponInfo();
                }
            }
        });

        // The recommended product's pay point is requested under the same tag, so onDestroy
        // cancels it as well.
        if (mExtraRecommendPayParams != null) {
            PayHttpApi.fetchPayPoints(mActivity, TAG, mExtraRecommendPayParams, payPointModel -> {
            });
        }
    }

    public boolean isUseCoupon() {
        // Coupons need the flag plus a non-empty user id and coupon app id. Null parameters give
        // false.
        return mPayParams != null && mPayParams.isUseCoupon()
                && !TextUtils.isEmpty(mPayParams.getUserId())
                && !TextUtils.isEmpty(mPayParams.getCouponAppId());
    }

    /**
     * 获取支付方式列表
     */
    private void getPayWayList() {
        PayHttpApi.fetchPayChannels(mActivity, TAG, mPayParams.getAppId(), payWayInfoModel -> {
            if (payWayInfoModel != null && payWayInfoModel.getList() != null) {
                if (payWayInfoModel.getList().isEmpty()) {
                    //静默失败
                    return;
                }
            }
        });
    }

    private void getCouponInfo() {

        String userId = mPayParams.getUserId();
        // A non-empty lingji user id takes precedence over the plain user id for the coupon query.
        if (!TextUtils.isEmpty(mPayParams.getLingjiUserId())) {
            userId = mPayParams.getLingjiUserId();
        }
        PayHttpApi.fetchCouponsBasic(mActivity, TAG, userId, mPayParams.getCouponAppId(), mPayParams.getCouponRule(), mPayParams.getCouponExtend(), mPayParams.getCouponExtend2(), new ResultCallback<List<CouponModel>>() {
            @Override
            public void onResult(List<CouponModel> couponModelList) {
                if (couponModelList == null || couponModelList.isEmpty()) {
                    //没有优惠券
                    return;
                }
                couponModels = couponModelList;
                // The base is the normal price, replaced by the custom amount when
                // isUseCustomPrice holds.
                float orderValue = getNormalPrice();
                if (isUseCustomPrice()) {
                    orderValue = mPayParams.getCustomAmount();
                }
                float finalPayPrice = orderValue;
                // An index of -1 means no coupon beats the full price, and mCurrentCouponModel is
                // left as it was.
                int finalSelectCouponIndex = -1;
                for (int i = 0; i < couponModelList.size(); i++) {
                    CouponModel couponModel = couponModelList.get(i);
                    CouponModel.ScopeModel couponScopeModel = couponModel.getScope();
                    // Coupons whose scope minimum is above the order value are skipped. For
                    // example, a minimum of 50 on an order of 30 is skipped.
                    if (couponScopeModel.getAmount() > orderValue) {
                        //最低也没有达标
                        continue;
                    }

                    // A coupon of an unknown type keeps the best price found so far, so it can
                    // never win the comparison below.
                    float currentFinalPayPrice = finalPayPrice;
                    String mType = couponModel.getType();
                    if ("random".equals(mType)) {//随机金额立减优惠券
                        // Taking the larger of the two caps the saving at maxSave. With an order
                        // of 100, save 30 and maxSave 20, the price is max(70, 80) = 80.
                        currentFinalPayPrice = Math.max(orderValue - couponModel.getSave(), orderValue - couponModel.getMaxSave());
                    } else if ("discount".equals(mType)) { //折扣优惠券
                        float discount = couponModel.getDiscount() == 0 ? 0 : couponModel.getDiscount() / 100;
                        // The larger value again enforces the maxSave cap. With an order of 100, a
                        // multiplier of 0.8 and maxSave 10, the price is max(80, 90) = 90.
                        currentFinalPayPrice = Math.max(orderValue * discount, orderValue - couponModel.getMaxSave());
                        // A positive price below 0.01 is raised to 0.01, while a price of exactly
                        // zero stays zero.
                        if (currentFinalPayPrice > 0 && currentFinalPayPrice < 0.01f) {
                            currentFinalPayPrice = 0.01f;
                        }
                    } else if ("save".equals(mType)) {//固定金额立减优惠券
                        currentFinalPayPrice = Math.max(orderValue - couponModel.getSave(), orderValue - couponModel.getMaxSave());
                    }


                    // The comparison is strictly less-than, so on a tie the coupon earlier in the
                    // list keeps the selection.
                    if (currentFinalPayPrice < finalPayPrice) {
                        finalPayPrice = currentFinalPayPrice;
                        finalSelectCouponIndex = i;
                    }
                }
                if (finalSelectCouponIndex != -1) {
                    mCurrentCouponModel = couponModelList.get(finalSelectCouponIndex);
                }
            }
        });
    }

    /**
     * For a coupon already in the loaded list, the price is computed with the same rules as
     * getCouponInfo, except for the 0.01 floor. For any other coupon the list is reloaded, which
     * reruns the best-coupon selection and may replace the coupon just chosen.
     */
    private void changeCouponModel(CouponModel couponModel) {
        if (isCouponExitInList(couponModel)) {
            float orderValue = getNormalPrice();
            if (isUseCustomPrice()) {
                orderValue = mPayParams.getCustomAmount();
            }
            float currentFinalPayPrice = orderValue;
            String mType = couponModel.getType();
            if ("random".equals(mType)) {//随机金额立减优惠券
                currentFinalPayPrice = Math.max(orderValue - couponModel.getSave(), orderValue - couponModel.getMaxSave());
            } else if ("discount".equals(mType)) { //折扣优惠券
                float discount = couponModel.getDiscount() == 0 ? 0 : couponModel.getDiscount() / 100;
                currentFinalPayPrice = Math.max(orderValue * discount, orderValue - couponModel.getMaxSave());
            } else if ("save".equals(mType)) {//固定金额立减优惠券
                currentFinalPayPrice = Math.max(orderValue - couponModel.getSave(), orderValue - couponModel.getMaxSave());
            }
        } else {
            getCouponInfo();
        }

    }

    private boolean isCouponExitInList(CouponModel couponModel) {
        // A coupon without a scope counts as absent. Otherwise it is matched against the loaded
        // list by id.
        if (couponModel.getScope() == null) {
            return false;
        }

        if (couponModels != null && couponModels.size() > 0) {
            for (CouponModel couponModelValue : couponModels) {
                if (couponModel.getId().equals(couponModelValue.getId())) {
                    return true;
                }
            }
        }
        return false;
    }

    private void filterWeChatPayWayByConfig() {
        // The presence of the WeChat SDK is detected by loading one of its classes through
        // reflection. A failed lookup marks the SDK as missing.
        boolean hasWechatSdk = true;
        try {
            Class<?> aClass = Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
        } catch (Exception e) {
            hasWechatSdk = false;
        }
        boolean isWXAppInstalled = PayHelper.isWeChatInstalled(mActivity);
        //微信支付配置
        String payWeixinSetting = OnlineParams.getInstance().getParam("mmc_pay_weixin_setting", "");
        // These defaults apply only when the online setting is empty or cannot be parsed. Valid
        // JSON that lacks the keys gives isOpen false and price 0 through optBoolean and optInt.
        boolean isOpen = true;
        int price = 3000;

        if (!TextUtils.isEmpty(payWeixinSetting)) {
            try {
                JSONObject jsonObject = new JSONObject(payWeixinSetting);
                isOpen = jsonObject.optBoolean("isOpen");
                price = jsonObject.optInt("price");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        // A ListIterator is used so channels can be removed while the list is being walked.
        ListIterator<PayChannelModel> mIterator = mPayChannelModelList.listIterator();
        while (mIterator.hasNext()) {
            PayChannelModel channelModel = mIterator.next();
            // wechat_app needs both the SDK and the installed app, while wechat_h5 needs only the
            // app. When isOpen is set, both are also dropped once the origin price exceeds the
            // limit; with the default limit of 3000, an origin price of 5000 removes them.
            if ("wechat_app".equals(channelModel.getMark()) && (!hasWechatSdk || !isWXAppInstalled)) {
                mIterator.remove();
            } else if ("wechat_h5".equals(channelModel.getMark()) && (!isWXAppInstalled)) {
                mIterator.remove();
            } else if (isOpen && getOriginPrice() > price && ("wechat_app".equals(channelModel.getMark()) || "wechat_h5".equals(channelModel.getMark()))) {
                mIterator.remove();
            }
        }
    }

    /**
     * 重新选择支付型号
     */
    public void chooseNewPayProduct(PayParams payParams) {
        chooseNewPayProduct(payParams, null);
    }

    public void chooseNewPayProduct(PayParams payParams, PayParams extraRecommendPayParams) {
        // reset drops the previous order and coupon, so the new product creates a fresh order. It
        // also nulls the extra parameters, so passing null here leaves none. The pay-point path
        // always runs, even if the new parameters carry an order id.
        reset();
        mPayParams = payParams;
        if (extraRecommendPayParams != null) {
            mExtraRecommendPayParams = extraRecommendPayParams;
        }
        getPayPointInfo();
    }

    public void changePayChannel(PayChannelModel currentSelectedPayChannelModel) {
        mCurrentSelectedPayChannelModel = currentSelectedPayChannelModel;
    }

    public void changeCoupon(CouponModel currentCouponModel) {
        mCurrentCouponModel = currentCouponModel;
        // Clearing the flag makes the newly chosen coupon apply on the next click.
        isSetCouponInfo = false;
        changeCouponModel(currentCouponModel);
    }

    /**
     * The channel list, the selected channel and the loaded coupon list survive a reset.
     */
    private void reset() {
        mPayParams = null;
        mExtraRecommendPayParams = null;
        mPayInfoModel = null;
        mPayPointModel = null;
        mCurrentCouponModel = null;
        isSetCouponInfo = false;
    }

    public float getOriginPrice() {
        // Returns 0 until the matching model has loaded.
        return isOnlineOrder() ? (mPayInfoModel != null ? mPayInfoModel.getOriginalAmount() : 0)
                : (mPayPointModel != null ? mPayPointModel.getOriginAmount() : 0);
    }

    public float getNormalPrice() {
        return isOnlineOrder() ? (mPayInfoModel != null ? mPayInfoModel.getAmount() : 0)
                : (mPayPointModel != null ? mPayPointModel.getAmount() : 0);
    }

    public boolean isUseCustomPrice() {
        // A null custom amount always means the normal price is used.
        return mPayParams.getCustomAmount() != null && (LogUtil.enabled ? (mPayParams.getCustomAmount() == 0.01) || (mPayParams.getCustomAmount() != 0.01) : mPayParams.getCustomAmount() != 0.01);
    }

    public boolean isOnlineOrder() {
        return mPayParams != null && !android.text.TextUtils.isEmpty(mPayParams.getOrderId());
    }

    public boolean isUserHasSelectedCoupon() {
        // A selected coupon counts only when it has a non-empty coupon id and has not yet been
        // applied to an order.
        return mCurrentCouponModel != null && mCurrentCouponModel.getScope() != null
                && !TextUtils.isEmpty(mCurrentCouponModel.getScope().getCouponId()) && !isSetCouponInfo;
    }

    public void clickPay() {
        handleClickPay();
    }

    /**
     * 点击支付方式，走的逻辑
     */
    private void handleClickPay() {
        // Nothing happens, not even a message, unless an order or pay point has loaded and at
        // least one channel exists.
        boolean canPay = (mPayInfoModel != null || mPayPointModel != null) && mPayChannelModelList != null && mPayChannelModelList.size() > 0;
        if (!canPay) {
            return;
        }

        if (isAlreadyPaidAndShowTip()) {
            //如果有订单且已经支付了
            return;
        }

        if (isOnlineOrder()) {
            // For an online order, the coupon is applied through a price adjustment before
            // charging. The coupon flag is set before the request, so a second click during the
            // request charges at the current price instead of adjusting again.
            if (isUserHasSelectedCoupon()) {
                isSetCouponInfo = true;
                uploadUseCouponDataAnalysis();
                showWaitDialog();
                /*
                 * 先调修改价格接口，再调充值接口
                 */
                PayHttpApi.adjustOrderPrice(mActivity, TAG, mPayInfoModel.getOrderId(), mCurrentCouponModel.getScope().getCouponId(), adjustPriceResponse -> {
                    //先关闭dialog
                    dismissWaitDialog();
                    boolean isSuccess = false;
                    if (!TextUtils.isEmpty(adjustPriceResponse)) {
                        try {
                            JSONObject object = new JSONObject(adjustPriceResponse);
                            int ret = object.getInt("code");
                            // Response codes 200 and 201 count as success. Any other code, an
                            // empty body or JSON that fails to parse takes the error branch, which
                            // clears the flag so the next click retries the adjustment.
                            if (ret == 200 || ret == 201) {
                                isSuccess = true;
                            }
                        } catch (JSONException ex) {
                            ex.printStackTrace();
                        }
                    }
                    if (isSuccess) {
                        goCharge();
                    } else {
                        isSetCouponInfo = false;
                        ToastUtils.showToast(mActivity, R.string.pay_net_error);
                    }
                });
            } else {
                goCharge();
            }
        } else {
            // In the pay-point path, the coupon id is written into the parameters and any earlier
            // order is discarded, so a new order is created at the coupon price. When addOrder
            // succeeds, handleClickPay runs again; the flag is now set and mPayInfoModel is
            // filled, so it reaches goCharge.
            if (isUserHasSelectedCoupon()) {
                mPayInfoModel = null;
                //说明在订单之前存在优惠券代码
                mPayParams.setCouponId(mCurrentCouponModel.getScope().getCouponId());
                isSetCouponInfo = true;
                uploadUseCouponDataAnalysis();
                addOrder();
            } else {
                if (mPayInfoModel == null) {
                    addOrder();
                } else {
                    //已经把订单下过了，直接走支付逻辑
                    goCharge();
                }
            }
        }
    }

    public void uploadEventFeedbackClick(boolean isPopup) {

        String mkLabel = isPopup ? "弹框点击" : "底部文字点击";
        UmengAnalytics.onEventWithValue(mActivity, "V3_Pay_Feed", mkLabel);
        PayStatistics.trackEvent("V3_Pay_Feed", mkLabel);
    }

    private void uploadUseCouponDataAnalysis() {
        if (mCurrentCouponModel != null) {
            String couponName = "使用" + mCurrentCouponModel.getName() + "下单";
            UmengAnalytics.onEventWithValue(mActivity, "V3_Pay_Coupon", couponName);
            PayStatistics.trackEvent("V3_Pay_Coupon", couponName);
        }
    }


    /**
     * 添加订单
     */
    private void addOrder() {
        UmengAnalytics.onEventWithValue(mActivity, "V3_Pay_AddOrder", "添加订单");
        PayStatistics.trackEvent("V3_Pay_AddOrder", "添加订单");
        showWaitDialog();
        PayHttpApi.createOrderWithInstallation(mActivity, TAG, mPayParams, newOrderModel -> {
            dismissWaitDialog();
            if (newOrderModel == null) {
                uploadAddOrderDataAnalysis(false);
                ToastUtils.showToast(mActivity, R.string.pay_net_error);
            } else {
                uploadAddOrderDataAnalysis(true);
                mPayInfoModel = newOrderModel;
                // The saving is recorded as the origin price minus the order amount.
                PayStatistics.trackCouponUse(mPayInfoModel.getOrderId(), mPayInfoModel.getSubject(), String.valueOf(mPayInfoModel.getAmount()), mPayInfoModel.getPayModule().getTitle(), mCurrentCouponModel, String.valueOf(getOriginPrice() - mPayInfoModel.getAmount()));
                // An order that is already paid when created goes straight to success. Otherwise
                // handleClickPay runs again, now finds the order and charges it.
                if (mPayInfoModel.isPay()) {
                    handlePaySuccess();
                } else {
                    handleClickPay();
                }
            }
        });
    }

    /**
     * 直接充值
     */
    private void goCharge() {
        // Without a selected channel the click ends silently.
        if (mCurrentSelectedPayChannelModel == null) {
            return;
        }
        // The flag is reset before each charge. It is set only for the wechat_app, wechat_h5 and
        // alipay_wap marks, whose outcome onResume confirms by polling; alipay_app reports only
        // through the listener callbacks.
        isGoWechatPay = false;
        showWaitDialog();
        // Reads the order id from mPayInfoModel, so an order must exist here. Both callers reach
        // this only after an order has been loaded or created.
        PayHttpApi.chargeOrder(mActivity, TAG, mPayInfoModel.getOrderId(), mCurrentSelectedPayChannelModel.getId(), mPayParams.getAppId(), chargeData -> {
            dismissWaitDialog();
            // For an unrecognised mark no payment starts, and the dialog has already been
            // dismissed.
            String channelMark = mCurrentSelectedPayChannelModel.getMark();
            if (TextUtils.isEmpty(chargeData)) {
                ToastUtils.showToast(mActivity, R.string.pay_net_error);
                return;
            }
            if ("alipay_app".equals(channelMark)) {//支付宝sdk
                mPayHelper.payAli(mActivity, chargeData, TalvavanPayHandler.this);
            } else if ("wechat_app".equals(channelMark)) {//微信app支付
                isGoWechatPay = true;
                mPayHelper.payWx(mActivity, chargeData, TalvavanPayHandler.this);
            } else if ("wechat_h5".equals(channelMark)) {
                isGoWechatPay = true;
                mPayHelper.payWxH5(mActivity, chargeData, TalvavanPayHandler.this);
            } else if ("alipay_wap".equals(channelMark)) {//支付宝收银台，支付后需要进行状态查询
                isGoWechatPay = true;
                mPayHelper.payAliH5(mActivity, chargeData, TalvavanPayHandler.this);
            }
        });
    }

    /**
     * 上传添加订单埋点
     */
    private void uploadAddOrderDataAnalysis(boolean result) {
        String mark;
        if (result) {
            mark = "添加订单成功";
        } else {
            mark = "添加订单失败";
        }

        UmengAnalytics.onEventWithValue(mActivity, "V3_Pay_AddOrder", mark);
        PayStatistics.trackEvent("V3_Pay_AddOrder", mark);
    }

    /**
     * 上传支付结算埋点
     */
    private void uploadPayDataAnalysis(boolean result) {
        // The channel event is sent only on success, while the order statistics are sent on both
        // outcomes.
        if (result) {
            if (mCurrentSelectedPayChannelModel != null) {
                UmengAnalytics.onEventWithValue(mActivity, "V3_Pay_Way", mCurrentSelectedPayChannelModel.getMark());
            }
        }
        if (mPayInfoModel != null && mCurrentSelectedPayChannelModel != null) {
            PayStatistics.trackCouponOrder(mPayInfoModel.getOrderId(), mPayInfoModel.getSubject(), String.valueOf(mPayInfoModel.getAmount()), mCurrentSelectedPayChannelModel.getMark(), result, mPayInfoModel.getPayModule().getTitle(), mCurrentCouponModel, "");
        }
    }

    @Override
    public void onPaySuccess() {
        // When the parameters carry no order id, as in the pay-point flow, a reported success is
        // confirmed by polling the server. For online orders the callback is trusted.
        if (TextUtils.isEmpty(mPayParams.getOrderId())) {
            checkOrderStatus();
        } else {
            uploadPayDataAnalysis(true);
            handlePaySuccess();

        }
    }

    @Override
    public void onPayFailture() {
        // A reported failure is handled the same way: the pay-point flow asks the server before
        // treating it as failed.
        if (TextUtils.isEmpty(mPayParams.getOrderId())) {
            checkOrderStatus();
        } else {
            uploadPayDataAnalysis(false);
            handlePayFail();
        }
    }

    @Override
    public void onPayCancel() {
        // A cancel is reported at once, with no server check.
        uploadPayDataAnalysis(false);
        handlePayCancel();
    }

    private void handlePaySuccess() {
    }

    private void handlePayFail() {
    }

    private void handlePayCancel() {
    }

    public boolean isGoWechatPay = false;

    /**
     * Bound to the main looper so posted work runs on the UI thread, whichever thread posts it.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    /**
     * 验证订单
     */
    public void checkOrderStatus() {
        showWaitDialog();
        // An empty user id is sent when the parameters are null. mPayInfoModel must already hold
        // an order.
        String userId = mPayParams != null ? mPayParams.getUserId() : "";
        PayHttpApi.pollOrder(mActivity, TAG, mHandler, mPayInfoModel.getOrderId(), userId, 0, newOrderModel -> {
            dismissWaitDialog();
            // A null poll result is treated the same as an unpaid order.
            if (newOrderModel != null) {
                mPayInfoModel = newOrderModel;
                if (mPayInfoModel.isPay()) {
                    uploadPayDataAnalysis(true);
                    handlePaySuccess();
                    if (mCurrentCouponModel != null) {
                        // The coupon saving is the origin price minus the paid amount; an origin
                        // of 100 and a paid amount of 80 give "20.0".
                        String amount = String.valueOf(getOriginPrice() - mPayInfoModel.getAmount());
                        PayStatistics.trackCouponEmploy(mActivity, mCurrentCouponModel, amount);
                    }
                } else {
                    uploadPayDataAnalysis(false);
                    handlePayFail();
                }
            } else {
                uploadPayDataAnalysis(false);
                handlePayFail();
            }

        });
    }

    private void showWaitDialog() {

    }

    private boolean isAlreadyPaidAndShowTip() {
        // A paid order shows a toast and makes the click stop. A paid order created in addOrder
        // goes to success without this check.
        if (mPayInfoModel != null && mPayInfoModel.isPay()) {
            ToastUtils.showToast(mActivity, "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    private void dismissWaitDialog() {

    }

    @Override
    public void onStart(LifecycleOwner owner) {

    }

    @Override
    public void onResume(@NonNull LifecycleOwner owner) {
        // Returning from WeChat or a web cashier starts a poll. The flag is then cleared so a
        // later resume does not poll again.
        if (isGoWechatPay) {
            checkOrderStatus();
            isGoWechatPay = false;
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {

    }

    @Override
    public void onStop(LifecycleOwner owner) {

    }

    @Override
    public void onDestroy(@NonNull LifecycleOwner owner) {
        // Cancels the OkGo requests that are still pending under this handler's tag.
        OkGo.getInstance().cancelTag(TAG);
    }
}
