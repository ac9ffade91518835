/*
 * Hosts the payment screen. onCreate unpacks PayIntentParams from the fragment arguments and sets
 * up an MMCPayController, plus an Alipay, WeChat or UnionPay handler for each enabled mode whose
 * SDK class loads. onViewCreated then binds the views, requests product info from the server,
 * fills one of two price layouts and wires the pay-mode list and buttons. Tapping pay dispatches
 * on the selected mode's id to a method that sets mPayStatus to 1004 and calls the controller's
 * pay. The controller answers through onPaySuccessed, onPayFailture or onPayCancel. mIntentParams
 * is shared mutable state: server fields, order ids and chosen prizes are written into it, and it
 * goes back to the caller as the activity result.
 */
package oms.mmc.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.velviria.base.http.HttpRequest;

import java.util.List;

import helper.BackPressFragment;
import app.sdk.OnlineParams;
import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;
import oms.mmc.R;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.pay.prize.MMCPrizeActivity;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.LogUtil;
import oms.mmc.util.LunarUtils;
import oms.mmc.util.PreferenceUtils;
import oms.mmc.util.StartupHelper;
import device.id.DeviceIdentity;
import oms.mmc.widget.PayDialog;
import app.pay.alipay.AliPayManager;
import oms.mmc.pay.dialog.PayDialogManager;
import oms.mmc.pay.model.ProductInfo;
import app.unionpay.UnionPayHandler;
import oms.mmc.pay.util.MMCPayUtil;
import oms.mmc.pay.wxpay.WXPay;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 支付主界面，里面只包含了View的加载，和控件的赋值。
 * <p/>
 * 此Fragment持有一个{@link MMCPayController}，
 * 并实现了{@link MMCPayController.PayResultListener}接口。
 */
public class MMCPayFragment extends BaseFragment implements MMCPayController.PayResultListener, BackPressFragment {

    public static final String TAG = "MMCPayFragment";

    /**
     * Used both for the READ_PHONE_STATE permission request in startPay and for launching the
     * prize activity. onActivityResult tells prize results apart by result code, not request code.
     */
    public static int REQ_READ_PHONE_STATUS_CODE = 10000;
    /**
     * Same value that onActivityResult compares the result code against, as the literal 10001, to
     * recognise a prize chosen in the prize activity.
     */
    public static final int RES_CHOOSE_PRIZE_CODE = 10001;


    /**
     * Class names probed with Class.forName in initPayMethod. If a class is absent, the matching
     * handler stays null and initData filters that mode out.
     */
    public static final String ALI_PAY_CLASS = "com.alipay.sdk.app.PayTask";
    public static final String WX_PAY_CLASS = "com.tencent.mm.opensdk.openapi.IWXAPI";
    public static final String UNION_PAY_CLASS = "com.unionpay.UPPayAssistEx";

    protected ListView mPayListView;// 支付方式列表View
    protected PayModeAdapter mPayListAdapter;// 支付方式列表Adapter
    protected Button mBtnConfirmPay;// 底部购买按钮
    protected TextView mDebugTv;// 调试信息显示
    protected ProgressDialog mGmProgress;

    protected View mViewPayProductDetailLayout;// 产品信息View
    protected TextView mProductSuccessTv;
    protected TextView mProductNameTv;// 产品名称View
    private View mViewPayPriceLayout;
    protected TextView mProductNumTv;// 产品数量View
    protected TextView mProductMoneyTv;// 产品金额View
    private View mViewPayPriceLayout2;
    protected TextView mProductLimitTimeTipTv;
    protected TextView mProductLimitTimeTv;// 限时时间View
    protected TextView mProductOriginMoneyTv;
    protected TextView mProductSaleMoneyTv;
    protected TextView mPrizeBtnTv;
    protected View mProductPrizeView;
    protected TextView mProductPrizeTv;
    protected TextView mProductFinalMoneyTv;

    protected View mViewPaySuccessLayout;// 支付成功页面
    protected View mViewPayLoadLayout;// 支付加载页面

    protected PayDialogManager mDialogManager;


    protected PayIntentParams mIntentParams; // Intent参数

    protected MMCPayController mPayController;// 支付服务
    protected List<MMCPayOnLineParams> mParamses; // 支付方式列表
    /**
     * Index into mParamses of the chosen pay mode, updated by the adapter listener. startPay and
     * restart index the list with it directly, so it must stay within the filtered list.
     */
    protected int mSelectPosition = 0; // 列表支付首选
    protected AliPayManager mAliPay;// 支付宝支付接口
    protected WXPay mWXPay;// 微信支付接口
    protected UnionPayHandler mUnionpay;// 银联支付接口
    protected boolean isFanti = false;
    /**
     * Sent as the activity result code. It starts at 1003, the same value onPayCancel sets. It
     * becomes 1004 while a pay call is pending, 1001 after success and 1002 after failure. The pay
     * button and restart both branch on it.
     */
    protected int mPayStatus = 1003;
    /**
     * Lets setProductInfoReal create the countdown only once, even though product info is reloaded
     * after a prize is picked or a retry.
     */
    private boolean hasCountTime = false;// 是否已经开始计时
    private CountDownTimer mCountTimer;// 计时倒数器
    /**
     * Set by onRestart and cleared by restart, which the next onResume runs to re-check a pending
     * WeChat payment.
     */
    protected boolean isRestart = false;


    /**
     * 工厂方法，产生一个MMCPayFragment实例。
     *
     * @param data 传入的Intent参数
     * @return MMCPayFragment实例
     */
    public static MMCPayFragment newInstance(Intent data) {
        // The whole Intent is nested under the key that onCreate reads back. onCreate then reads
        // PayIntentParams from that Intent's extras under the same key. A null Intent leaves no
        // arguments, so onCreate finishes the activity.
        MMCPayFragment fragment = new MMCPayFragment();
        Bundle args = new Bundle();
        if (data != null) {
            args.putParcelable("com_velviria_pay_intent_params", data);
            fragment.setArguments(args);
        }
        return fragment;

    }


    /**
     * 结束所在的Activity。
     */
    private void finish() {
        // getActivity returns null once the fragment is detached, and finishing is skipped then.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }


    /**
     * 初始化UI
     *
     * @param parent Fragment的根布局
     */
    private void initView(final View parent) {
        // 支付信息UI
        mPayListView = (ListView) parent.findViewById(R.id.com_velviria_pay_choice_listview);

        // 商品信息UI
        mViewPayProductDetailLayout = (LinearLayout) parent.findViewById(R.id.com_velviria_pay_pro_detail);
        mViewPayLoadLayout = (LinearLayout) parent.findViewById(R.id.com_velviria_pay_load_layout);
        mViewPaySuccessLayout = (LinearLayout) parent.findViewById(R.id.com_velviria_pay_suc_layout);
        mProductSuccessTv = (TextView) parent.findViewById(R.id.com_velviria_pay_suc_pro_name);

        mBtnConfirmPay = (Button) parent.findViewById(R.id.com_velviria_pay_button);
        mDebugTv = (TextView) parent.findViewById(R.id.com_velviria_pay_duct_debug_info);
        mDebugTv.setVisibility(View.GONE);

        mProductNameTv = (TextView) parent.findViewById(R.id.com_velviria_pay_duct_name);

        mViewPayPriceLayout = (LinearLayout) parent.findViewById(R.id.com_velviria_pay_duct_money_layout);
        mProductNumTv = (TextView) parent.findViewById(R.id.com_velviria_pay_duct_number);
        mProductMoneyTv = (TextView) parent.findViewById(R.id.com_velviria_pay_duct_money);
        mPrizeBtnTv = (TextView) parent.findViewById(R.id.com_velviria_prize_button);

        mViewPayPriceLayout2 = (RelativeLayout) parent.findViewById(R.id.com_velviria_pay_duct_money_layout2);
        mProductLimitTimeTipTv = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_time_tip);
        mProductLimitTimeTv = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_count_time);
        mProductOriginMoneyTv = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_original_price);
        mProductSaleMoneyTv = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_time_limit_price);
        mProductPrizeView = parent.findViewById(R.id.com_velviria_pay_prize_layout);
        mProductPrizeTv = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_coupon_price);
        mProductFinalMoneyTv = (TextView) parent.findViewById(R.id.com_velviria_pay_tv_final_price);

        // The prize button appears only when showPrize is set and userId, appId and productId are
        // all non-null; otherwise it keeps the layout's own visibility.
        if (mIntentParams.showPrize && (mIntentParams.userId != null && mIntentParams.appId != null && mIntentParams.productId != null)) {
            mPrizeBtnTv.setVisibility(View.VISIBLE);
        }

        // Starting state: product detail visible, both price layouts hidden until
        // setProductInfoReal picks one, success and loading views hidden.
        mViewPayProductDetailLayout.setVisibility(View.VISIBLE);
        mViewPayPriceLayout.setVisibility(View.GONE);
        mViewPayPriceLayout2.setVisibility(View.GONE);
        mViewPaySuccessLayout.setVisibility(View.GONE);
        mViewPayLoadLayout.setVisibility(View.GONE);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout_* attributes are not turned into
        // LayoutParams here; the fragment manager attaches the view.
        return inflater.inflate(R.layout.com_velviria_pay_activity_main, null);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onCreate leaves mPayController null when it bailed out on missing arguments or params
        // and called finish, so no view setup runs in that case.
        if (mPayController == null) {
            return;
        }
        initView(view);
        initData();
        initEvent();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Result code 10001 comes from the prize activity. The prize id and name are stored and
        // product info is reloaded so the discounted price shows. Any other result goes to the
        // UnionPay handler.
        if (resultCode == 10001) {
            mIntentParams.prizeId = data.getStringExtra("prize");
            mPrizename = data.getStringExtra("prize_name");
            setProductInfo();
        } else {
            // 交给银联处理自己的Intent回调。
            mPayController.onUnionPayResult(requestCode, resultCode, data);
        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // 获取启动应用传入的参数
        Bundle arguments = getArguments();
        // Missing arguments, a missing nested Intent, missing PayIntentParams or an empty
        // productId each finish the activity and return before the controller is built.
        // onViewCreated depends on that.
        if (arguments == null) {
            finish();
            return;
        }
        Intent intent = arguments.getParcelable("com_velviria_pay_intent_params");
        if (intent == null) {
            finish();
            return;
        }
        PayIntentParams params = intent.getParcelableExtra("com_velviria_pay_intent_params");
        mIntentParams = params;
        if (mIntentParams == null) {
            finish();
            return;
        }
        if (TextUtils.isEmpty(mIntentParams.productId)) {
            finish();
            return;
        }
        // Order matters: preferences are set up first, then the controller and dialog manager,
        // then initPayMethod, which needs mPayController to obtain the payment handlers.
        PreferenceUtils.initConfig(getActivity());
        isFanti = BrowserUtil.getNetworkType(getActivity()) != 0;

        // 初始化Presenter
        mPayController = new MMCPayController(getActivity(), this);
        // 初始化弹窗服务
        mDialogManager = new PayDialogManager(getActivity());
        // 初始化支付管理器
        initPayMethod();

    }


    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Saves the params, including fields filled later such as serverId, orderId and prizeId,
        // under the same key used for the arguments.
        outState.putParcelable("com_velviria_pay_intent_params", mIntentParams);
        super.onSaveInstanceState(outState);
    }

    /**
     * Restores only mIntentParams. Bundle.getParcelable returns null when the key is absent, so
     * the bundle must come from onSaveInstanceState.
     */
    public void onRestoreInstanceState(Bundle savedInstances) {
        mIntentParams = savedInstances.getParcelable("com_velviria_pay_intent_params");
    }

    /**
     * 初始化支付方式，判断应用是否依赖了相应的JAR包
     */
    protected void initPayMethod() {
        // Each enabled mode is kept only if its SDK class loads. ClassNotFoundException leaves the
        // handler null and logs the dependency to add.
        if (mIntentParams.enableAliPay) {// 有支付宝
            try {
                Class.forName(ALI_PAY_CLASS);
                mAliPay = mPayController.obtainAlipay(getActivity());
            } catch (ClassNotFoundException e) {
                mAliPay = null;
                LogUtil.log(TAG, "没有引入支付宝支付的SDK\n"
                        + "compile 'com.alipay:msp:15.1.3:sdk'\n"
                        + "compile 'com.taobao:utdid:1.0.0'");
            }
        }
        if (mIntentParams.enableWxPay) {// 有微信
            try {
                Class.forName(WX_PAY_CLASS);
                mWXPay = mPayController.obtainWechatPay(getActivity());
            } catch (ClassNotFoundException e) {
                mWXPay = null;
                LogUtil.log(TAG, "没有引入微信支付的SDK\n"
                        + "compile 'com.tencent:mmsdk:1.8'");
            }
        }
        if (mIntentParams.enableUnionPay) {// 有银联
            try {
                Class.forName(UNION_PAY_CLASS);
                mUnionpay = mPayController.obtainUnionPay(getActivity());
            } catch (ClassNotFoundException e) {
                LogUtil.log(TAG, "没有引入银联支付的SDK\n"
                        + "compile 'com.union:biiiling:3.3.5'");
                mUnionpay = null;
            }
        }
        // The order-id saver is registered once if at least one handler exists, so orderId gets
        // filled for checkWxPayStatus.
        if (null != mAliPay || null != mWXPay || null != mUnionpay) {
            mPayController.addListener(new OrderIdSaver());
        }
    }

    /**
     * 填充数据
     * <p/>
     * 初始化支付方式
     */
    protected void initData() {
        // setProductInfo only starts an asynchronous request. The mode list is built right away
        // from the defaults for the requested payModes, then filtered with the three handlers,
        // which initPayMethod left null for unavailable SDKs.
        setProductInfo();
        mParamses = MMCPayOnLineParams.loadDefaultParams(getActivity(), mIntentParams.payModes);
        mParamses = MMCPayOnLineParams.filterAvailable(mParamses, mAliPay, mWXPay, mUnionpay);
    }

    /**
     * event
     */
    protected void initEvent() {
        mPayListAdapter = new PayModeAdapter(getActivity(), mParamses);
        // The adapter handles list item clicks and reports the chosen index back here.
        mPayListAdapter.setListener(new PayModeAdapter.OnModeSelectedListener() {
            public void onModeSelected(int position) {
                mSelectPosition = position;
            }
        });
        mPayListView.setOnItemClickListener(mPayListAdapter);
        mPayListView.setAdapter(mPayListAdapter);
        // One listener serves both the pay and prize buttons and tells them apart by view
        // identity.
        ButtonClickListener mListener = new ButtonClickListener();
        mBtnConfirmPay.setOnClickListener(mListener);
        mPrizeBtnTv.setOnClickListener(mListener);
    }

    /**
     * click event
     */
    public class ButtonClickListener implements View.OnClickListener {

        public void onClick(View v) {
            if (v == mBtnConfirmPay) {// Button购买
                // 1003 (initial or cancelled) and 1002 (failed) start a new payment. 1001 (paid)
                // returns the result and closes. 1004 (pending) falls to default, so taps during a
                // payment do nothing.
                switch (mPayStatus) {
                    case 1003:
                    case 1002:
                        // Without a network a PayDialog is shown and no payment starts.
                        boolean isAvailable = MMCPayUtil.hasNetWork(getActivity());
                        if (!isAvailable) {
                            PayDialog payDialog = new PayDialog(getActivity(), R.style.OMSMMCDialog);
                            payDialog.show();
                            return;
                        }
                        // 启动支付,使用服务器Id请求支付订单,不能为空
                        if (!TextUtils.isEmpty(mIntentParams.serverId)) {
                            startPay();
                        }
                        break;
                    case 1001:
                        setPayResult();
                        finish();
                        break;
                    default:
                        break;
                }
            } else if (v == mPrizeBtnTv) {
                // Passes the current params to the prize activity. A chosen prize comes back to
                // onActivityResult with result code 10001.
                Intent intent = new Intent(getActivity(), MMCPrizeActivity.class);
                intent.putExtra("com_velviria_pay_intent_params", mIntentParams);
                startActivityForResult(intent, REQ_READ_PHONE_STATUS_CODE);
            }
        }
    }

    protected void initPayLoadView() {
        // Loading state hides the product view; initFailView shows it again if the payment fails
        // or is cancelled.
        mViewPayProductDetailLayout.setVisibility(View.GONE);
        mViewPaySuccessLayout.setVisibility(View.GONE);
        mViewPayLoadLayout.setVisibility(View.VISIBLE);

    }

    protected void initSuccessView() {
        // No success page is shown: the result is set and the activity closes immediately.
        setPayResult();
        finish();
    }


    public void reloadUrl() {
    }


    protected void initFailView() {
        // With an onlineOrderId the activity closes with the failure or cancel status as its
        // result. Otherwise the user stays to retry, with the product view restored and a failure
        // dialog shown.
        if (!TextUtils.isEmpty(mIntentParams.onlineOrderId)) {
            setPayResult();
            finish();
        } else {
            mViewPayProductDetailLayout.setVisibility(View.VISIBLE);
            mViewPaySuccessLayout.setVisibility(View.GONE);
            mViewPayLoadLayout.setVisibility(View.GONE);
            mDialogManager.showFailureDialog();
        }
    }

    public void onRestart() {
        // Not a Fragment lifecycle callback, so the host activity has to call it for onResume to
        // run restart.
        isRestart = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isRestart) {
            restart();
        }
    }

    protected void restart() {
        isRestart = false;
        // Returning from WeChat re-enters through onResume. The server is asked for the order
        // status only when the selected mode id is "2" and a pay call is still pending (1004).
        if (mParamses != null && mParamses.size() > 0) {
            MMCPayOnLineParams payparams = mParamses.get(mSelectPosition);
            if ("2".equals(payparams.payModeId)) {// 微信支付
                if (mPayStatus == 1004) {
                    checkWxPayStatus();
                }
            }
        }
    }


    /**
     * Sends the full params, including server-filled fields and orderId, with mPayStatus as the
     * result code. The back, success and failure paths all call this.
     */
    protected void setPayResult() {
        Intent intent = new Intent();
        Bundle b = new Bundle();
        b.putParcelable("com_velviria_pay_intent_params", mIntentParams);
        intent.putExtras(b);
        if (getActivity() != null) {
            getActivity().setResult(mPayStatus, intent);
        }
    }


    public void onDestroy() {
        super.onDestroy();
        // Stops WeChat pay, cancels the countdown and cancels requests tagged with this fragment,
        // the tag checkWxPayStatus uses.
        if (mPayController != null) {
            mPayController.stopWechatPay();
        }
        if (mCountTimer != null) {
            mCountTimer.cancel();
        }
        if (getActivity() != null)
            DownloadManager.getInstance(getActivity()).cancel(this);
    }

    /**
     * Prize display name from the prize activity. Only the older price layout shows it, on the
     * prize button.
     */
    private String mPrizename;

    /**
     * 部署控件数据
     */
    protected void setProductInfo() {
        // Debug info appears only when logging is on or the test endpoint is active.
        boolean debug = LogUtil.debug;
        boolean testEnv = MMCKeyUtil.isTestEnv();
        if (debug || testEnv) {
            mDebugTv.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            sb.append("当前支付接口:").append(testEnv ? "测试接口" : "正式接口");
            String logString = "当前应用Log状态L.debug:" + (debug ? "true" : "false");
            mDebugTv.setText("此调试信息在正式环境会自动隐藏\n" + sb + "\n" + logString);
        }
        if (!TextUtils.isEmpty(mIntentParams.productName)) {
            StringBuilder sb = new StringBuilder();
            String product_name = getString(R.string.com_velviria_pay_act_product_name);
            sb.append(product_name).append(mIntentParams.productName);
            mProductNameTv.setText(sb);
        }
        // The waiting dialog is dismissed in either callback, but only while the activity is
        // valid. The online-order endpoint replaces the goods-info one when isOnlinePay is true.
        final ProgressDialog progress = mDialogManager.showWaitingDialog(R.string.com_velviria_pay_order_info_request);
        String url = MMCKeyUtil.getGoodInfoUrl();
        if (PayIntentParams.isOnlinePay(mIntentParams)) {
            url = MMCKeyUtil.getOnlineOrderUrl();
        }
        ProductInfo.getProductInfo(getActivity(), url, mIntentParams, new ProductInfo.InfoInterface() {

            @Override
            public void onSuccess(ProductInfo.ResponseInfo data) {
                // Callbacks can arrive after the activity has gone; views and dialogs are not
                // touched then.
                if (BrowserUtil.isActivityInvalid(getActivity())) {
                    return;
                }
                mDialogManager.dismissWaitingDialog(progress);
                setProductInfoReal(data);
            }

            @Override
            public void onError(String errMsg) {
                if (BrowserUtil.isActivityInvalid(getActivity())) {
                    return;
                }
                mDialogManager.dismissWaitingDialog(progress);
                // Failure offers a retry dialog whose button calls setProductInfo again, repeating
                // both the request and the waiting dialog.
                reGetProInFo();
                Toast.makeText(getActivity(), R.string.com_velviria_pay_retry_message, Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void reGetProInFo() {
        mDialogManager.showRetryAddOrderDialog(new PayDialogManager.OnClickListener() {

            @Override
            public void onClick() {
                setProductInfo();
            }
        });
    }

    /**
     * @param data
     */
    private void setProductInfoReal(ProductInfo.ResponseInfo data) {
        // Online orders first copy serverId, onlineId and productName from the response into
        // mIntentParams. The pay button needs serverId before it will start a payment.
        if (PayIntentParams.isOnlinePay(mIntentParams)) {
            setuponLineParams(data);
        }
        // 兼容老应用，没有原价时显示老版本的UI
        int version = TextUtils.isEmpty(mIntentParams.originalPrice) ? 1 : 2;
        String product_name = getString(R.string.com_velviria_pay_act_product_name);
        String product_num = getString(R.string.com_velviria_pay_act_product_num);
        String product_money = getString(R.string.com_velviria_pay_act_product_money);
        if (version == 2) {
            mViewPayPriceLayout2.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            // useCustomName keeps the caller's product name; otherwise the server's name is shown.
            if (mIntentParams.useCustomName) {
                sb.append(product_name).append(mIntentParams.productName);
            } else {
                sb.append(product_name).append(data.productName);
            }
            mProductNameTv.setText(sb);

            if (TextUtils.isEmpty(mIntentParams.couponPrice)) {// 没有优惠券价格则隐藏
                mProductPrizeView.setVisibility(View.GONE);
            } else {
                mProductPrizeView.setVisibility(View.VISIBLE);
                mProductPrizeTv.setText(mIntentParams.couponPrice);
            }

            // 原价加删除线
            String str = getString(R.string.com_velviria_pay_act_original_price, mIntentParams.originalPrice);
            mProductOriginMoneyTv.setText(str);
            // setFlags replaces all paint flags, so anti-aliasing is passed together with the
            // strikethrough.
            mProductOriginMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG
                    | Paint.ANTI_ALIAS_FLAG);
            // An original price of exactly "0" is hidden but keeps its space (INVISIBLE).
            if ("0".equals(mIntentParams.originalPrice)) {
                mProductOriginMoneyTv.setVisibility(View.INVISIBLE);
            }

            str = getString(R.string.com_velviria_pay_act_time_limit_price, data.priceOriginal);
            mProductSaleMoneyTv.setText(Html.fromHtml(str));

            // The discounted price counts only when the server returned one and a prize was
            // chosen. For example, priceOriginal 30 and priceDiscount 25 show 25 as final with a
            // prizeId and 30 without.
            String prize_money = data.priceOriginal;// 没有使用奖券,直接使用产品售价
            if (!TextUtils.isEmpty(data.priceDiscount) && !TextUtils.isEmpty(mIntentParams.prizeId))// 使用奖券,使用实际售价
                prize_money = data.priceDiscount;
            str = getString(R.string.com_velviria_pay_act_final_price, prize_money);
            mProductFinalMoneyTv.setText(Html.fromHtml(str));

            OnlineParams params = OnlineParams.getInstance();

            // 是否显示倒计时
            boolean isShow = Boolean.parseBoolean(params.getParam("show_mmc_pay_count_time", "true"));
            if (!isShow) {
                mProductLimitTimeTipTv.setVisibility(View.INVISIBLE);
                mProductLimitTimeTv.setVisibility(View.INVISIBLE);
            }
            // 倒计时只开始一次
            if (!hasCountTime) {
                hasCountTime = true;
                // 默认15分钟,单位:分钟
                String time = params.getParam("mmc_pay_count_time", "15");
                // Minutes from online params; a non-numeric value makes Integer.parseInt throw
                // NumberFormatException. For example, "15" gives 15 * 60000 = 900000 ms, ticking
                // every second.
                int timeTotal = Integer.parseInt(time.trim());
                mCountTimer = new CountDownTimer(timeTotal * 60000, 1000L) {
                    @Override
                    public void onFinish() {
                        mProductLimitTimeTv.setText("00:00");
                    }

                    @Override
                    public void onTick(long millisUntilFinished) {
                        // Remaining milliseconds truncate to whole seconds: 899500 ms becomes 899
                        // s before formatting.
                        int totalSecond = (int) (millisUntilFinished / 1000L);
                        String remainTime = LunarUtils.formatDuration(totalSecond);
                        mProductLimitTimeTv.setText(remainTime);
                    }
                }.start();
            }
        } else {
            mViewPayPriceLayout.setVisibility(View.VISIBLE);
            StringBuilder sb = new StringBuilder();
            if (mIntentParams.useCustomName) {
                sb.append(product_name).append(mIntentParams.productName);
            } else {
                sb.append(product_name).append(data.productName);
            }
            mProductNameTv.setText(sb);
            sb.setLength(0);
            sb.append(product_num).append(data.productNum);
            mProductNumTv.setText(sb);

            // hidePrice removes the price line, but only in the older layout.
            if (mIntentParams.hidePrice) {// 是否隐藏价格
                mProductMoneyTv.setVisibility(View.GONE);
            } else {
                SpannableStringBuilder builder = new SpannableStringBuilder(product_money);
                // With a prize applied, the original price is struck through and followed by the
                // discounted price in orange; AbsoluteSizeSpan's true argument makes 25 mean dp.
                if (!TextUtils.isEmpty(data.priceDiscount) && !TextUtils.isEmpty(mIntentParams.prizeId)) {// 有使用奖券,在原价处划一条线
                    BrowserUtil.appendSpan(builder, data.priceOriginal, new StrikethroughSpan());
                    builder.append("    ");
                    BrowserUtil.appendSpan(builder, data.priceDiscount, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));
                    if (!TextUtils.isEmpty(mPrizename)) {
                        mPrizeBtnTv.setText("已选择：" + mPrizename);
                        mPrizeBtnTv.setTextColor(0xFFFF6900);
                    }
                } else {
                    BrowserUtil.appendSpan(builder, data.priceOriginal, new ForegroundColorSpan(0xFFFF6900), new AbsoluteSizeSpan(25, true));
                }
                mProductMoneyTv.setText(builder);
            }
        }
    }

    /**
     * 设置线上参数
     *
     * @param data 产品数据
     */
    private void setuponLineParams(ProductInfo.ResponseInfo data) {
        mIntentParams.serverId = data.serverid;
        mIntentParams.onlineId = data.id;
        mIntentParams.productName = data.productName;
        // serviceContent is built only when the caller gave none, as JSON of the product, server,
        // online server and online order ids. A JSONException is only printed, which leaves the
        // later keys out.
        if (mIntentParams.serviceContent == null) {
            JSONObject json = new JSONObject();
            try {
                json.put("product_id", mIntentParams.productId);
                json.put("server_id", mIntentParams.serverId);
                json.put("online_server_id", mIntentParams.onlineServerId);
                json.put("online_order_id", mIntentParams.onlineOrderId);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mIntentParams.serviceContent = new MMCPayController.ServiceContent(1, json.toString());
        }
    }


    /**
     * 启动支付
     */
    protected void startPay() {
        // Dispatches on payModeId: "2" WeChat, "3" UnionPay, "4" braraTra, anything else Alipay.
        // Each pays only when its handler exists. initPayLoadView then runs in every case except
        // the permission-request return.
        MMCPayOnLineParams mOnLineParams = mParamses.get(mSelectPosition);
        if (LogUtil.debug) {
            Toast.makeText(getActivity(), mOnLineParams.payModeName, Toast.LENGTH_SHORT).show();
        }
        if (mOnLineParams.payModeId.equals("2")) {
            if (null != mWXPay) {
                wxPay();
            }
        } else if (mOnLineParams.payModeId.equals("3")) {
            if (null != mUnionpay) {
                try {
                    // On API 23+, and only if the caller asked for it, a missing READ_PHONE_STATE
                    // permission is requested and the method returns before the loading view.
                    // doNext continues with unionPay if the permission is granted.
                    if (Build.VERSION.SDK_INT >= 23) {
                        if (mIntentParams.requestPhonePermission) {
                            if (ContextCompat.checkSelfPermission(getActivity(), "android.permission" +
                                    ".READ_PHONE_STATE") != PackageManager.PERMISSION_GRANTED) {
                                String per = "android.permission" +
                                        ".READ_PHONE_STATE";
                                ActivityCompat.requestPermissions(getActivity(), new String[]{per}, REQ_READ_PHONE_STATUS_CODE);
                                return;
                            }
                        }
                    }
                } catch (Exception e) {
                    // 权限检查出错时直接继续支付
                }
                unionPay();
            }
        } else if (mOnLineParams.payModeId.equals("4")) {
            braraTra();
        } else {
            if (null != mAliPay) {
                aliPay();
            }
        }
        initPayLoadView();
    }


    /**
     * 调用微信付款
     */
    protected void wxPay() {
        // 1004 marks a pending payment, so the pay button ignores taps and restart knows to check
        // WeChat. The static currentFlow is set before pay is called with the shared params.
        mPayStatus = 1004;
        PayEventLogger.logWechatWay(getActivity());
        MMCPayController.currentFlow = MMCPayController.MMCPayFlow.WECHAT;
        mPayController.pay(getActivity(), mIntentParams);
    }

    /**
     * 支付宝支付
     */
    protected void aliPay() {
        mPayStatus = 1004;
        PayEventLogger.logAlipayWay(getActivity());
        MMCPayController.currentFlow = MMCPayController.MMCPayFlow.ALIPAY;
        mPayController.pay(getActivity(), mIntentParams);

    }

    /**
     * 银联支付
     */
    protected void unionPay() {
        mPayStatus = 1004;
        PayEventLogger.logUnionPayWay(getActivity());
        MMCPayController.currentFlow = MMCPayController.MMCPayFlow.UNIONPAY;
        mPayController.pay(getActivity(), mIntentParams);
    }

    /**
     * google支付
     */
    protected void braraTra() {
        mPayStatus = 1004;
        PayEventLogger.logGooglePlayWay(getActivity());
        // Only this mode shows a waiting dialog. It is kept in mGmProgress so the success, failure
        // and cancel callbacks can dismiss it.
        mGmProgress = mDialogManager.showWaitingDialog(R.string.com_velviria_pay_order_paying);
        MMCPayController.currentFlow = MMCPayController.MMCPayFlow.BRARATRA;
        mPayController.pay(getActivity(), mIntentParams);
    }

    /**
     * 检查微信支付状态
     */
    protected void checkWxPayStatus() {
        // 没记录，无需回访服务器
        if (TextUtils.isEmpty(mIntentParams.orderId))
            return;
        // Queries the check URL for the saved order with a 7000 ms timeout and retry settings 2
        // and 1.0. The request is tagged with this fragment so onDestroy can cancel it.
        final ProgressDialog progress = mDialogManager.showWaitingDialog(R.string.com_velviria_pay_order_check);
        final String url = MMCKeyUtil.getCheckUrl(mIntentParams.checkUrlKey);
        HttpRequest request = new HttpRequest.Builder(url)
                .setRetryPolicy(7000, 2, 1.0F)
                .setMethod(1)
                .addParam("appkey", MMCKeyUtil.getAppKey())
                .addParam("ordersn", mIntentParams.orderId)
                .addParam("product_id", mIntentParams.productId)
                .addParam("service_id", mIntentParams.serverId)
                .build();
        DownloadManager.getInstance(getActivity()).executeString(request, new HttpCallback<String>() {
            private OrderAsync.BaseData baseData;

            @Override
            public void onSuccess(String data) {
                baseData = OrderAsync.getBaseData(data);
            }

            @Override
            public void onError(WeatherError error) {
                baseData = OrderAsync.getErrorData();
            }

            // onFinish runs after either callback; errors map to getErrorData. Only a success
            // result calls onPaySuccessed; otherwise the status stays 1004 and the screen is
            // unchanged.
            @Override
            public void onFinish() {
                mDialogManager.dismissWaitingDialog(progress);
                if (baseData.isSuccess()) {
                    onPaySuccessed(mIntentParams.productId, mIntentParams.serverId, mIntentParams.serviceContent);
                }
            }
        }, this);
    }

    /**
     * @param productId  产品Id
     * @param serverId   服务Id
     * @param customData 自定义数据
     */
    public void onPaySuccessed(String productId, String serverId, MMCPayController.ServiceContent customData) {
        // Marks success, clears both dialogs and starts consuming the chosen prize in the
        // background before the result is set and the activity closes.
        mPayStatus = 1001;
        mDialogManager.dismissFailureDialog();
        mDialogManager.dismissWaitingDialog(mGmProgress);
        if (!TextUtils.isEmpty(mIntentParams.prizeId)) {
            usePrizeHttp();
        }
        initSuccessView();

    }

    private void usePrizeHttp() {
        // Reports the prize as used with the user id and a device id. The response is ignored and
        // the request carries no fragment tag.
        HttpRequest request = new HttpRequest.Builder(MMCKeyUtil.getPrizeInfoUrl())
                .setRetryPolicy(7000, 2, 1.0F)
                .setMethod(1)
                .addParam("prizeid", mIntentParams.prizeId)
                .addParam("userid", mIntentParams.userId)
                .addParam("devicesn", DeviceIdentity.getOrCreateId(getActivity()))
                .addParam("type", 0)
                .build();
        DownloadManager.getInstance(getActivity()).executeStringWithoutTag(request, new HttpCallback<String>() {
            @Override
            public void onSuccess(String data) {
                // 消耗优惠券的结果无需处理
            }

            @Override
            public void onError(WeatherError error) {
                // 消耗优惠券的结果无需处理
            }

            @Override
            public void onFinish() {

            }
        });
    }


    public void onPayFailture(String productId, String serverId, MMCPayController.ServiceContent customData) {
        // Failure (1002) and cancel (1003) share initFailView and differ only in the status that
        // ends up as the result code.
        mPayStatus = 1002;
        mDialogManager.dismissWaitingDialog(mGmProgress);
        initFailView();

    }


    public void onPayCancel(String productId, String serverId, MMCPayController.ServiceContent customData) {
        mPayStatus = 1003;
        mDialogManager.dismissWaitingDialog(mGmProgress);
        initFailView();
    }

    /**
     * 监听订单状态，存储订单号
     */
    public class OrderIdSaver implements MMCPayController.PayStatusListener {

        @Override
        public void onStatusChanged(String orderId, int status) {
            // Each status change stores the latest order id in preferences and copies it into the
            // params, where checkWxPayStatus reads it.
            StartupHelper.putValue(getActivity(), "last_order_id", orderId);
            mIntentParams.orderId = orderId;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        doNext(requestCode, grantResults);
    }

    private void doNext(int requestCode, int[] grantResults) {
        // A granted permission goes straight into unionPay, without the loading view that startPay
        // skipped. A denial only dismisses the failure dialog and leaves the status unchanged.
        if (requestCode == REQ_READ_PHONE_STATUS_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission Granted
                unionPay();
            } else {
                // Permission Denied
                mDialogManager.dismissFailureDialog();
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }


    @Override
    public boolean shouldShowRequestPermissionRationale(String permission) {
        return super.shouldShowRequestPermissionRationale(permission);
    }

    /**
     * Back sets the current status as the activity result (e.g. 1003 if nothing was paid) and then
     * returns false.
     */
    public boolean onBackPressed() {
        setPayResult();
        return false;
    }
}
