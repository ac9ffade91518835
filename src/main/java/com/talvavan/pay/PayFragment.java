/*
 * Runs one payment page from arguments to result. onCreate reads PayParams, and the page then
 * loads one of two things: the existing order when an order id is given, or pay-point prices when
 * it is not. The channel list loads after that, and a coupon may be picked automatically. The
 * confirm button goes through payBtnHandle, which binds a coupon or creates an order first and
 * then hands off to goCharge. goCharge routes by channel mark to Play billing, a launched web
 * page, or a server charge followed by a PayHelper call. Outcomes come back through the
 * PayFailureCallback methods or through order polling on resume. They end in success(), which sets
 * the activity result and finishes, or in the fail or cancel dialog. mPayInfoModel,
 * mPayPointModel, mPayChannels, mSelectPosition and the coupon ids are shared by all of these
 * steps.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StrikethroughSpan;
import android.text.style.StyleSpan;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.Purchase;
import com.android.billingclient.api.ProductDetails;
import com.android.billingclient.api.ProductDetailsResponseListener;
import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.bean.GmProductDetails;
import com.talvavan.pay.callback.PayInfoCallback;
import com.talvavan.pay.coupon.PayCouponActivity;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayCallbackModel;
import com.talvavan.pay.model.PayChannelModel;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.pay.paypal.PayPalRouter;

import braratra.GoogleBillingHelper;
import braratra.PayCallback;
import callback.ResponseCallback;
import com.lzy.okgo.OkGo;
import errors.ResponseErrorParser;
import net.alvatec.HttpResponse;
import app.imageload.ImageLoader2;
import app.sdk.OnlineParams;
import app.sdk.UmengAnalytics;

import java.lang.reflect.Type;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.Collections;
import java.util.List;
import java.util.ListIterator;

import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements PayFailureCallback so that PayHelper and the billing callback can report outcomes
 * back here. One onClick serves every clickable view, and it tells them apart by identity.
 */
public class PayFragment extends BaseFragment implements PayFailureCallback, View.OnClickListener {
    private static final String tag = "PayFragment";
    /**
     * Request code that goCoupon starts the coupon page with and that onActivityResult matches.
     * The page is started from the activity, so the result reaches this fragment only if the host
     * activity passes it on.
     */
    private static final int REQ_COUPON_CODE = 785;
    /**
     * Purchase returned by a successful Play billing flow in gmCharge; goBack serializes it into
     * the result intent.
     */
    private Purchase googlePurchaseData;
    /**
     * Coupon applied to the price. It is set either by chooseCoupon or from the coupon page's
     * KEY_MODEL JSON, and the statistics calls read it.
     */
    private CouponModel mCouponModel;
    /**
     * Compared with the type of the first IAP entry when pay points arrive, and sent as the type
     * in submitIapCharge.
     */
    private static final String payType = "google";
    /**
     * 支付参数
     */
    private PayParams mPayParams;
    /**
     * 调用支付方式
     */
    private PayHelper mPayHelper;

    public static final String PAGE_TITLE = "支付页";

    /**
     * Filled only when no order id was passed. In that case price(), currency() and originPrice()
     * read from it.
     */
    private PayPointModel mPayPointModel;

    /**
     * {@code mPayInfoModel}支付信息
     */
    private PayOrderModel mPayInfoModel;

    /**
     * Created in onCreate and handed to pollOrder.
     */
    private Handler mHandler;
    /**
     * {@code vListInfo}支付方式列表
     */
    private List<PayChannelModel> mPayChannels;

    /**
     * {@code vListInfo}支付方式
     */
    private PayChannelAdapter mPayListAdapter;

    /**
     * Up to two decimals with trailing zeros dropped, so 30f prints "30" and 12.5f prints "12.5".
     */
    DecimalFormat format = new DecimalFormat("0.##");
    /**
     * One timer shared by defCountdown and setPriceCoupon; onDestroy cancels it.
     */
    private CountDownTimer mCountTimer;
    /**
     * Both dialogs are built lazily on first use and then reused.
     */
    private CancelConfirmDialog mCancelDialog;
    private CancelConfirmDialog mFailDialog;

    /**
     * Exists only when PayParams carries a PayInfoCallback. Every change to the order, pay point
     * or coupon is mirrored into it when it is non-null.
     */
    private PayCallbackModel mPayCallbackModel;
    /**
     * Play product details from getPayInfoFromGooglePlay; goBack adds a converted copy to the
     * result.
     */
    private ProductDetails mSkuDetails;
    /**
     * Product id that the server returns from submitIapCharge. An empty iap_product keeps the
     * previous value.
     */
    private String mGmSku;
    /**
     * Rebuilt on every gmCharge call. setFail routes server-side failures through it, so they
     * reach onPayFailture.
     */
    private PayCallback mBraraTraCallback;

    /**
     * The fragment's own arguments bundle. goCoupon writes its price and currency into it and
     * sends the whole bundle as extras.
     */
    private Bundle mBundle;

    /**
     * vStateView covers the order info area; vStateView2 covers the channel list.
     */
    private LoadStateView vStateView;
    private LoadStateView vStateView2;
    private View vInfo;
    private View vDiscount;
    private View vTime;
    private TextView vDisPrice;
    private TextView vFinalPrice;
    private ListView vListInfo;
    private TextView vTimeCount;
    private TextView vPrice;
    private TextView vName;
    private View vFeed;
    private ImageView vVip;
    private ImageView vIntroducer;
    private Button vConfirmView;

    private View vCoupon;
    private TextView vCoupontip;
    /**
     * Index into mPayChannels. It starts at 0, so the first channel is charged when the user never
     * taps one.
     */
    private int mSelectPosition = 0;
    /**
     * Set when payment is handed to another app or a web page, and also by onRestart. onResume
     * clears it and polls the order.
     */
    private boolean gowechat = false;
    /**
     * Set before opening the coupon page, the VIP page or feedback, so that onRestart does not
     * treat the return as coming back from payment.
     */
    private boolean gocoupon = false;
    private String mCouponCode;
    private String mCouponName;
    /**
     * Discount amount formatted by setPriceCoupon without the minus sign, for example "30". It is
     * passed to the coupon statistics.
     */
    private String mPrizePricce;
    /**
     * Coupon already bound to the order. payBtnHandle binds again or orders again only when
     * mNewCouponId differs from this value. Both start empty, so nothing is bound until a coupon
     * is chosen.
     */
    private String mOldCouponId = "";

    private String mNewCouponId = "";

    /**
     * 当前支付的PayPointId
     */
    private String mCurrentPayPointId;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_main_fragment, container, false);
    }

    /**
     * Binds the views and then starts three independent requests. This relies on onCreate having
     * already set mPayParams.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        vStateView = view.findViewById(R.id.pay_info_wait);
        vInfo = view.findViewById(R.id.pay_info);
        vDiscount = view.findViewById(R.id.pay_discount_lay);
        vTime = view.findViewById(R.id.pay_time_lay);
        // The discount block stays hidden until setPriceCoupon or defCountdown shows it.
        vDiscount.setVisibility(View.GONE);

        vTimeCount = view.findViewById(R.id.pay_time_count);
        vPrice = view.findViewById(R.id.pay_info_price);
        vName = view.findViewById(R.id.pay_info_name);
        vDisPrice = view.findViewById(R.id.pay_price_discount);
        vFinalPrice = view.findViewById(R.id.pay_price_final);

        vStateView2 = view.findViewById(R.id.pay_list_wait);
        vStateView2.reinflate();
        vListInfo = view.findViewById(R.id.pay_list_view);
        vConfirmView = view.findViewById(R.id.pay_confirm_btn);
        vConfirmView.setOnClickListener(this);
        vVip = view.findViewById(R.id.pay_vip_img);
        // When the online parameter is empty, the image from the layout is kept. Otherwise the
        // remote image loads, with pay_vip_img passed as the fallback drawable.
        String url = OnlineParams.getInstance().getParamLegacy(getActivity(), "mmc_pay_vip_url", "");
        if (!TextUtils.isEmpty(url)) {
            ImageLoader2.getInstance().loadImage(getActivity(), url, vVip, R.drawable.pay_vip_img);
        }
        vVip.setOnClickListener(this);
        vIntroducer = view.findViewById(R.id.pay_introducer_img);
        // 意见反馈
        vFeed = view.findViewById(R.id.pay_feed_layout);
        vFeed.setOnClickListener(this);

        vCoupon = view.findViewById(R.id.pay_coupon_lay);
        vCoupontip = view.findViewById(R.id.pay_coupon_text);
        vCoupon.setOnClickListener(this);
        // Stays hidden until getPayInfo decides from its result whether coupons apply.
        vCoupon.setVisibility(View.GONE);

        // 获取支付信息和支付方式列表
        getPayInfo();
        // 获取引荐人信息
        getIntroducerInfo();
        // 处理VIP信息
        handleVipInfo();

        collectEnterPay();
    }

    /**
     * 跳转优惠券选择页
     */
    protected void goCoupon() {
        // Marks the coming return as non-payment, so that onRestart does not arm order polling.
        gocoupon = true;
        float price = price();
        // A custom amount replaces the model price. For example, a custom amount of 9.9 with a
        // model price of 30 sends 9.9 as KEY_PRICE.
        float p = mPayParams.getCustomAmount() == null ? price : mPayParams.getCustomAmount();
        Intent intent1 = new Intent(getActivity(), getPayCouponActivityClz());
        // Writing into the arguments bundle means the coupon page also receives the original pay
        // params alongside KEY_PRICE and KEY_CURRENCY.
        mBundle.putFloat("KEY_PRICE", p);
        // Sends the display symbol from getCurrency, not the raw currency code.
        mBundle.putString("KEY_CURRENCY", getCurrency(currency()));
        intent1.putExtras(mBundle);
        getActivity().startActivityForResult(intent1, REQ_COUPON_CODE);
    }

    /**
     * Protected so that a subclass can swap in its own coupon page.
     */
    protected Class<?> getPayCouponActivityClz() {
        return PayCouponActivity.class;
    }

    /**
     * 处理VIP按钮
     */
    private void handleVipInfo() {
        // Driven only by the isShowVipIntro flag in the params.
        boolean isVisible = mPayParams.isShowVipIntro();
        vVip.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }

    /**
     * 设置当前支付PayPoint信息
     */
    private void setupCurrentPayPointId() {
        // Parses the params' product JSON with Gson. A null parse result leaves mCurrentPayPointId
        // unchanged.
        if (mPayParams != null) {
            // The anonymous TypeToken subclass keeps the generic List<Products> type, which Gson
            // needs in order to build typed elements.
            Type listType = new TypeToken<List<PayParams.Products>>() {
            }.getType();
            List<PayParams.Products> products = GsonUtils.fromJson(mPayParams.getProductString(), listType);
            if (products != null) {
                StringBuilder idBuilder = new StringBuilder();
                for (int i = 0; i < products.size(); i++) {
                    PayParams.Products product = products.get(i);
                    // A separator goes before every id except the first.
                    if (i != 0) {
                        idBuilder.append("-");
                    }
                    idBuilder.append(product.getId());
                }
                mCurrentPayPointId = idBuilder.toString();
            }
        }
    }

    /**
     * 获取引荐人信息
     */
    private void getIntroducerInfo() {
        PayHttpApi.fetchIntroducerImage(getActivity(), tag, new ResultCallback<String>() {
            @Override
            public void onResult(String result) {
                // The request may finish after the fragment is detached. At that point
                // getActivity() and the views cannot be used, so the result is dropped.
                if (!isAdded()) {
                    return;
                }
                if (!TextUtils.isEmpty(result)) {
                    ImageLoader2.getInstance().loadImage(getActivity(), result, vIntroducer, 0);
                }
            }
        });
    }

    /**
     * 获取支付信息
     */
    private void getPayInfo() {
        // Status 1 is applied before the request, 4 when a result arrives and 2 when it is null.
        // The listener given with 2 re-runs this whole method.
        setTopStatus(1);
        // Computed once before the request and captured by both callbacks. It needs the coupon
        // flag, a user id and a coupon app id all present.
        boolean useCoupon = mPayParams.isUseCoupon()
                && !TextUtils.isEmpty(mPayParams.getUserId())
                && !TextUtils.isEmpty(mPayParams.getCouponAppId());
        // With an order id the existing server order is queried; without one, pay points are
        // fetched and an order is created later by addOrder.
        if (isOnline()) {
            PayHttpApi.queryOrder(getActivity(), tag, mPayParams.getOrderId(), mPayParams.getUserId(), new ResultCallback<PayOrderModel>() {
                @Override
                public void onResult(PayOrderModel result) {
                    if (!isAdded()) {
                        return;
                    }
                    if (result != null) {
                        mPayInfoModel = result;
                        if (mPayCallbackModel != null) {
                            mPayCallbackModel.setPayOrderModel(result);
                        }
                        // Channels are fetched only after the model is stored, because setListInfo
                        // filters by originPrice(), which reads that model.
                        getPayListInfo();
                        setPayInfo(result);
                        // In the order path, coupons are offered only when the order platform id
                        // is 1.
                        if (useCoupon && mPayParams.getOrderPlatformid() == 1) {
                            chooseCoupon();
                            vCoupon.setVisibility(View.VISIBLE);
                        } else {
                            vCoupon.setVisibility(View.GONE);
                        }
                        setTopStatus(4);
                    } else {
                        setTopStatus(2);
                    }
                }
            });
        } else {
            PayHttpApi.fetchPayPoints(getActivity(), tag, mPayParams, new ResultCallback<PayPointModel>() {
                @Override
                public void onResult(PayPointModel result) {
                    if (!isAdded()) {
                        return;
                    }
                    if (result != null) {
                        mPayPointModel = result;
                        if (mPayCallbackModel != null) {
                            mPayCallbackModel.setPayPointModel(result);
                        }
                        // When the first IAP entry has type "google", name and price come later
                        // from Play product details instead of from the pay point.
                        if (result.getIapList() != null && result.getIapList().size() > 0 && result.getIapList().get(0).getType().equals(payType)) {
                            getPayInfoFromGooglePlay(result.getIapList().get(0).getIap());
                        } else {
                            setPayInfo(result);
                        }
                        // Runs after mPayPointModel is set, for the same price-filter reason as in
                        // the order branch.
                        getPayListInfo();

                        if (useCoupon) {
                            chooseCoupon();
                            vCoupon.setVisibility(View.VISIBLE);
                        } else {
                            vCoupon.setVisibility(View.GONE);
                        }
                        setTopStatus(4);
                    } else {
                        setTopStatus(2);
                        PayHelper.refreshPayState();
                    }
                }
            });
        }
    }

    /**
     * 商品Sku
     *
     * @param productId 商品id
     */
    private void getPayInfoFromGooglePlay(String productId) {
        // "subs" and "inapp" are the Play Billing product type strings for subscriptions and
        // one-time products.
        String productType = mPayParams.isGoogleSub() ? "subs" : "inapp";
        GoogleBillingHelper.getInstance().queryProductDetails(getActivity(), Collections.singletonList(productId), productType, new ProductDetailsResponseListener() {
            @Override
            public void onProductDetailsResponse(@NonNull BillingResult billingResult, @NonNull List<ProductDetails> list) {
                // Only the first returned product is used. An empty list leaves the name and price
                // as they were.
                if (list.size() > 0) {
                    ProductDetails skuDetails = list.get(0);
                    mSkuDetails = skuDetails;
                    setPayInfo(skuDetails);
                }
            }
        });
    }

    /**
     * 获取支付方式列表
     */
    private void getPayListInfo() {
        // Same status pattern as setTopStatus; the retry listener fetches only the channel list.
        setBottomStatus(1);
        PayHttpApi.fetchPayChannels(getActivity(), tag, mPayParams.getAppId(), new ResultCallback<ResultModel<PayChannelModel>>() {
            @Override
            public void onResult(ResultModel<PayChannelModel> result) {
                if (!isAdded()) {
                    return;
                }
                // A null result, a null list and an empty list all lead to the error status.
                if (result != null && result.getList() != null && !result.getList().isEmpty()) {
                    setListInfo(result.getList());
                    setBottomStatus(4);
                } else {
                    setBottomStatus(2);
                    PayHelper.refreshPayState();
                }
            }
        });
    }

    /**
     * 设置整个界面的状态
     *
     * @param status 加载状态
     */
    private void setTopStatus(int status) {
        // Swaps between vInfo and vStateView according to status. The retry re-runs getPayInfo,
        // which on success also fetches channels again.
        LoadStateView.applyState(vInfo, vStateView, status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayInfo();
            }
        });
    }

    /**
     * 设置底部列表的状态
     *
     * @param status 加载状态
     */
    private void setBottomStatus(int status) {
        LoadStateView.applyState(vListInfo, vStateView2, status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getPayListInfo();
            }
        });
    }

    /**
     * 初始化支付方式列表
     *
     * @param beans 支付方式列表
     */
    private void setListInfo(List<PayChannelModel> beans) {

        // 是否集成了微信支付SDK
        boolean weixin_integration = false;
        // The class lookup only tests whether the SDK is on the classpath. Any exception leaves
        // weixin_integration false.
        try {
            Class.forName("com.tencent.mm.opensdk.openapi.IWXAPI");
            weixin_integration = true;
        } catch (Exception e) {

        }
        boolean weixinAvailable = PayHelper.isWeChatInstalled(getActivity());

        // Defaults used when the online parameter is absent: filtering is on and the price cap is
        // 3000.
        boolean isOpen = true;
        int kpricr = 3000;
        // The value is JSON holding isOpen and price. optBoolean and optInt return false and 0 for
        // missing keys, so JSON without "price" gives a cap of 0. Malformed JSON throws in the
        // constructor, and the defaults are kept.
        String param = OnlineParams.getInstance().getParamLegacy(getActivity(), "mmc_pay_weixin_setting", "");
        if (!TextUtils.isEmpty(param)) {
            try {
                JSONObject jsonObject = new JSONObject(param);
                isOpen = jsonObject.optBoolean("isOpen");
                kpricr = jsonObject.optInt("price");
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        // The ListIterator allows it.remove() during the loop. The server's list is filtered in
        // place and then kept.
        for (ListIterator<PayChannelModel> it = beans.listIterator(); it.hasNext(); ) {
            PayChannelModel bean = it.next();
            // wechat_app needs both the SDK class and the installed app; wechat_h5 needs only the
            // installed app.
            if ("wechat_app".equals(bean.getMark()) && (!weixin_integration || !weixinAvailable)) {
                it.remove();
                continue;
            }
            // 微信H5方式
            if ("wechat_h5".equals(bean.getMark()) && !weixinAvailable) {
                it.remove();
                continue;
            }
            // 价格超过上限时去掉微信支付
            if (isOpen && originPrice() > kpricr
                    && ("wechat_app".equals(bean.getMark()) || "wechat_h5".equals(bean.getMark()))) {
                it.remove();
            }
        }

        // 初始化列表UI设置
        mPayChannels = beans;
        mPayListAdapter = new PayChannelAdapter(getActivity(), mPayChannels);
        View header = LayoutInflater.from(getActivity()).inflate(R.layout.pay_list_item_header, vListInfo, false);
        // The header is added before setAdapter, which older ListView versions require.
        vListInfo.addHeaderView(header);
        vListInfo.setAdapter(mPayListAdapter);
        vListInfo.setOnItemClickListener(mPayListAdapter);
        mPayListAdapter.setOnChannelSelectListener(new PayChannelAdapter.OnChannelSelectListener() {
            @Override
            public void onChannelSelected(int position) {
                // A null entry is skipped so that analytics never reads a null channel.
                mSelectPosition = position;
                PayChannelModel bean = mPayChannels.get(mSelectPosition);
                if (bean == null) {
                    return;
                }
                collectPayWay(bean.getName());
                PayHelper.refreshPayState();
            }
        });
    }

    /**
     * Each collect method sends the same event name and value both to UmengAnalytics and to
     * PayStatistics.
     */
    private void collectPayWay(String name) {
        String value = "支付方式：" + name;
        UmengAnalytics.onEventWithValue(getActivity(), "v1024_pay", value);
        PayStatistics.trackEvent("v1024_pay", value);
    }

    /**
     * Only a pay point with price adjustment has an end time. null makes setPriceCoupon hide the
     * countdown row.
     */
    private String couponEndTime() {
        if (!isOnline() && mPayPointModel.isPriceAdjustment()) {
            return mPayPointModel.getPriceAdjustmentE();
        }
        return null;
    }

    /**
     * Returns 0 while the relevant model is still missing. The wechat price filter then never
     * removes anything.
     */
    private float originPrice() {
        if (isOnline()) {
            if (mPayInfoModel != null) {
                return mPayInfoModel.getOriginalAmount();
            }
        } else {
            if (mPayPointModel != null) {
                return mPayPointModel.getOriginAmount();
            }
        }
        return 0;
    }

    /**
     * Unlike originPrice, it has no null check, so the model for the current mode must already be
     * loaded.
     */
    private float price() {
        if (isOnline()) {
            return mPayInfoModel.getAmount();
        }
        return mPayPointModel.getAmount();
    }

    private String currency() {
        return isOnline() ? mPayInfoModel.getCurrency() : mPayPointModel.getCurrency();
    }

    /**
     * 服务端支付为true
     */
    private boolean isOnline() {
        return !TextUtils.isEmpty(mPayParams.getOrderId());
    }

    /**
     * 设置支付信息
     *
     * @param model 订单、支付点或商品详情
     */
    private void setPayInfo(Object model) {
        // Only shows a toast when the order is already paid; the info below is still rendered.
        alreadyPayTip();
        if (model instanceof PayOrderModel) {
            PayOrderModel order = (PayOrderModel) model;
            vName.setText(order.getSubject());
            float oPrice = originPrice();
            // In the order path a custom amount replaces the displayed price, and there is no
            // strike-through or discount block.
            float fPrice = customAmount() ? mPayParams.getCustomAmount() : oPrice;
            vPrice.setText(getSpanny(currency(), format, fPrice, false));
        } else if (model instanceof PayPointModel) {
            PayPointModel payPoint = (PayPointModel) model;
            // A subject passed in the params takes priority over the pay point's own name.
            if (!TextUtils.isEmpty(mPayParams.getSubject())) {
                vName.setText(mPayParams.getSubject());
            } else {
                vName.setText(payPoint.getName());
            }
            // Precedence is custom amount first, then price adjustment (struck-through original
            // plus discount block), then the plain price with an optional 15-minute countdown.
            if (customAmount()) {
                vPrice.setText(getSpanny(currency(), format, mPayParams.getCustomAmount(), false));
            } else if (payPoint.isPriceAdjustment()) {
                vPrice.setText(getSpanny(currency(), format, originPrice(), true));
                setPriceCoupon(format, currency(), originPrice(), price(), couponEndTime());
            } else {
                vPrice.setText(getSpanny(currency(), format, originPrice(), false));
                if (mPayParams.isDefCountdown()) {
                    defCountdown();
                }
            }
        } else if (model instanceof ProductDetails) {
            vName.setText(((ProductDetails) model).g());
            // The second value is in micros, where 1,000,000 micros make one currency unit. For
            // example, 4990000 becomes 4.99, which is shown after the first value as the prefix.
            Pair<String, Long> price = GoogleBillingHelper.getPriceInfo(((ProductDetails) model));
            Float microsRMB = (float) price.second / 1000000;

            // Uses the default locale with exactly two decimals, so separators follow the device;
            // 1234.5 shows as "1,234.50" in a US locale.
            NumberFormat format = NumberFormat.getInstance();
            format.setMaximumFractionDigits(2);
            format.setMinimumFractionDigits(2);
            String strPrice = format.format(microsRMB);
            vPrice.setText(price.first + strPrice);
        }
    }

    /**
     * Returns true for any non-null custom amount that compares unequal to the double 0.01. An
     * amount that compares equal returns true only when LogUtil.isDebug is set.
     */
    private boolean customAmount() {
        if (mPayParams.getCustomAmount() != null) {
            if (mPayParams.getCustomAmount() == 0.01 && LogUtil.isDebug) {
                return true;
            } else if (mPayParams.getCustomAmount() != 0.01) {
                return true;
            }
        }
        return false;
    }

    /**
     * Fixed 15-minute countdown (900000 ms, ticking every second) that hides the discount and
     * final price rows and shows only the timer. It ends on "00:00".
     */
    private void defCountdown() {
        vDiscount.setVisibility(View.VISIBLE);
        vDisPrice.setVisibility(View.GONE);
        vFinalPrice.setVisibility(View.GONE);
        mCountTimer = new CountDownTimer(15 * 60 * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                vTimeCount.setText(PayHelper.formatMinutesSeconds(millisUntilFinished));
            }

            @Override
            public void onFinish() {
                vTimeCount.setText("00:00");
            }
        }.start();
    }

    /**
     * The countdown row appears only when the end time is under 7 × 24 = 168 hours away. For
     * example, 100 hours shows it and 200 hours hides it.
     */
    private void setPriceCoupon(DecimalFormat format, String currency, float oPrice, float fPrice, String endTime) {
        vDiscount.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(endTime)) {
            long endLongTime = PayHelper.parseDateToMillis("yyyy-MM-dd HH:mm:ss", endTime);
            long hour = PayHelper.hoursUntil(endLongTime);
            if (hour < 7 * 24) {
                vTime.setVisibility(View.VISIBLE);
                long startTime = System.currentTimeMillis();
                // An existing timer is not restarted. It is called once directly so the text shows
                // the new remaining time, and it keeps its own schedule.
                if (mCountTimer == null) {
                    mCountTimer = new CountDownTimer(endLongTime - startTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            vTimeCount.setText(PayHelper.formatDuration(millisUntilFinished));
                        }

                        @Override
                        public void onFinish() {
                            vTimeCount.setText("00:00:00");
                        }
                    }.start();
                } else {
                    mCountTimer.onTick(endLongTime - startTime);
                }
            } else {
                vTime.setVisibility(View.GONE);
            }
        } else {
            vTime.setVisibility(View.GONE);
        }

        String shenyu = getString(R.string.pay_info_discount);
        SpannableBuilder builder = new SpannableBuilder(shenyu);
        // The discount is the first price minus the second. For example, 98 and 68 show "-30" and
        // leave "30" in mPrizePricce.
        double priceF = oPrice - fPrice;
        String value = "-" + format.format(priceF);
        builder.appendSpans(value,
                new ForegroundColorSpan(0xFF111111),
                new StyleSpan(Typeface.BOLD),
                new RelativeSizeSpan(1.2F));
        vDisPrice.setText(builder);

        String youhuiqian = getString(R.string.pay_info__final_price);
        vFinalPrice.setText(youhuiqian + getSpanny(currency, format, fPrice, false));

        mPrizePricce = format.format(priceF);
    }

    /**
     * Builds the currency symbol plus the formatted price, colored, bold and at 1.5× size. The
     * optional strike-through marks an original price, for example "¥98".
     */
    private SpannableBuilder getSpanny(String currency, DecimalFormat format, float price, boolean lineThrough) {
        SpannableBuilder builder = new SpannableBuilder();
        String p = getCurrency(currency) + format.format(price);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(getResources().getColor(R.color.pay_common_color2));
        StyleSpan styleSpan = new StyleSpan(Typeface.BOLD);
        RelativeSizeSpan sizeSpan = new RelativeSizeSpan(1.5F);
        StrikethroughSpan strikeSpan = new StrikethroughSpan();
        if (lineThrough) {
            builder.appendSpans(p, colorSpan, styleSpan, sizeSpan, strikeSpan);
        } else {
            builder.appendSpans(p, colorSpan, styleSpan, sizeSpan);
        }
        return builder;
    }

    private String getCurrency(String currency) {
        // An empty code, CNY or JPY maps to "¥", and every other code maps to "$". For example,
        // "EUR" shows "$".
        return (TextUtils.isEmpty(currency) || "CNY".equals(currency) || "JPY".equals(currency)) ? "¥" : "$";
    }

    private void payPalWebUrlCharge() {
        // Uses the server order's URL for the paypal_app method. Without an order nothing happens.
        PayOrderModel orderModel = mPayInfoModel;
        if (orderModel != null) {
            webUrlCharge(orderModel.getPayUrlByPayMethod("paypal_app"));
        }
    }

    /**
     * 银行卡网页支付
     */
    private void cardPayWebUrlCharge() {
        PayOrderModel orderModel = mPayInfoModel;
        if (orderModel != null) {
            webUrlCharge(orderModel.getPayUrlByPayMethod("chinatrust"));
        }
    }

    /**
     * Does nothing when the URL is empty or no launcher is registered in PayPalRouter.
     */
    private void webUrlCharge(String payUrl) {
        if (!TextUtils.isEmpty(payUrl)) {
            if (PayPalRouter.getInstance().getLauncher() != null) {
                PayPalRouter.getInstance().getLauncher().launch(getActivity(), payUrl, (integer, intent) -> {
                    // The launcher's result code and intent are mapped by getPayStatus. Only 2
                    // counts as success; every other status shows the cancel dialog.
                    int from = PayHelper.getPayStatus(integer, intent);
                    if (from == 2) {
                        success();
                    } else {
                        cancel();
                    }
                    return null;
                });
            }
        }
    }

    /**
     * 设置失败
     *
     * @param error 错误信息
     */
    private void setFail(String error) {
        // Needs mBraraTraCallback, which gmCharge assigns before any call here. The failure then
        // goes through onPayFailture.
        mBraraTraCallback.onFail(error);
        UmengAnalytics.onEventWithValue(getActivity(), "mmc_gm_pay_info", error);
    }

    /**
     * Needs mPayInfoModel for the order id. payBtnHandle ensures it exists, through addOrder in
     * the pay-point flow.
     */
    private void gmCharge(PayChannelModel bean) {
        // Maps the billing outcomes onto this fragment's own success, failure and cancel handlers.
        mBraraTraCallback = new PayCallback() {
            @Override
            public void onFail(String msg) {
                onPayFailture();
            }

            @Override
            public void onSuccess(String orderId, Purchase purchase, GmProductDetails details) {
                // Stored before onPaySuccess so that goBack can include the purchase in the
                // result.
                googlePurchaseData = purchase;
                onPaySuccess();
            }

            @Override
            public void onCancel() {
                onPayCancel();
            }
        };
        LoadingDialog waitDialog = new LoadingDialog(getActivity());
        waitDialog.show();
        PayHttpApi.submitIapCharge(getActivity(), payType, bean.getId(), mPayInfoModel.getOrderId(),
                new ResponseCallback() {
                    @Override
                    public void onError(HttpResponse<String> error) {
                        waitDialog.dismiss();
                        String errorString = ResponseErrorParser.parse(error).getMsg();
                        setFail(errorString);
                    }

                    @Override
                    public void onSuccess(HttpResponse<String> result) {
                        try {
                            JSONObject jsonObject = new JSONObject(result.getData());
                            // getString throws when a key is missing. The catch then reports the
                            // generic charge failure.
                            String iapProduct = jsonObject.getString("iap_product");
                            if (!TextUtils.isEmpty(iapProduct)) {
                                mGmSku = iapProduct;
                            }
                            String paymentId = jsonObject.getString("payment_id");
                            if (TextUtils.isEmpty(mGmSku) || TextUtils.isEmpty(paymentId)) {
                                waitDialog.dismiss();
                                setFail("sku或paymentid为空");
                                return;
                            }

                            // The wait dialog closes before the billing flow opens its own screen.
                            waitDialog.dismiss();
                            if (mPayParams.isGoogleSub()) {
                                // The subscription path also passes the old sub sku and token from
                                // the params. Both paths pass the order id, channel id, payment id
                                // and skip-verify flag.
                                GoogleBillingHelper.getInstance().startSubscription(getActivity(), mPayInfoModel.getOrderId(), mGmSku,
                                        mPayParams.getOldSubSku(), mPayParams.getOldToken(), bean.getId(), paymentId, mPayParams.isSkipVerify(), mBraraTraCallback);
                            } else {
                                GoogleBillingHelper.getInstance().startOneTimePurchase(getActivity(), mPayInfoModel.getOrderId(), mGmSku, bean.getId(), paymentId, mPayParams.isSkipVerify(), mBraraTraCallback);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            waitDialog.dismiss();
                            setFail(getString(R.string.pay_gm_charge_fail));
                        }
                    }
                });
    }

    /**
     * 下单
     */
    private void addOrder() {
        // Creates the server order from mPayParams, which includes any coupon id that payBtnHandle
        // set. On success it calls payBtnHandle again; by then the order exists and the coupon ids
        // match, so that call goes straight to goCharge.
        UmengAnalytics.onEventWithValue(getActivity(), "V3_Pay_AddOrder", "添加订单");
        PayStatistics.trackEvent("V3_Pay_AddOrder", "添加订单");

        final LoadingDialog waitDialog = new LoadingDialog(getActivity());
        waitDialog.show();
        PayHttpApi.createOrderWithInstallation(getActivity(), tag, mPayParams, new ResultCallback<PayOrderModel>() {
            @Override
            public void onResult(PayOrderModel result) {
                if (!isAdded()) {
                    return;
                }
                waitDialog.dismiss();
                PayHelper.refreshPayState();
                // A null result means no order, so only a network toast is shown and no charge
                // starts.
                if (result == null) {
                    collectAddOrder(false);
                    ToastUtils.showToast(getActivity(), R.string.pay_net_error);
                } else {
                    collectAddOrder(true);
                    mPayInfoModel = result;
                    if (mPayCallbackModel != null) {
                        mPayCallbackModel.setPayOrderModel(result);
                    }
                    collectOrder();
                    // A newly created order that is already paid skips charging and finishes as a
                    // success.
                    if (mPayInfoModel.isPay()) {
                        success();
                    } else {
                        payBtnHandle();
                    }
                }
            }
        });
    }

    private void collectAddOrder(boolean result) {
        String value = result ? "添加订单成功" : "添加订单失败";
        UmengAnalytics.onEventWithValue(getActivity(), "V3_Pay_AddOrder", value);
        PayStatistics.trackEvent("V3_Pay_AddOrder", value);
    }

    /**
     * 选择优惠券
     */
    private void chooseCoupon() {
        // The lingji user id, when present, replaces the plain user id for the coupon query.
        String lingjiUserId = mPayParams.getUserId();

        if (!TextUtils.isEmpty(mPayParams.getLingjiUserId())) {
            lingjiUserId = mPayParams.getLingjiUserId();
        }

        PayHttpApi.fetchCouponsByExtend(getActivity(), tag, lingjiUserId,
                mPayParams.getCouponAppId(), mPayParams.getCouponRule(),
                mPayParams.getCouponExtend(), mPayParams.getCouponExtend2(),
                mPayParams.getAdhibitionId(), new ResultCallback<List<CouponModel>>() {
                    @Override
                    public void onResult(List<CouponModel> couponList) {
                        if (!isAdded()) {
                            return;
                        }
                        if (couponList != null && !couponList.isEmpty()) {
                            // Starts from the model price, or from the custom amount when
                            // customAmount() holds.
                            float p = price();
                            // 自定义价格后，使用该价格
                            if (customAmount()) {
                                p = mPayParams.getCustomAmount();
                            }
                            for (CouponModel couponModel : couponList) {
                                CouponModel.ScopeModel scopeModel = couponModel.getScope();
                                // Skips coupons whose scope amount exceeds the price. The first
                                // coupon that passes is applied, and the loop ends.
                                if (scopeModel.getAmount() > p) {
                                    continue;
                                }
                                String type = couponModel.getType();
                                // 随机
                                if ("random".equals(type)) {
                                    // Subtracts the smaller of save and maxSave. For example,
                                    // p=100, save=20 and maxSave=15 give max(80, 85) = 85.
                                    p = Math.max(p - couponModel.getSave(), p - couponModel.getMaxSave());
                                }
                                // 折扣
                                else if ("discount".equals(type)) {
                                    // The multiplier is the discount divided by 100, and maxSave
                                    // caps the saving. A positive result below 0.01, such as
                                    // 0.004, is raised to 0.01.
                                    float discount = couponModel.getDiscount() == 0 ? 0 : couponModel.getDiscount() / 100;
                                    p = Math.max(discount * p, p - couponModel.getMaxSave());
                                    if (p > 0 && p < 0.01f) {
                                        p = 0.01f;
                                    }
                                }
                                // 满减
                                else if ("save".equals(type)) {
                                    p = Math.max(p - couponModel.getSave(), p - couponModel.getMaxSave());
                                }

                                String coupon = "已选择：" + couponModel.getName();
                                vCoupontip.setText(coupon);
                                // A new id that differs from mOldCouponId makes payBtnHandle bind
                                // the coupon or order again before charging.
                                mNewCouponId = couponModel.getScope().getCouponId();
                                mCouponName = couponModel.getName();
                                mCouponCode = couponModel.getCode();

                                float oPrice = originPrice();
                                float fPrice = customAmount() ? mPayParams.getCustomAmount() : oPrice;
                                // The full price (custom or original) comes first and the price
                                // after the coupon second. For example, 100 and 85 show "-15".
                                setPriceCoupon(format, currency(), fPrice, p, couponEndTime());
                                mCouponModel = couponModel;
                                if (mPayCallbackModel != null) {
                                    mPayCallbackModel.setCouponModel(mCouponModel);
                                }
                                break;
                            }
                        }
                    }
                });
    }

    /**
     * 订单已支付时提示
     *
     * @return 是否已支付
     */
    private boolean alreadyPayTip() {
        // Returns true when the current order is already paid. payBtnHandle uses this to stop;
        // setPayInfo uses it only for the toast.
        if (mPayInfoModel != null && mPayInfoModel.isPay()) {
            ToastUtils.showToast(getActivity(), "此订单已经支付过了，请确认");
            return true;
        }
        return false;
    }

    private void goCharge(final PayChannelModel bean) {
        // Notifies the external callback before every charge attempt, whatever the channel.
        payBtnCallback();
        // google_iap, paypal_app and chinatrust never call chargeOrder. Every other mark first
        // gets a pay payload string from the server.
        if ("google_iap".equals(bean.getMark())) {
            gmCharge(bean);
        } else if ("paypal_app".equals(bean.getMark())) {
            payPalWebUrlCharge();
        } else if ("chinatrust".equals(bean.getMark())) {
            cardPayWebUrlCharge();
        } else {
            final LoadingDialog waitDialog = new LoadingDialog(getActivity());
            waitDialog.show();
            // The order id is "" when no order exists yet.
            PayHttpApi.chargeOrder(getActivity(), tag, getPayOrderModuleOrderId(), bean.getId(), mPayParams.getAppId(), new ResultCallback<String>() {
                @Override
                public void onResult(String result) {
                    if (!isAdded()) {
                        return;
                    }
                    String payAction = bean.getMark();
                    waitDialog.dismiss();
                    if (TextUtils.isEmpty(result)) {
                        ToastUtils.showToast(getActivity(), R.string.pay_net_error);
                    } else {
                        if ("alipay_app".equals(payAction)) {
                            mPayHelper.payAli(getActivity(), result, PayFragment.this);
                        } else if ("wechat_app".equals(payAction)) {
                            // gowechat is set for wechat_app, wechat_h5 and alipay_wap, whose
                            // results are confirmed by polling in onResume; alipay_app relies on
                            // the callback alone.
                            gowechat = true;
                            mPayHelper.payWx(getActivity(), result, PayFragment.this);
                        } else if ("wechat_h5".equals(payAction)) {
                            gowechat = true;
                            mPayHelper.payWxH5(getActivity(), result, PayFragment.this);
                        } else if ("alipay_wap".equals(payAction)) {
                            gowechat = true;
                            mPayHelper.payAliH5(getActivity(), result, PayFragment.this);
                        }
                    }
                }
            });
        }
    }

    private String getPayOrderModuleOrderId() {
        if (mPayInfoModel == null) {
            return "";
        }
        return mPayInfoModel.getOrderId();
    }

    @Override
    public void onClick(View v) {
        // The confirm button records analytics before it starts payBtnHandle.
        if (v == vConfirmView) {
            collectPayWay();
            collectPaybtn();
            payBtnHandle();
            PayHelper.refreshPayState();
        } else if (v == vFeed) {
            collectFeedback(true);
            feed();
        } else if (v == vCoupon) {
            collectCoupon();
            goCoupon();
        } else if (v == vVip) {
            collectVip();
            goVip();
        }
    }

    private void collectPayWay() {
        // No-op until channels are loaded. The value is mark and name joined with "_".
        if (mPayChannels == null || mPayChannels.size() <= 0) {
            return;
        }
        PayChannelModel bean = mPayChannels.get(mSelectPosition);
        if (bean == null) {
            return;
        }
        String value = bean.getMark() + "_" + bean.getName();
        UmengAnalytics.onEventWithValue(getActivity(), "V3_Pay_Way", value);
        PayStatistics.trackEvent("V3_Pay_Way", value);
    }

    /**
     * 支付
     */
    private void payBtnHandle() {
        // Stops until either info model and a non-empty channel list exist, and stops again if the
        // order is already paid.
        if ((mPayInfoModel == null && mPayPointModel == null) || mPayChannels == null || mPayChannels.size() <= 0) {
            return;
        }
        if (alreadyPayTip()) {
            return;
        }
        if (isOnline()) {
            // Order mode binds a newly chosen coupon to the existing order through
            // adjustOrderPrice. A coupon that is already bound goes straight to charging.
            if (!TextUtils.isEmpty(mNewCouponId) && !mNewCouponId.equals(mOldCouponId)) {
                collectUseCoupon();
                // 调用接口将新的优惠券和订单进行绑定,如果已绑定无需调用
                final LoadingDialog waitDialog = new LoadingDialog(getActivity());
                waitDialog.show();
                PayHttpApi.adjustOrderPrice(getActivity(), tag, mPayInfoModel.getOrderId(), mCouponCode, new ResultCallback<String>() {
                    @Override
                    public void onResult(String result) {
                        if (!isAdded()) {
                            return;
                        }
                        waitDialog.dismiss();
                        boolean success = false;
                        if (!TextUtils.isEmpty(result)) {
                            try {
                                JSONObject jsonObject = new JSONObject(result);
                                int code = jsonObject.getInt("code");
                                // Only response codes 200 and 201 count. Success records the bound
                                // coupon, so the next tap skips binding. Any other code, or bad
                                // JSON, shows a network toast.
                                success = code == 200 || code == 201;
                                if (success) {
                                    mOldCouponId = mNewCouponId;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        if (success) {
                            try {
                                goCharge(mPayChannels.get(mSelectPosition));
                            } catch (Exception ignore) {
                            }
                        } else {
                            ToastUtils.showToast(getActivity(), R.string.pay_net_error);
                        }
                    }
                });
            } else {
                try {
                    goCharge(mPayChannels.get(mSelectPosition));
                } catch (Exception e) {
                }
            }
        } else {
            // Pay-point mode attaches a new coupon by dropping the current order and creating a
            // fresh one with the coupon id. For example, with old "" and new A, old becomes A and
            // addOrder runs.
            if (!TextUtils.isEmpty(mNewCouponId) && !mNewCouponId.equals(mOldCouponId)) {
                mOldCouponId = mNewCouponId;
                mPayInfoModel = null;
                if (mPayCallbackModel != null) {
                    mPayCallbackModel.setPayOrderModel(null);
                }
                mPayParams.setCouponId(mNewCouponId);
                collectUseCoupon();
                addOrder();
            } else if (mPayInfoModel == null) {
                addOrder();
            } else {
                try {
                    goCharge(mPayChannels.get(mSelectPosition));
                } catch (Exception e) {
                }
            }
        }
    }

    private void collectUseCoupon() {
        String v = "使用" + mCouponName + "下单";
        UmengAnalytics.onEventWithValue(getActivity(), "V3_Pay_Coupon", v);
        PayStatistics.trackEvent("V3_Pay_Coupon", v);
    }

    private void collectPaybtn() {
        UmengAnalytics.onEventWithValue(getActivity(), "v1024_pay_pay", "支付组件-立即支付");
        PayStatistics.trackEvent("v1024_pay_pay", "支付组件-立即支付");
    }

    private void collectVip() {
        UmengAnalytics.onEventWithValue(getActivity(), "V3_Vip_Img", "点击去Vip介绍页");
        PayStatistics.trackEvent("V3_Vip_Img", "点击去Vip介绍页");
    }

    /**
     * Distinguishes the footer text tap (true) from the fail dialog's confirm button (false).
     */
    private void collectFeedback(boolean isBtn) {
        String v = isBtn ? "底部文字点击" : "弹框点击";
        UmengAnalytics.onEventWithValue(getActivity(), "V3_Pay_Feed", v);
        PayStatistics.trackEvent("V3_Pay_Feed", v);
    }

    private void collectCoupon() {
        UmengAnalytics.onEventWithValue(getActivity(), "V3_Pay_Coupon", "点击去优惠券");
        UmengAnalytics.onEventWithValue(getActivity(), "v1024_pay_youhuiqun", "支付组件-使用优惠券支付");
        PayStatistics.trackEvent("V3_Pay_Coupon", "点击去优惠券");
        PayStatistics.trackEvent("v1024_pay_youhuiqun", "支付组件-使用优惠券支付");

    }

    private void collectEnterPay() {
        UmengAnalytics.onEventWithValue(getActivity(), "v1024_zhifu", "进入支付页面");
        PayStatistics.trackEvent("v1024_zhifu", "进入支付页面");
    }

    /**
     * VIP介绍页
     */
    private void goVip() {
        // Reuses gocoupon so that returning from the VIP page does not arm order polling. It does
        // nothing when no global handler is registered.
        gocoupon = true;
        CustomerServiceHandler customerServiceHandler = PayHelper.getGlobalCallback();
        if (customerServiceHandler != null) {
            customerServiceHandler.initPayFeatures(getActivity());
        }
    }

    /**
     * 意见反馈
     */
    private void feed() {
        // Same return handling as goVip, but it opens consultation through the global handler.
        gocoupon = true;
        CustomerServiceHandler customerServiceHandler = PayHelper.getGlobalCallback();
        if (customerServiceHandler != null) {
            customerServiceHandler.openConsultation(getActivity());
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The arguments must be present, since they are read directly. Without pay params the
        // activity is finished and every other field stays unset.
        mBundle = getArguments();
        mPayParams = (PayParams) mBundle.getSerializable("com_velviria_pay_intent_params");
        if (mPayParams == null) {
            getActivity().finish();
            return;
        }

        mPayHelper = new PayHelper();
        // Paired with PayStatistics.onPageStart in onDestroy.
        PayStatistics.onPageEnd();

        mHandler = new Handler();

        // mPayCallbackModel is created only when a callback exists, and it is passed to
        // onPayViewCreated before any data loads.
        PayInfoCallback callback = mPayParams.getPayInfoCallback();
        if (callback != null) {
            mPayCallbackModel = new PayCallbackModel();
            mPayCallbackModel.setPayParams(mPayParams);
            callback.onPayViewCreated(mPayCallbackModel);
        }
        setupCurrentPayPointId();
        PayHelper.refreshPayState();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is used once. Polling runs only when an order exists to poll.
        if (gowechat) {
            gowechat = false;
            if (mPayInfoModel != null) {
                checkOrderStatus();
            }
        }
    }

    private void checkOrderStatus() {
        // The subclass hook decides whether a wait dialog is shown while polling.
        final LoadingDialog waitDialog = needPayWaitDialog() ? new LoadingDialog(getActivity()) : null;
        if (waitDialog != null) {
            waitDialog.show();
        }
        String userId = mPayParams != null ? mPayParams.getUserId() : "";
        PayHttpApi.pollOrder(getActivity(), tag, mHandler, mPayInfoModel.getOrderId(), userId, 0, new ResultCallback<PayOrderModel>() {
            @Override
            public void onResult(PayOrderModel result) {
                if (!isAdded()) {
                    return;
                }
                if (waitDialog != null && waitDialog.isShowing()) {
                    waitDialog.dismiss();
                }
                // The poll result replaces the stored order even when it is null.
                mPayInfoModel = result;
                if (mPayCallbackModel != null) {
                    mPayCallbackModel.setPayOrderModel(result);
                }
                // Only a returned paid order counts as success, which also sends the coupon-employ
                // statistics. Anything else shows the fail dialog.
                if (result != null && result.isPay()) {
                    collectData(true);
                    success();
                    if (mCouponModel != null && !TextUtils.isEmpty(mPrizePricce)) {
                        PayStatistics.trackCouponEmploy(getActivity(), mCouponModel, mPrizePricce);
                    }
                } else {
                    collectData(false);
                    fail();
                }
            }
        });
    }

    /**
     * 查询订单状态时是否显示等待对话框
     */
    protected boolean needPayWaitDialog() {
        // Returns true here; a subclass can return false to poll without a dialog.
        return true;
    }

    private void fail() {
        // Does nothing while the fail dialog is already showing. Otherwise it closes any showing
        // cancel dialog so that only one dialog is visible.
        if (mFailDialog != null && mFailDialog.isShowing()) {
        } else {
            if (mFailDialog == null) {
                mFailDialog = new CancelConfirmDialog(getActivity());
                mFailDialog.setContent(R.string.pay_fail_tip);
                mFailDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFailDialog.dismiss();
                        collectFeedback(false);
                        feed();
                    }
                });
                mFailDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mFailDialog.dismiss();
                    }
                });
            }
            if (mCancelDialog != null && mCancelDialog.isShowing()) {
                mCancelDialog.dismiss();
            }
            mFailDialog.show();
        }
    }

    private void cancel() {
        // Does nothing while the cancel dialog is showing; both of its buttons only dismiss it.
        if (mCancelDialog != null && mCancelDialog.isShowing()) {
        } else {
            if (mCancelDialog == null) {
                mCancelDialog = new CancelConfirmDialog(getActivity());
                mCancelDialog.setContent(R.string.pay_cancel_tip);
                mCancelDialog.setConfirmListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCancelDialog.dismiss();
                    }
                });
                mCancelDialog.setCancelListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mCancelDialog.dismiss();
                    }
                });
            }
            mCancelDialog.show();
        }
    }

    private void collectOrder() {
        if (mPayInfoModel != null) {
            // Needs a non-null pay module on the order; it sends the order, the coupon and
            // mPrizePricce to the statistics.
            PayStatistics.trackCouponUse(mPayInfoModel.getOrderId(), mPayInfoModel.getSubject(), String.valueOf(mPayInfoModel.getAmount()), mPayInfoModel.getPayModule().getTitle(), mCouponModel, mPrizePricce);
        }
    }

    /**
     * Reads the selected channel's mark, so channels must already be loaded.
     */
    private void collectData(boolean result) {
        if (result) {
            UmengAnalytics.onEventWithValue(getActivity(), "V3_Pay_Way", mPayChannels.get(mSelectPosition).getMark());
        }

        if (mPayInfoModel != null) {
            PayStatistics.trackCouponOrder(mPayInfoModel.getOrderId(), mPayInfoModel.getSubject(), String.valueOf(mPayInfoModel.getAmount()), mPayChannels.get(mSelectPosition).getMark(), result, mPayInfoModel.getPayModule().getTitle(), mCouponModel, mPrizePricce);
        }
    }

    private void success() {
        // The external callback runs before the activity finishes with status 2.
        paySuccessCallback();
        goBack(2);
    }

    private void goBack(int payStatus) {
        Intent result = new Intent();
        // Only status 2 carries the order, product details, purchase and channel mark; pay_status
        // is always set. The activity result is RESULT_OK in every case.
        if (payStatus == 2) {
            result.putExtra("pay_order_data", GsonUtils.toJson(mPayInfoModel));
            if (mSkuDetails != null && mSkuDetails.c() != null) {
                result.putExtra("pay_sku_data", GsonUtils.toJson(SkuConverter.convert(mSkuDetails)));
            }
            if (googlePurchaseData != null) {
                result.putExtra("pay_purchase_data", GsonUtils.toJson(googlePurchaseData));
            }
            // Bounds check, so an index past the list adds no channel mark.
            if (mPayChannels != null && mPayChannels.size() > mSelectPosition) {
                result.putExtra("pay_web_data", mPayChannels.get(mSelectPosition).getMark());
            }
        }
        result.putExtra("pay_status", payStatus);
        if (getActivity() != null) {
            getActivity().setResult(Activity.RESULT_OK, result);
            getActivity().finish();
        }
    }

    private void paySuccessCallback() {
        if (mPayParams != null) {
            PayInfoCallback callback = mPayParams.getPayInfoCallback();
            if (callback != null && mPayCallbackModel != null) {
                callback.onPaySuccess(mPayCallbackModel);
            }
        }
        PayHelper.refreshPayState();
    }

    private void payBtnCallback() {
        if (mPayParams != null) {
            PayInfoCallback callback = mPayParams.getPayInfoCallback();
            if (callback != null && mPayCallbackModel != null) {
                callback.onPayBtnClick(mPayCallbackModel);
            }
        }
    }

    /**
     * Not a Fragment lifecycle override, so it takes effect only when something outside calls it.
     * Returning from any screen other than coupon, VIP or feedback arms polling for the next
     * onResume.
     */
    public void onRestart() {
        if (gocoupon) {
            gocoupon = false;
        } else {
            gowechat = true;
        }
    }

    @Override
    public void onPayFailure(String errorMsg) {
        PayHelper.refreshPayState();
    }

    @Override
    public void onPayCancel() {
        // Skips all work once the activity context is no longer usable.
        if (PayHelper.isContextInvalid(getActivity())) {
            return;
        }
        PayHelper.refreshPayState();
        collectData(false);
        cancel();
    }

    @Override
    public void onPayFailture() {
        if (PayHelper.isContextInvalid(getActivity())) {
            return;
        }
        // The pay-point flow asks the server for the order state instead of failing at once; the
        // order flow records the failure and shows the fail dialog.
        if (TextUtils.isEmpty(mPayParams.getOrderId())) {
            checkOrderStatus();
        } else {
            collectData(false);
            fail();
        }
    }

    @Override
    public void onPaySuccess() {
        if (PayHelper.isContextInvalid(getActivity())) {
            return;
        }
        // Same split as onPayFailture: the pay-point flow confirms success by polling, and the
        // order flow finishes directly.
        if (TextUtils.isEmpty(mPayParams.getOrderId())) {
            checkOrderStatus();
        } else {
            collectData(true);
            success();
        }
    }

    /**
     * 优惠券选择页返回
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQ_COUPON_CODE && resultCode == Activity.RESULT_OK && data != null) {
            String id = data.getStringExtra("KEY_COUPON_ID");
            String code = data.getStringExtra("KEY_COUPON_CODE");
            String title = data.getStringExtra("KEY_COUPON_TITLE");
            // When KEY_PRICE is missing, the default is the order amount in order mode or the pay
            // point amount otherwise.
            float price = data.getFloatExtra("KEY_PRICE", !TextUtils.isEmpty(mPayParams.getOrderId()) ? mPayInfoModel.getAmount() : mPayPointModel.getAmount());

            String coupon = "已选择：" + title;
            vCoupontip.setText(coupon);
            mNewCouponId = id;
            mCouponName = title;
            mCouponCode = code;

            float oPrice = originPrice();
            float fPrice = customAmount() ? mPayParams.getCustomAmount() : oPrice;
            // Shows the discount between the full price and the price the coupon page returned, as
            // chooseCoupon does.
            setPriceCoupon(format, currency(), fPrice, price, couponEndTime());

            String couponModelString = data.getStringExtra("KEY_MODEL");
            // The stored coupon comes from the page's JSON.
            mCouponModel = GsonUtils.fromJson(couponModelString, CouponModel.class);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged for this fragment.
        OkGo.getInstance().cancelTag(tag);
        mPayHelper.dismissPayDialog();
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        PayStatistics.onPageStart();
        if (mPayParams != null) {
            PayInfoCallback callback = mPayParams.getPayInfoCallback();
            if (callback != null) {
                // The destroy callback may receive a null model when no callback existed at
                // creation.
                callback.onPayViewDestroy(mPayCallbackModel);
            }
        }
    }
}
