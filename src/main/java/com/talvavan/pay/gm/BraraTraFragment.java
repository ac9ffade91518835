/*
 * Runs a checkout screen hosted by an activity, working from the PayParams it receives as
 * arguments. It loads the pay channels and drops PayPal or ChinaTrust when their online switches
 * are off, then finds the product: either from an existing order or from the first Google entry in
 * the pay points. It then queries Google for product details and shows the name and price for the
 * selected channel. On confirm it creates an order if it has no order id, then either submits an
 * IAP charge and starts Google billing with this fragment as callback, or launches the web pay
 * URL. Each outcome reaches goBack, which sets the host's result and finishes it, so orderId,
 * braraTraSku, payChannel and mCurrentPayWay must be set by earlier steps before paying.
 */
package com.talvavan.pay.gm;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.LoadStateView;
import com.talvavan.pay.LoadingDialog;
import com.talvavan.pay.PayChannelAdapter;
import com.talvavan.pay.PayFailDialog;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.PayStatistics;
import com.talvavan.pay.R;
import com.talvavan.pay.SkuConverter;
import com.talvavan.pay.ToastUtils;
import com.talvavan.pay.bean.GmProductDetails;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.paypal.PayPalPayHelper;
import com.talvavan.pay.paypal.PayPalRouter;

import app.sdk.OnlineParams;
import app.sdk.UmengAnalytics;

import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.BrowserUtil;

import org.json.JSONObject;

import net.alvatec.HttpResponse;

import errors.ResponseErrorParser;

import braratra.GoogleBillingHelper;
import braratra.PayCallback;

import callback.ResponseCallback;

/**
 * Serves as the click listener for the confirm button and the consultation text, and as the
 * PayCallback handed to GoogleBillingHelper, so billing outcomes arrive through onSuccess, onFail
 * and onCancel.
 */
public class BraraTraFragment extends BaseFragment implements View.OnClickListener, PayCallback {
    private static final String tag = "BraraTraFragment";

    // intent参数
    private PayParams payParams;
    /**
     * Captured once in initParams and reused by every network callback, dialog and
     * goBack-independent path; the result is still set through getActivity().
     */
    private Activity activity;
    // 界面
    private TextView tvProductName;
    private TextView tvPriceFlag;
    private TextView tvPriceValue;
    private View btnConfirm;
    private TextView tvGoKeFu;
    private LoadStateView vStateView;
    private LoadStateView vStateView2;
    private ListView vListInfo;
    // 支付弹窗
    private LoadingDialog payBaseDialog;
    private PayFailDialog mFailDialog;

    // 订单id
    private String orderId;
    // 支付链id
    private String payChannel;
    /**
     * Product id sent to Google: from PayParams for an existing order, otherwise from the first
     * pay-point entry whose type is "google".
     */
    private String braraTraSku;
    // 订单信息：start
    private ProductDetails mSkuDetails;
    /**
     * Only assigned by getOrderInfo, so in the existing-order path it stays null when goBack
     * serializes it.
     */
    private PayOrderModel mPayInfoModel;
    private Purchase googlePurchaseData;
    // 订单信息：end
    // 选择的支付方式：start
    private int mSelectPosition = 0;

    private List<PayChannelModel> mPayChannels;
    private PayChannelAdapter mPayListAdapter;
    /**
     * Mark of the selected channel; "google_iap" selects the Google flow and any other mark is
     * treated as a web pay method.
     */
    private String mCurrentPayWay = "";
    // 选择的支付方式：end

    // google 商品信息
    private String mGoogleSubject;
    private String mGooglePriceCurrencyCode;
    private String mGooglePriceStr;

    // 支付点返回的 paypal 支付所需信息
    private String mPayPalSubject;
    /**
     * Boxed so that null means no pay bean arrived; handleChoosePayWay shows a non-Google price
     * only when it is set.
     */
    private Double mPayPalAmount;
    private String mPayPalCurrency;
    private String mPayPalOrderId;
    private String mPayUrl;

    // 当前支付点id集合
    private String mCurrentPayPointId;
    // 是否前往paypal/网页支付
    private boolean isGoPayH5 = false;

    private PayPalPayHelper mPayPalHelper;



    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_fragment_gm_pay, container,false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Without PayParams the host activity is finished and nothing else runs, since every later
        // step reads payParams.
        if (!initParams()) {
            return;
        }
        initViews();
        // Starts the chain getPayChannel, getPayInfo, getPaySkuInfoFromGoogle, setProductInfo;
        // each step begins only in the previous step's callback.
        getPayChannel();

        mPayPalHelper = new PayPalPayHelper(activity, 2000L, 15);
        // Registering as a lifecycle observer lets the helper follow this fragment's lifecycle
        // without explicit calls here.
        getLifecycle().addObserver(mPayPalHelper);

        PayHelper.refreshPayState();
    }

    private void initViews() {
        tvProductName = findViewById(R.id.BraraTra_tvProductName);
        tvPriceFlag = findViewById(R.id.BraraTra_tvPriceFlag);
        tvPriceValue = findViewById(R.id.BraraTra_tvPriceValue);
        btnConfirm = findViewById(R.id.BraraTra_btnConfirm);
        tvGoKeFu = findViewById(R.id.BraraTra_tvGoKeFu);

        vStateView = findViewById(R.id.pay_list_wait);
        vStateView2 = findViewById(R.id.pay_list_wait2);
        vStateView2.reinflate();
        vListInfo = findViewById(R.id.Gm_pay_list_view);

        btnConfirm.setOnClickListener(this);
        tvGoKeFu.setOnClickListener(this);
        String goKeFuTxt = tvGoKeFu.getText().toString();
        SpannableString spannableString = new SpannableString(goKeFuTxt);
        // Colors only the last three characters of the text; the text needs at least three
        // characters, since a shorter one gives a negative span start. For a length of 10 the span
        // covers 7 to 10.
        spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.pay_gm_pay_confirm_color))
                , goKeFuTxt.length() - 3, goKeFuTxt.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvGoKeFu.setText(spannableString);
    }

    private boolean initParams() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            // The params are read as a Serializable under this fixed key, so the caller must put
            // them under the same key.
            payParams = (PayParams) arguments.getSerializable("com_velviria_pay_intent_params");
        }
        activity = getActivity();
        if (payParams == null) {
            if (activity != null) {
                activity.finish();
            }
            return false;
        }
        setupCurrentPayPointId();
        return true;
    }

    // 将商品列表中的id用"-"拼接为支付点id集合
    private void setupCurrentPayPointId() {
        // Parses the product JSON into Products and joins their ids in list order, e.g. ids 12 and
        // 34 give "12-34". If parsing yields null, the field stays null.
        if (payParams != null) {
            Type typeFormat = new TypeToken<List<PayParams.Products>>() {}.getType();
            List<PayParams.Products> pointIdBeans =
                    GsonUtils.fromJson(payParams.getProductString(), typeFormat);
            if (pointIdBeans != null) {
                StringBuilder payPointStr = new StringBuilder();
                for (int i = 0; i < pointIdBeans.size(); i++) {
                    PayParams.Products pointId = pointIdBeans.get(i);
                    if (i != 0) {
                        payPointStr.append("-");
                    }
                    payPointStr.append(pointId.getId());
                }
                mCurrentPayPointId = payPointStr.toString();
            }
        }
    }

    private void getPayChannel() {
        // Both state views get status 1 before the request; the retry listeners installed by
        // setTopStatus and setBottomStatus rerun getPayInfo and getPayChannel.
        setTopStatus(1);
        setBottomStatus(1);
        PayHttpApi.fetchPayChannels(activity, tag, payParams.getAppId(), payChannelModel -> {
            // The response may arrive after the host has finished; returning here avoids touching
            // views and resources of a dead activity.
            if (BrowserUtil.isActivityFinished(activity)) return;
            if (payChannelModel == null || payChannelModel.getList() == null ||
                    payChannelModel.getList().isEmpty()) {

                setBottomStatus(2);
                setFail(activity.getString(R.string.pay_gm_pay_channel_fail));
                return;
            }
            // Pay info is fetched only when at least one channel survives filtering and the
            // default channel has an id.
            if (setListInfo(payChannelModel.getList())) {
                // 拉取支付点
                getPayInfo();
            } else {
                setFail(activity.getString(R.string.pay_gm_pay_channel_fail));
            }
        });
    }

    private void getPayInfo() {
        // An existing order is used only when both order id and sku are given; then the server
        // only confirms the order exists and the sku comes from PayParams.
        if (!TextUtils.isEmpty(payParams.getOrderId()) && !TextUtils.isEmpty(payParams.getSku())) {
            PayHttpApi.queryOrder(activity, tag, payParams.getOrderId(),
                    payParams.getUserId(), payModel -> {
                        if (BrowserUtil.isActivityFinished(activity)) return;
                        if (payModel != null) {
                            orderId = payParams.getOrderId();
                            braraTraSku = payParams.getSku();
                            getPaySkuInfoFromGoogle();
                        } else {
                            setTopStatus(2);
                            setFail(activity.getString(R.string.pay_gm_get_order_fail));
                        }
                    });
        } else {
            PayHttpApi.fetchPayPoints(activity, tag, payParams, payPointModel -> {
                // 购物列表为空不显示
                if (payPointModel != null && payPointModel.getIapList() != null) {
                    List<PayPointModel.IapBean> iapLiST = payPointModel.getIapList();
                    PayPointModel.IapPayBean payBean = payPointModel.getIapPayBean();
                    mPayPalSubject = payPointModel.getName();
                    // Amount and currency are set only when the pay point carries a pay bean; the
                    // subject is taken either way.
                    if (payBean != null) {
                        mPayPalAmount = payBean.getAmount();
                        mPayPalCurrency = payBean.getCurrency();
                    }
                    for (PayPointModel.IapBean iapBean : iapLiST) {
                        // Only the first Google entry is used; other IAP types are skipped.
                        if ("google".equals(iapBean.getType())) {
                            braraTraSku = iapBean.getIap();
                            break;
                        }
                    }
                }
                if (!TextUtils.isEmpty(braraTraSku)) {
                    getPaySkuInfoFromGoogle();
                } else {
                    setTopStatus(2);
                    setFail(activity.getString(R.string.pay_gm_pay_pay_point_fail));
                }
            });
        }
    }

    private void getPaySkuInfoFromGoogle() {
        // Google product type follows the subscription flag: "subs" for subscriptions, "inapp"
        // otherwise.
        String skuType = payParams.isGoogleSub() ? "subs" : "inapp";
        GoogleBillingHelper.getInstance().queryProductDetails(activity, Collections.singletonList(braraTraSku), skuType, (billingResult, skuDetailList) -> {
            // A null or empty result is a failure; otherwise only the first detail is kept,
            // matching the single sku requested.
            if (skuDetailList == null || skuDetailList.size() <= 0) {
                setTopStatus(2);
                setFail(activity.getString(R.string.pay_gm_get_order_fail));
                return;
            }
            mSkuDetails = skuDetailList.get(0);
            setProductInfo(mSkuDetails);
            PayHelper.refreshPayState();
        });
    }

    private void setProductInfo(ProductDetails skuDetails) {
        if (skuDetails != null) {
            mGoogleSubject = skuDetails.g();
            Pair<String, Long> priceInfo = GoogleBillingHelper.getPriceInfo(skuDetails);
            mGooglePriceCurrencyCode = priceInfo.first;
            // 价格以百万分之一为单位
            float price = priceInfo.second / 1E06F;
            NumberFormat numberFormat = NumberFormat.getInstance();
            numberFormat.setMaximumFractionDigits(2);
            numberFormat.setMinimumFractionDigits(2);
            mGooglePriceStr = numberFormat.format(price);
            // Reruns the display, because setListInfo already called handleChoosePayWay before the
            // Google fields existed.
            handleChoosePayWay();
        }
    }

    private boolean setListInfo(List<PayChannelModel> payList) {
        String payPalSettingStr = OnlineParams.getInstance(). getParam("mmc_pay_paypal_setting", "");
        String chinaTrustSettingStr = OnlineParams.getInstance().getParam("mmc_pay_chinatrust_setting", "");
        boolean paypalIsOpen = judgeIsOpenPayWay(payPalSettingStr);
        boolean chinaTrustIsOpen = judgeIsOpenPayWay(chinaTrustSettingStr);
        // Removing through the iterator edits the passed list in place without a
        // ConcurrentModificationException.
        for (ListIterator<PayChannelModel> ite = payList.listIterator(); ite.hasNext();) {
            PayChannelModel model = ite.next();
            if ("paypal_app".equals(model.getMark())) {
                if (!paypalIsOpen) {
                    ite.remove();
                    // The current item is already removed, so the ChinaTrust check is skipped for
                    // it.
                    continue;
                }
            }
            if ("chinatrust".equals(model.getMark())) {
                if (!chinaTrustIsOpen) {
                    ite.remove();
                }
            }
        }
        // If filtering leaves nothing, the bottom view gets status 2 and the caller reports a
        // channel failure.
        if (payList.isEmpty()) {
            setBottomStatus(2);
            return false;
        }
        mPayChannels = payList;
        mPayListAdapter = new PayChannelAdapter(getActivity(), mPayChannels);
        View headerView = LayoutInflater.from(getActivity()).inflate(R.layout.pay_list_item_header, vListInfo, false);
        // The header must be added before setAdapter for the ListView to show it.
        vListInfo.addHeaderView(headerView);
        vListInfo.setAdapter(mPayListAdapter);
        vListInfo.setOnItemClickListener(mPayListAdapter);
        mPayListAdapter.setOnChannelSelectListener(position -> {
            // Reselecting the current channel does nothing; a change updates payChannel and the
            // pay way, redraws the price and records an analytics event.
            if (position == mSelectPosition) return;
            mSelectPosition = position;
            PayChannelModel model = mPayChannels.get(position);
            if (model == null) return;
            payChannel = mPayChannels.get(mSelectPosition).getId();
            mCurrentPayWay = mPayChannels.get(mSelectPosition).getMark();
            handleChoosePayWay();
            collectPayWay(model.getName());
            PayHelper.refreshPayState();
        });
        // 默认选取第一种支付方式
        mCurrentPayWay = mPayChannels.get(mSelectPosition).getMark();
        payChannel = mPayChannels.get(mSelectPosition).getId();
        // An empty id for the default channel makes getPayChannel report failure instead of
        // fetching pay info.
        if (TextUtils.isEmpty(payChannel)) {
            return false;
        }
        handleChoosePayWay();
        return true;
    }

    /**
     * An empty setting means the channel is open. Otherwise it is open only if the JSON has isOpen
     * true: {"isOpen":false} gives false, and text that fails to parse is caught and gives false.
     */
    private boolean judgeIsOpenPayWay(String payWayStr) {
        boolean isOpen = false;
        if (!TextUtils.isEmpty(payWayStr)) {
           try {
               JSONObject json = new JSONObject(payWayStr);
               isOpen = json.optBoolean("isOpen");
           } catch (Exception e) {
               e.printStackTrace();
           }
        } else {
            isOpen = true;
        }
        return isOpen;
    }

    private void collectPayWay(String payWayName) {
        // The same event name and message go to both Umeng and PayStatistics.
        String msg = "支付方式：" + payWayName;
        UmengAnalytics.onEventWithValue(getActivity(), "v1024_pay", msg);
        PayStatistics.trackEvent("v1024_pay", msg);
    }

    private void showProductInfo(String subject, String priceFlag, String priceValue) {
        // Any missing field sets the top view to status 2 instead of showing partial product info;
        // with all three present it shows them and sets status 4.
        if (TextUtils.isEmpty(subject)
                || TextUtils.isEmpty(priceFlag)
                || TextUtils.isEmpty(priceValue)) {
            setTopStatus(2);
            return;
        }
        tvProductName.setText(subject);
        tvPriceFlag.setText(priceFlag);
        tvPriceValue.setText(priceValue);
        setTopStatus(4);
    }

    private void handleChoosePayWay() {
        if (TextUtils.isEmpty(mCurrentPayWay)) {
            setTopStatus(2);
            return;
        }
        // For Google the Google name and price are shown; any other channel shows pay-point data
        // only when an amount exists, otherwise the view is left unchanged.
        if (mCurrentPayWay.equals("google_iap")) {
            // google支付
            showProductInfo(mGoogleSubject, mGooglePriceCurrencyCode, mGooglePriceStr);
        } else if (mPayPalAmount != null) {
            // Double.toString is used here, so 9.9 shows as "9.9" rather than with two decimals as
            // in the Google path.
            showProductInfo(mPayPalSubject, mPayPalCurrency, mPayPalAmount.toString());
        }
    }

    private void handleClickPay() {
        // Both the channel id and the pay way must be set before the loading dialog is shown.
        if (TextUtils.isEmpty(payChannel)) {
            ToastUtils.showToast(activity, "支付渠道获取失败");
            return;
        }
        if (TextUtils.isEmpty(mCurrentPayWay)) {
            ToastUtils.showToast(activity, "请选择支付方式");
            return;
        }
        PayHelper.refreshPayState();
        showLoadingDialog();
        // "google_iap" is mapped to "google" for judgeGoToPay; other marks pass through unchanged.
        if (mCurrentPayWay.equals("google_iap")) {
            judgeGoToPay("google");
        } else {
            judgeGoToPay(mCurrentPayWay);
        }
    }

    /**
     * The parameter shadows the field of the same name; "google" leads to gmCharge, and any other
     * value leads to the web path.
     */
    private void judgeGoToPay(String mCurrentPayWay) {
        if ("google".equals(mCurrentPayWay)) {
            if (TextUtils.isEmpty(orderId)) {
                getOrderInfo();
            } else {
                gmCharge();
            }
            return;
        }
        if (TextUtils.isEmpty(orderId)) {
            getOrderInfo();
        } else {
            // 如果跳入获取订单流程失败后，mPayInfoModel 为空
            if (mPayInfoModel != null) {
                mPayUrl = mPayInfoModel.getPayUrlByPayMethod(mCurrentPayWay);
            }
            payPalCharge();
        }
    }

    private void getOrderInfo() {
        PayHttpApi.createOrderWithInstallation(activity, tag, payParams, orderModel -> {
            if (BrowserUtil.isActivityFinished(activity)) return;
            if (orderModel == null) {
                setFail(activity.getString(R.string.pay_gm_request_order_fail));
                return;
            }
            mPayInfoModel = orderModel;
            orderId = orderModel.getOrderId();
            if (TextUtils.isEmpty(orderId)) {
                setFail(activity.getString(R.string.pay_gm_request_order_fail));
                return;
            }
            // Branches on the field, not on the mapped name, so "google_iap" charges through
            // Google and any other mark uses its own pay URL from the order.
            if (mCurrentPayWay.equals("google_iap")) {
                gmCharge();
            } else {
                mPayUrl = orderModel.getPayUrlByPayMethod(mCurrentPayWay);
                payPalCharge();
            }
            PayHelper.refreshPayState();
        });

    }

    /**
     * Asks the server for a charge on the current order and channel; the returned payment_id and
     * the sku are both needed to start Google billing.
     */
    private void gmCharge() {
        PayHttpApi.submitIapCharge(activity,
                "google",
                payChannel, orderId, new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> result) {
                        try {
                            hideLoadingDialog();
                            JSONObject json = new JSONObject(result.getData());
                            // getString throws when payment_id is missing, and the catch below
                            // turns that into a charge failure.
                            String paymentId = json.getString("payment_id");
                            if (!TextUtils.isEmpty(braraTraSku)
                                    && !TextUtils.isEmpty(paymentId)) {
                                // Subscriptions pass the old sku and token along; one-time
                                // purchases do not.
                                if (payParams.isGoogleSub()) {
                                    GoogleBillingHelper.getInstance().startSubscription(activity, orderId, braraTraSku, payParams.getOldSubSku(), payParams.getOldToken(), payChannel, paymentId, payParams.isSkipVerify(), BraraTraFragment.this);
                                } else {
                                    GoogleBillingHelper.getInstance().startOneTimePurchase(activity, orderId, braraTraSku, payChannel, paymentId, payParams.isSkipVerify(), BraraTraFragment.this);
                                }
                            } else {
                                setFail("sku或paymentid为空");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            setFail(activity.getString(R.string.pay_gm_charge_fail));
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> result) {
                        hideLoadingDialog();
                        setFail(ResponseErrorParser.parse(result).getMsg());
                    }
                });
    }

    private void payPalCharge() {
        // With no pay URL nothing is launched and the loading dialog is closed.
        if (!TextUtils.isEmpty(mPayUrl)) {
            // With no launcher registered nothing is launched, but the URL is still cleared and
            // the dialog closed.
            if (PayPalRouter.getInstance().getLauncher() != null) {
                isGoPayH5 = true;
                PayPalRouter.getInstance().getLauncher().launch(getActivity(), mPayUrl,
                        (resultCode, data) -> {
                            // The launcher's result code and data are mapped to a pay status,
                            // which goBack returns to the host.
                            int status = PayHelper.getPayStatus(resultCode, data);
                            goBack(status);
                            return null;
                        });
            }
            // 重置支付链接
            mPayUrl = "";
        }
        hideLoadingDialog();
    }

    private void handlePaySuccess() {
        // Status 2 is the value goBack treats as success and attaches order data for.
        goBack(2);
    }

    private void handlePayFailure(String message) {
        // A single dialog is built once and reused; a second failure while it is showing is
        // ignored.
        if (mFailDialog != null && mFailDialog.isShowing()) {
            return;
        }
        if (mFailDialog == null) {
            mFailDialog = new PayFailDialog(getActivity());
            mFailDialog.setContent(R.string.pay_fail_tip);
            mFailDialog.setSureClickListener(v -> {
                mFailDialog.dismiss();
                // The confirm button dismisses the dialog and opens consultation through the
                // global callback.
                PayHelper.getGlobalCallback().openConsultation(activity);
            });
            mFailDialog.setCancelClickListener(v -> mFailDialog.dismiss());
        }
        // Showing a dialog on a finishing activity is avoided.
        if (activity != null && !activity.isFinishing()) {
            mFailDialog.show();
        }
    }

    private void handlePayCancel() {
    }

    private void setTopStatus(int status) {
        // The top view's retry fetches pay info again, while the bottom view's retry in
        // setBottomStatus restarts from the channel list; both views act on the same list view.
        View.OnClickListener listener = v -> {
            getPayInfo();
        };
        LoadStateView.applyState(vListInfo, vStateView, status, listener);
    }

    private void setBottomStatus(int status) {
        View.OnClickListener listener = v -> {
            getPayChannel();
        };
        LoadStateView.applyState(vListInfo, vStateView2, status, listener);
    }

    private void setFail(String failMessage) {
        hideLoadingDialog();
        PayHelper.refreshPayState();
    }

    private void showLoadingDialog() {
        if (activity != null && !activity.isFinishing()) {
            // A new non-cancelable dialog replaces the reference each time, so the user cannot
            // close it while a request is pending.
            payBaseDialog = new LoadingDialog(activity);
            payBaseDialog.setCancelable(false);
            payBaseDialog.show();
        }
    }

    private void hideLoadingDialog() {
        if (activity != null && !activity.isFinishing()) {
            // Only the most recently shown dialog can be dismissed here.
            if (payBaseDialog != null && payBaseDialog.isShowing()) {
                payBaseDialog.dismiss();
            }
        }
    }

    private void goBack(int status) {
        Intent intent = new Intent();
        // Order, sku, purchase and web-channel data are attached only on success; pay_status is
        // always added.
        if (status == 2) {
            intent.putExtra("pay_order_data", GsonUtils.toJson(mPayInfoModel));
            if (mSkuDetails != null && mSkuDetails.c() != null) {
                intent.putExtra("pay_sku_data", GsonUtils.toJson(SkuConverter.convert(mSkuDetails)));
            }
            if (googlePurchaseData != null) {
                intent.putExtra("pay_purchase_data", GsonUtils.toJson(googlePurchaseData));
            }
            if (isGoPayH5) {
                intent.putExtra("pay_web_data", mCurrentPayWay);
                isGoPayH5 = false;
            }
        }
        intent.putExtra("pay_status", status);
        if (getActivity() != null) {
            // RESULT_OK is set for every status, so the caller must read pay_status to know the
            // outcome.
            getActivity().setResult(Activity.RESULT_OK, intent);
            getActivity().finish();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == btnConfirm) {
            handleClickPay();
        } else if (v == tvGoKeFu) {
            PayHelper.getGlobalCallback().openConsultation(activity);
        }
    }

    @Override
    public void onSuccess(String paymentId, Purchase purchase, GmProductDetails extInfo) {
        // Stored before handlePaySuccess so goBack includes the purchase in the result.
        googlePurchaseData = purchase;
        handlePaySuccess();
        PayHelper.refreshPayState();
    }

    @Override
    public void onFail(String failMessage) {
        // Shows the failure dialog instead of finishing, so the user can retry or seek
        // consultation.
        handlePayFailure(failMessage);
        PayHelper.refreshPayState();
    }

    @Override
    public void onCancel() {
        // Cancellation keeps the screen open and only refreshes the pay state.
        handlePayCancel();
        PayHelper.refreshPayState();
    }

    /**
     * 从h5支付后返回支付结果，将结果返回上集activity
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 只将是否支付成功结果返回给上级
        if (resultCode == Activity.RESULT_OK && data != null) {
            // A missing pay_status reads as -1 and is ignored; 2 is success and any other value
            // goes through onFail.
            int payStatus = data.getIntExtra("pay_status", -1);
            if (payStatus != -1) {
                if (payStatus == 2) {
                    handlePaySuccess();
                } else {
                    onFail("h5支付失败");
                }
            }
        }
        // Reset regardless of outcome, so a later goBack never reports the web channel from this
        // launch.
        isGoPayH5 = false;
    }
}
