/*
 * Shows one goods item ("shengpin") together with a swipeable strip of the user's owned copies of
 * it, and drives buying, renewing, wishing and physical-order flows from that screen. The base
 * info comes from the intent. initView loads the goods id's wrapped record from GoodsDatabase and
 * builds a ShengPinLayout fed by the inner adapter. A slide-in animation, then a scroll animation,
 * then an optional jump to one owned item run in sequence, and the layout's callbacks switch the
 * bottom panels, show one-time highlight tips and may open the package window on their own. Buying
 * runs from goToPay to requestPay, with payPoint and payUserGoodsId stored first, and then through
 * createUserGoods to updateUserData. updateUserData reloads the user's goods into the database and
 * refreshes the strip. mShengPinFromWrappedList, currentUpdateViewPosition and mHasPayUserGoodsId
 * are shared between the layout callbacks and the network callbacks.
 */
package com.velviria.callerel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinPayPoint;
import com.velviria.callerel.ui.GongXiaoDialog;
import com.velviria.callerel.ui.IntroductionsDialog;
import com.velviria.callerel.ui.ShengPinOrderDialog;
import com.velviria.callerel.view.ShapeFlowView;
import com.velviria.callerel.view.ShengPinLayout;
import com.velviria.callerel.view.ShengPinView;

import animation.AnimationListenerStub;

import animation.AnimationCallbacks;
import animation.ObjectAnimatorWrapper;

import callback.ResponseCallback;

import app.callerel.core.AccountManager;
import app.callerel.core.ActivityNavigator;
import app.callerel.core.AnalyticsEvents;
import app.callerel.core.ApiClient2;
import app.callerel.core.AppPreferences;
import display.DensityUtil;
import app.callerel.core.ReceiverRegistrar;
import app.callerel.core.ScreenUtil;
import app.callerel.core.StatsLogger;

import highlight.HighLightDisplayer;
import highlight.HighLightGuide;

import highlight.HighLightListener;

import net.alvatec.HttpResponse;
import com.lzy.okgo.request.base.Request;

import app.imageload.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.lib_highlight.HighLightView;
import oms.mmc.util.CancelConfirmDialog;
import oms.mmc.util.ViewUtils;
import com.velviria.almanac.util.view.FontTextView;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import net.ellazo.ParseResult;
import net.ellazo.ResponseParser;

import app.pay3.PayResultDispatcher;
import app.pay3.PayResultListener;

import popup.TaoCanPopWindow;
import popup.WishPopWindow;

import app.sdk.UmengAnalytics;

import data.GoodsDatabase;

import app.ui.FallingDot;
import app.ui.Particle;
import app.ui.VipBackDialog;

/**
 * Acts as the listener for the strip layout, the package window, highlight display and pay
 * results, so most of its behaviour arrives through callbacks rather than direct calls.
 */
public class CbgShengPinActivity extends CbgBasePayableActivity implements ShengPinLayout.OnShengPinListener, View.OnClickListener, TaoCanPopWindow.OnPayListener, TaoCanPopWindow.OnShowDialogListener, HighLightDisplayer, PayResultListener {
    /**
     * The strip layout built in initShengPinLayout; it stays null when no base info was present in
     * onCreate, so callbacks that may run before it exists check it first.
     */
    private ShengPinLayout mShengPinView;

    /**
     * Raised in onCreate when no base info is set at that point; in that case no layout is built.
     */
    private boolean dataNull = false;

    /**
     * Physical-goods order dialog, created lazily on its first opening and reused after that;
     * onActivityResult writes picked address fields into it.
     */
    private ShengPinOrderDialog mShiWuPopWindow;
    private WishPopWindow mUserWishPopWindow;
    private TaoCanPopWindow mShengPinBuyTaoCanWindow;

    private ImageView mBackBtn;
    private TextView mTitleView;
    private TextView mIntroductionTv;
    private TextView mHasGongQingDayTv, mLeftGongQingDayTv;
    private Button mBuyBtn;
    private Button mGongqingdaojiaBtn;
    private Button mJiXuGongQingBtn;
    private Button mQifutaiBtn;
    private TextView mBuyNumber;
    private IntroductionsDialog mIntroductionsDialog;

    /**
     * 地址信息
     */
    private String mProvinceStr, mCountryStr, mCityStr, mDistrictStr;
    /**
     * Area id returned by the address picker with result code 2 and copied into the order dialog.
     */
    private int mAreaId;

    /**
     * Count shown in the "requested by N people" label; getShenPinRequestPersonNumber resets it to
     * 0 when the request starts and fills it from please_num.
     */
    private int mPlease_num;

    /**
     * Holds the last centred position that was not -1, i.e. the last owned item that was centred.
     */
    private int mLastValidId = -1;

    /**
     * Sent back as the ext_flag extra when onShengPinBack finishes with result code 50.
     */
    private boolean isDataChanged = false;
    /**
     * Defaults to -1, which means no jump request. It is read from the intent only when
     * isComeFromMyDalroZa is true, and then a missing extra becomes 0. Values 1, 0 and -2 make the
     * entry animation scroll to the item whose user_goods_id equals mUserGoodsIdFromMyShenPin.
     */
    private int mCmdFromMyShengPin = -1;
    private int mUserGoodsIdFromMyShenPin;

    /**
     * Bound to the main looper in onCreate and used by the two-argument runOnUiThread; before
     * onCreate that helper does nothing.
     */
    private Handler mHandler;
    /**
     * True from the moment the buy-button tip is shown until its dismiss listener fires.
     */
    private boolean mIsHighLightShowing = false;
    /**
     * True while the status tip over the physical-order button is attached; it lets
     * onScrollOnePositionFinish remove the old tip before adding a new one.
     */
    private boolean mIsStatusLightShowing = false;

    private LoginBroadCast mReceiver;

    /**
     * 所选套餐的有效天数
     */
    private String mServiceId;
    /**
     * 商品购买类型 pay_new_buy   pay_re_buy
     */
    private String mPayType;
    /**
     * Goods-level data passed in by initDatas from the "shengpin" extra; it supplies the goods id,
     * title, pictures, pay points and shop id used throughout.
     */
    private ShengPinBaseInfo mShengpinBaseInfo;
    /**
     * Database copy of the same goods, reloaded by goods id; its list of owned copies decides the
     * adapter's item count and which copy a position points to.
     */
    private ShengPinBaseInfo mShengPinFromWrappedList;

    private GongXiaoDialog mGongXiaoDialog;

    /**
     * 30 falling particles are made for each owned, unexpired item's flow view; each particle gets
     * a speed drawn uniformly from [0, 40) via Math.random() * sDotSpeed.
     */
    private static final int sDotCount = 30;
    private static final int sDotSpeed = 40;

    /**
     * Last position passed to bindItemView. onTouchShengPin, the wish label click and
     * updateUserData treat it as the current item, so it is only as fresh as the last bind.
     */
    private int currentUpdateViewPosition = 0;


    private HighLightView statusHighLight;
    private HighLightView scrollToEndFinishHighLight;
    public static final String PAY_SUCCESS_BROADCAST = "PAY_SUCCESS_BROADCAST";

    /**
     * user_goods_id of the centred owned item, or 0 when the "new purchase" slot (position -1) is
     * centred. goToPay renews that copy when it is non-zero and creates a new copy when it is 0.
     */
    private int mHasPayUserGoodsId = 0;
    /**
     * payUserGoodsId and payPoint are stored just before requestPay so that payGoodsCallback can
     * later report the order for the same copy and package.
     */
    private int payUserGoodsId;
    private ShengPinPayPoint payPoint;
    /**
     * Seconds in one day (86400); expire times are in seconds, so dividing the remaining seconds
     * by this gives whole days, e.g. 200000 s left gives 200000 / 86400 = 2 days.
     */
    private final long DAY_STYLE = 24 * 60 * 60;
    /**
     * 传入的用户圣品
     */
    private ShengPin mUserShengPin;

    private Boolean isShowed;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view must be set before any findViewById below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cbg_shengpin_detail_layout);

        int statusBarHeightDP = ScreenUtil.getStatusBarHeight(this);
        // When the reported status bar height is above 65, the operation frame gets a top padding
        // of that height minus 5, e.g. 80 gives 75.
        if (statusBarHeightDP > 65) {
            View view = findViewById(R.id.cbg_sp_operation);
            view.setPadding(0, statusBarHeightDP - 5, 0, 0);
        }
        mHandler = new Handler(Looper.getMainLooper());
        // initView is only reached when base info is already set at this point; initDatas is what
        // reads it from the intent.
        if (mShengpinBaseInfo == null) {
            dataNull = true;
        } else {
            initView();
        }

        //登录数据： 圣品信息——圣品统计
        AnalyticsEvents.reportTreasureProductDetail(this);
        // Only a caller that sets isComeFromMyDalroZa supplies the jump command and target copy;
        // other callers keep the -1 default, which ends in scrollToLast instead.
        if (getIntent().getBooleanExtra("isComeFromMyDalroZa", false)) {
            mCmdFromMyShengPin = getIntent().getIntExtra("myShengPinActionCmd", 0);
            mUserGoodsIdFromMyShenPin = getIntent().getIntExtra("myUserGoodsId", 0);
        }
        //是否执行自动点击操作
        mPayType = getIntent().getStringExtra("payType");
        // Registered here and unregistered in onDestroy; its onReceive does nothing.
        mReceiver = new LoginBroadCast();
        ReceiverRegistrar.register(this, mReceiver);

        // userId is filled lazily and becomes "" when there is no logged-in user (see getUserId).
        if (TextUtils.isEmpty(userId)) {
            userId = getUserId(getActivity());
        }
    }


    @Override
    protected void onDestroy() {
        // The null check covers a destroy that happens without the receiver ever having been
        // created.
        if (mReceiver != null) {
            unregisterReceiver(mReceiver);

        }
        super.onDestroy();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Result code 2 carries a picked address. The order dialog must already exist, which it
        // does only after opeShiWuOrderWindow has run, and data must be non-null.
        if (resultCode == 2) {
            mAreaId = data.getIntExtra("area", 0);
            mCountryStr = data.getStringExtra("country");
            mProvinceStr = data.getStringExtra("province");
            mCityStr = data.getStringExtra("city");
            mDistrictStr = data.getStringExtra("district");

            mShiWuPopWindow.setArea(mAreaId);
            mShiWuPopWindow.setCountry(mCountryStr);
            mShiWuPopWindow.setProvince(mProvinceStr);
            mShiWuPopWindow.setCity(mCityStr);
            mShiWuPopWindow.setDistrict(mDistrictStr);
            // Rebuilds the dialog's full address text after all five parts have been set, so the
            // parts have to be set first.
            mShiWuPopWindow.updateFullAddress();
        } else if (resultCode == 121 && mShengPinView != null) {
            // Result code 121 means the wish was edited elsewhere, so the user's goods are
            // reloaded and the current item redrawn.
            updatePayDataWishFixWishSuccess();
        }
        // Every result, address and wish results included, is also offered to the pay dispatcher;
        // VIP users go through the strict handler and everyone else through the regular one.
        if (AccountManager.getInstance(getApplicationContext()).isVip()) {
            PayResultDispatcher.handlePayResultStrict(requestCode, resultCode, data, this);
        } else {
            PayResultDispatcher.handlePayResult(requestCode, resultCode, data, this);
        }
    }

    private void initView() {
        // Assumes the database returns a record for this goods id, because its list is
        // dereferenced right away.
        mShengPinFromWrappedList = GoodsDatabase.getInstance(getActivity()).getShengPinBaseInfo(mShengpinBaseInfo.getGoods_id());
        // A null list means the user owns no copy yet, so the number of people who requested this
        // goods is fetched for the buy label.
        if (mShengPinFromWrappedList.getList() == null) {
            getShenPinRequestPersonNumber();
        }
        FrameLayout frameLayout = ViewUtils.findView(this, R.id.cbg_sp_operation);
        initShengPinLayout(frameLayout);
    }

    @Override
    public void initDatas() {
        Intent intent = getIntent();
        // Both extras are read as Serializable; mUserShengPin may be absent, and later code checks
        // it before use.
        mShengpinBaseInfo = (ShengPinBaseInfo) intent.getSerializableExtra("shengpin");
        mUserShengPin = (ShengPin) intent.getSerializableExtra("userShengpin");
    }

    /**
     * Lets the VIP upsell on back be shown at most once per activity instance.
     */
    private boolean isShow = true;

    @Override
    public void onBackPressed() {
        // A non-VIP user's first back press shows the VIP upsell dialog and ends there, as long as
        // the dialog reports that it was shown. After that, back presses go to the strip layout.
        if (!AccountManager.getInstance(getApplicationContext()).isVip()
                && !AccountManager.getInstance(getActivity()).isVip()
                && isShow
                && VipBackDialog.showBackVipDialog(getActivity(), "会员全场圣品7折", "旺财旺姻缘必备", "", "")) {
            isShow = false;
        } else if (mShengPinView != null) {
            // A scrollable strip is reset to its initial state, input is ignored while touch is
            // disabled, and otherwise all panels are restored and the strip returns to the goods
            // view. super.onBackPressed is not called anywhere in this method.
            if (mShengPinView.canScroll) {
                mShengPinView.initStatus();
            } else if (!mShengPinView.touchEnabled) {
                return;
            } else {
                mShengPinView.setPrevPanelVisible(true, true);
                mShengPinView.setBottomVisible(true);
                mShengPinView.setRightPanelVisible(true);
                mShengPinView.backToShengPin();
            }
        }
    }

    @Override
    public void onSuccess(String result) {
        AccountManager.getInstance(CbgShengPinActivity.this).getCallback();
        // 此处没有可用的处理对象，始终抛出空指针
        throw null;
    }

    @Override
    public void onFail() {

    }

    @Override
    public void onShengPinBack() {
        // Leaves with result code 50 and the ext_flag extra so the calling screen can tell whether
        // data changed.
        Intent intent = new Intent();
        intent.putExtra("ext_flag", isDataChanged);
        setResult(50, intent);
        finish();
    }

    @Override
    public void onTouchToBuyShengPin() {

        openTaoCanChooseWindow();
    }

    public void clickGuoQiTip() {
    }

    @Override
    public void goToShowDialog() {

        opeShiWuOrderWindow();
    }

    @Override
    public void onGongQingEnd(int id) {

    }

    /**
     * Fired when a requested scroll ends; a pending "pay_re_buy" intent opens the package window
     * once and is cleared so that it cannot fire again.
     */
    @Override
    public void onScrollToPositionFinish() {

        //判断是否执行补买
        if ("pay_re_buy".equals(mPayType)) {
            //清除购买类型
            mPayType = null;
            openTaoCanChooseWindow();
        }
    }

    @Override
    public void goToPay(ShengPinPayPoint sPayPoint) {
        // The chosen package's validity in days is kept as a string and later passed to the pay
        // result page in onGaiZiScrollFinish.
        mServiceId = String.valueOf(sPayPoint.getExpire_day());
        //登录数据：去支付统计
        AnalyticsEvents.reportDetailServiceClick(getActivity());
        // When an owned copy is centred, that copy is paid for directly (renewal); otherwise a new
        // user copy is created on the server first and its returned id is used.
        if (mHasPayUserGoodsId != 0) {
            payPoint = sPayPoint;
            payUserGoodsId = mHasPayUserGoodsId;
            requestPay(mShengPinFromWrappedList, sPayPoint, payUserGoodsId);
        } else {
            String accessToken = AppPreferences.getAccessToken(this);
            //购买
            ApiClient2.getInstance(this).addUserGoods(accessToken, mShengpinBaseInfo.getGoods_id(), new ResponseCallback() {
                @Override
                public void onStart(Request<String, ? extends Request> response) {
                    super.onStart(response);
                }

                @Override
                public void onSuccess(HttpResponse<String> response) {
                    // Only a successful parsed response with a readable user_goods_id moves on to
                    // payment; failures and JSON errors stop here without further action.
                    ParseResult response1 = ResponseParser.parse(response.getData());
                    if (response1.isSuccess()) {
                        String res = response1.getContent();
                        try {
                            JSONObject jsonObject = new JSONObject(res);
                            int userGoodsId = jsonObject.optInt("user_goods_id");
                            payPoint = sPayPoint;
                            payUserGoodsId = userGoodsId;
                            requestPay(mShengPinFromWrappedList, sPayPoint, userGoodsId);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
        }
    }

    /**
     * Reports a completed payment to the server for the copy in payUserGoodsId. The duration is
     * the package's days in seconds, e.g. 30 days gives 30 * 86400 = 2592000.
     */
    private void payGoodsCallback(String payInfo, String orderInfo, ProgressDialog dialog) {
        ApiClient2.getInstance(getActivity()).createUserGoods(orderInfo, payInfo, String.valueOf(payUserGoodsId),
                mShengPinFromWrappedList.getGoods_id(), payPoint.getExpire_day() * 60 * 60 * 24, new ResponseCallback() {
                    @Override
                    public void onStart(Request<String, ? extends Request> response) {
                        super.onStart(response);
                    }

                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        // On success the user's goods are reloaded, which also refreshes the strip
                        // and its bottom panel.
                        if (ResponseParser.parse(response.getData()).isSuccess()) {
                            updateUserData();
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The progress dialog is dismissed whatever the outcome, but only while
                        // the activity is still alive.
                        if (getActivity() != null && !getActivity().isFinishing()) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    /**
     * Feeds the strip layout: position i maps to the i-th owned copy in mShengPinFromWrappedList.
     * It also builds the shared panels and stores their child views in activity fields.
     */
    private class ShengPinItemAdapter extends ShengPinLayout.ShengPinAdapter<ShengPin> {

        /**
         * Returns null when there are no owned copies; otherwise the position must be a valid list
         * index.
         */
        public ShengPin getPin(int position) {
            if (mShengPinFromWrappedList == null || mShengPinFromWrappedList.getList() == null || mShengPinFromWrappedList.getList().size() < 1) {
                return null;
            }
            return mShengPinFromWrappedList.getList().get(position);
        }

        @Override
        public ViewGroup createPrevPanel() {
            // This is the only place mBuyBtn and mBuyNumber are assigned, so code that touches
            // them depends on this panel having been created.
            ViewGroup prevPanel = (ViewGroup) getLayoutInflater().inflate(R.layout.cbg_layout_sp_item_bottom, null);
            mBuyBtn = ViewUtils.findViewAndSetClick(prevPanel, R.id.cbg_sp_operation_item_bottom_status_image, CbgShengPinActivity.this);
            mBuyNumber = ViewUtils.findView(prevPanel, R.id.cbg_sp_qing_number);
            return prevPanel;
        }

        @Override
        public ViewGroup createNextPanel() {
            // Its buttons and day labels are stored in fields; onCentreChanged looks the buttons
            // up again from the layout's nextPanel.
            ViewGroup nextPanel = (ViewGroup) getLayoutInflater().inflate(R.layout.cbg_layout_haspay_sp_item_bottom, null);
            //圣品详情操作状态栏已供请天数
            mHasGongQingDayTv = ViewUtils.findView(nextPanel, R.id.cbg_sp_has_gongqing_day_tv);
            //圣品详情操作状态栏剩余天数
            mLeftGongQingDayTv = ViewUtils.findView(nextPanel, R.id.cbg_sp_left_gongqing_day_tv);
            mGongqingdaojiaBtn = ViewUtils.findViewAndSetClick(nextPanel, R.id.cbg_sp_operation_item_bottom_gongqindaojia, CbgShengPinActivity.this);
            //已拥有圣品时的续费
            mJiXuGongQingBtn = ViewUtils.findViewAndSetClick(nextPanel, R.id.cbg_sp_operation_item_bottom_jixugoumai, CbgShengPinActivity.this);
            //去祈福台
            mQifutaiBtn = ViewUtils.findViewAndSetClick(nextPanel, R.id.cbg_sp_operation_item_gongfengto_qifutai_btn, CbgShengPinActivity.this);
            return nextPanel;
        }

        @Override
        public View createLeftButton(ViewGroup parent) {
            // Builds the top bar: the back button and the explanation label both send clicks to
            // this activity's onClick, and the title is the goods name.
            View view = getLayoutInflater().inflate(R.layout.cbg_base_top_layout, null);
            //顶部布局
            mBackBtn = ViewUtils.findView(view, R.id.cbg_back_btn);
            mBackBtn.setOnClickListener(CbgShengPinActivity.this);
            mTitleView = ViewUtils.findView(view, R.id.cbg_top_title);
            mTitleView.setText(mShengpinBaseInfo.getGoods_name());
            mIntroductionTv = ViewUtils.findView(view, R.id.cbg_top_right);
            mIntroductionTv.setText(R.string.cbg_explain);
            mIntroductionTv.setBackgroundResource(R.drawable.cbg_top_layout_right_bg);
            mIntroductionTv.setOnClickListener(CbgShengPinActivity.this);
            return view;
        }

        @Override
        public View createRightButton(ViewGroup parent) {
            // The wish label's click is handled in onClick under cbg_sp_item_top_text.
            View view = getLayoutInflater().inflate(R.layout.cbg_layout_shengpin_item_toplabel, null);
            ViewUtils.findViewAndSetClick(view, R.id.cbg_sp_item_top_text, CbgShengPinActivity.this);
            return view;
        }

        @Override
        public View createEndView() {
            View view = getLayoutInflater().inflate(R.layout.cbg_layout_sp_item_end, null);
            return view;
        }

        @Override
        public View createItemView(int position, View convertview, ViewGroup parent) {
            // A new view is inflated for each call and convertview is never reused.
            View inflate = getLayoutInflater().inflate(R.layout.cbg_layout_sp_item, null);
            ShengPinView spView = ViewUtils.findView(inflate, R.id.cbg_sp_item_spview);
            ShengPin pin = getPin(position);

            if (pin != null) {
                String userGoodstatus = pin.getUser_goods_status();
                // Expired copies get a semi-transparent dark tint and the expired picture; others
                // get a clear tint and the normal picture.
                if (userGoodstatus != null && userGoodstatus.equals("expired")) {
                    spView.setColorFilter(Color.parseColor("#66000000"));
                    ImageLoader2.getInstance().display(CbgShengPinActivity.this, mShengpinBaseInfo.getGoods_expire_pic(), spView, R.drawable.cbg_sp_list_default);
                } else {
                    spView.setColorFilter(Color.parseColor("#00000000"));
                    ImageLoader2.getInstance().display(CbgShengPinActivity.this, mShengpinBaseInfo.getGoods_distinct_pic(), spView, R.drawable.cbg_sp_list_default);
                }

                int expireTime = pin.getExpire_time(); // 得到的是秒
                long nowTime = System.currentTimeMillis() / 1000;
                String hasGongQingDay = getString(R.string.cbg_shengpin_has_gongqing);
                String leftGongQingDay = getString(R.string.cbg_shengpin_left_day);

                // Remaining days are written into the single shared left-days label, so it ends up
                // showing whichever item was created last. When no time remains the label keeps
                // its old text.
                long leftDay = expireTime - nowTime;
                if (leftDay > 0) {
                    leftDay = leftDay / DAY_STYLE;
                    String s = String.format(leftGongQingDay, (int) leftDay);
                    mLeftGongQingDayTv.setText(s);
                }
            } else {
                // With no owned copy at this position, the normal picture is shown without tint.
                spView.setColorFilter(Color.parseColor("#00000000"));
                ImageLoader2.getInstance().display(CbgShengPinActivity.this, mShengpinBaseInfo.getGoods_distinct_pic(), spView, R.drawable.cbg_sp_list_default);
            }

            return inflate;
        }

        @Override
        public int getItemCount() {
            // Returns 0 for a missing record, a null list or an empty list, so the strip then
            // shows only the new-purchase slot.
            if (mShengPinFromWrappedList == null || mShengPinFromWrappedList.getList() == null || mShengPinFromWrappedList.getList().size() < 1) {
                return 0;
            }
            return mShengPinFromWrappedList.list.size();
        }


        @Override
        public void bindItemView(final int position, View view, View topLabel, ImageView bgView, int bgImageResId, boolean onAnimation) {
            // Records this position as the current one before binding anything, since other
            // handlers read currentUpdateViewPosition.
            final ShengPin pin = getPin(position);
            currentUpdateViewPosition = position;
            ShengPinView spView = view.findViewById(R.id.cbg_sp_item_spview);
            final FontTextView textWish = topLabel.findViewById(R.id.cbg_sp_item_top_text);
            if (pin != null) {
                String userGoodstatus = pin.getUser_goods_status();
                // Unlike createItemView, binding shows the normal picture for expired copies too;
                // only the tint tells expired and active copies apart.
                if (userGoodstatus != null && userGoodstatus.equals("expired")) {
                    spView.setColorFilter(Color.parseColor("#66000000"));
                    ImageLoader2.getInstance().display(CbgShengPinActivity.this, mShengpinBaseInfo.getGoods_distinct_pic(), spView, R.drawable.cbg_sp_list_default);
                } else {
                    spView.setColorFilter(Color.parseColor("#00000000"));
                    ImageLoader2.getInstance().display(CbgShengPinActivity.this, mShengpinBaseInfo.getGoods_distinct_pic(), spView, R.drawable.cbg_sp_list_default);
                }
            } else {
                spView.setColorFilter(Color.parseColor("#00000000"));
                ImageLoader2.getInstance().display(CbgShengPinActivity.this, mShengpinBaseInfo.getGoods_distinct_pic(), spView, R.drawable.cbg_sp_list_default);
            }

            if (pin != null) {
                int userGoodsId = pin.getUser_goods_id();
                // Wish details come from the database copy keyed by user_goods_id, not from the
                // list item itself.
                final ShengPin userShengPin = GoodsDatabase.getInstance(getActivity()).getUserGoods(userGoodsId);
                if (userShengPin != null) {
                    //有许愿的情况
                    String wishName = userShengPin.getWish_name();
                    // The "make a wish" label is hidden once a non-empty wish name is stored, and
                    // shown when there is no stored copy or no name.
                    if (wishName != null && !wishName.equals("")) {
                        textWish.setVisibility(View.INVISIBLE);
                    } else {
                        textWish.setVisibility(View.VISIBLE);
                    }
                } else {
                    textWish.setVisibility(View.VISIBLE);
                }
                bgView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // A missing copy, an empty wish name or an empty birthday leads to the
                        // wish screen; a complete wish is shown in a popup over a background
                        // dimmed to half.
                        if (userShengPin == null || userShengPin.getWish_name().equals("") || userShengPin.getWish_birthday_str().equals("")) {
                            //未填写许愿信息时跳转到许愿界面
                            ActivityNavigator.startWish(CbgShengPinActivity.this, pin);
                        } else {
                            mUserWishPopWindow = new WishPopWindow(getActivity(), userShengPin);
                            mUserWishPopWindow.init();
                            mUserWishPopWindow.setAnimStyle(R.style.Popupwindow);
                            mUserWishPopWindow.setOnDismissListener(new DismissAlphaListener());
                            if (!mUserWishPopWindow.isShowing()) {
                                backgroundAlpha(0.5f);
                                mUserWishPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                            }
                        }
                        //登录数据：许愿祈福统计
                        AnalyticsEvents.reportDetailPrayClick(getActivity());
                    }
                });
                if (userShengPin != null) {
                    String userGoodsStatus = userShengPin.getUser_goods_status();
                    // Particles fall only for copies whose status is known and not expired.
                    if (userGoodsStatus != null && !userGoodsStatus.equals("expired")) {
                        final ShapeFlowView flowView = view.findViewById(R.id.cbg_sp_item_flow);
                        flowView.setVisibility(View.VISIBLE);
                        // The particle list is built once per flow view, so rebinding the same
                        // view only restarts the animation, with a 300 ms delay.
                        if (!flowView.hasShapeEntity()) {
                            // 如果之前产生过粒子，则不再产生
                            List<Particle> list = new ArrayList<Particle>();
                            for (int i = 0; i < sDotCount; i++) {
                                final Particle dot = new FallingDot(Math.random() * sDotSpeed, 0.4f, view);
                                list.add(dot);
                            }
                            flowView.setShapeEntity(list);
                        }
                        flowView.startWithDelay(300);
                    }
                    // Runs for expired and active copies alike whenever a database copy exists.
                    spView.setUserShengPinMessage(userShengPin);
                }
            }
        }


    }

    @Override
    public void onGaiZiScrollFinish() {
        // Fired when the cover scroll finishes; it opens the pay result page with the goods info
        // and the chosen package's day count.
        ActivityNavigator.startPayResult(getActivity(), mShengpinBaseInfo, mServiceId);
    }

    public void onRequestFullScreen(boolean isFullScreen) {

    }

    public class LoginBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    }

    public void onShengPinDataChanged() {
    }

    @Override
    public void onScrollOnePositionFinish() {
        // The tip is shown only while its preference flag is set and the physical-order button is
        // not GONE, so hidden buttons never get a tip.
        if (AppPreferences.isShowHighlight1(this) && mGongqingdaojiaBtn.getVisibility() != View.GONE) {
            // Removing a tip that is still attached first keeps two status tips from stacking.
            if (mIsStatusLightShowing && statusHighLight != null) {
                statusHighLight.remove();
                mIsStatusLightShowing = false;
            }
            ViewGroup inflate = (ViewGroup) LayoutInflater.from(CbgShengPinActivity.this).inflate(R.layout.cbg_hight_item_layout, null);
            TextView textView = inflate.findViewById(R.id.cbg_highlight_title);
            textView.setText(R.string.cbg_detail_gongqing_fubao);
            statusHighLight = new HighLightView(getActivity()).setTarget(mGongqingdaojiaBtn).setShowMask(true).setTipView(inflate).setLocationType(HighLightView.LOCATIONTYPE.TOP)
                    .setMaskType(HighLightView.MASK_TYPE.ROUNDRECT).setMaskPadding(0).setTipOffset(120);
            // Tapping the tip opens page 5 of the introductions and clears the preference, so this
            // tip will not appear again.
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIntroductionsDialog(CbgShengPinActivity.this, 5);
                    AnalyticsEvents.reportDetailDescriptionClick(getActivity(), mShengpinBaseInfo.getGoods_name());
                    statusHighLight.remove();
                    mIsStatusLightShowing = false;
                    AppPreferences.setShowHighlight1(CbgShengPinActivity.this, false);
                }
            });
            statusHighLight.setOnHighLightListener(new HighLightListener() {
                @Override
                public void onShow(HighLightView highLightView) {
                }

                @Override
                public void onDismiss(HighLightView highLightView) {
                }
            });

            // The guide receives the tip view; displaying it appears to go through this activity's
            // show callback, since the activity implements HighLightDisplayer.
            HighLightGuide guide = new HighLightGuide(this);
            guide.setHighLightView(statusHighLight);
            mIsStatusLightShowing = true;
        }
    }

    @Override
    public void onScrollToEndFinish() {
        //判断是否执行新购
        if ("pay_new_buy".equals(mPayType)) {
            //清除购买类型
            mPayType = null;
            openTaoCanChooseWindow();
        }
        // A one-time tip over the buy button; tapping it opens page 4 of the introductions and
        // turns the preference off.
        if (AppPreferences.isShowHighlight(this)) {
            ViewGroup inflate = (ViewGroup) LayoutInflater.from(CbgShengPinActivity.this).inflate(R.layout.cbg_hight_item_layout, null);
            TextView textView = inflate.findViewById(R.id.cbg_highlight_title);
            textView.setText(R.string.cbg_buy_for_family);
            scrollToEndFinishHighLight = new HighLightView(getActivity()).setTarget(mBuyBtn).setShowMask(true).setTipView(inflate).setLocationType(HighLightView.LOCATIONTYPE.TOP)
                    .setMaskType(HighLightView.MASK_TYPE.ROUNDRECT).setMaskPadding(0).setTipOffset(100);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openIntroductionsDialog(CbgShengPinActivity.this, 4);
                    AnalyticsEvents.reportDetailDescriptionClick(getActivity(), mShengpinBaseInfo.getGoods_name());
                    scrollToEndFinishHighLight.remove();
                    AppPreferences.setShowHighlight(CbgShengPinActivity.this, false);

                }
            });
            scrollToEndFinishHighLight.setOnHighLightListener(new HighLightListener() {
                @Override
                public void onShow(HighLightView highLightView) {

                }

                @Override
                public void onDismiss(HighLightView highLightView) {

                    mIsHighLightShowing = false;
                }
            });

            mIsHighLightShowing = true;
            HighLightGuide guide = new HighLightGuide(this);
            guide.setHighLightView(scrollToEndFinishHighLight);
        }

    }

    @Override
    public void onCentreChanged(final int position) {
        // Posted through the main handler so that panel changes happen on the UI thread whatever
        // thread the layout calls from.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {

                // Position -1 is the new-purchase slot before the owned copies; centring it clears
                // mHasPayUserGoodsId so that goToPay will create a new copy.
                if (-1 == position) {
                    mHasPayUserGoodsId = 0;
                    mShengPinView.setPrevPanelVisible(false, true);
                    mShengPinView.setBottomVisible(true);
                    mShengPinView.setRightPanelVisible(true);

                    // Expects the buy button to be the prev panel's second child; with no owned
                    // copies it is restyled as a 296 dp wide buy button.
                    final Button textView = (Button) mShengPinView.prevPanel.getChildAt(1);
                    final int dp2px = DensityUtil.dp2px(getActivity(), 296);
                    if (mShengPinFromWrappedList != null) {
                        List<ShengPin> list = mShengPinFromWrappedList.getList();
                        if (list == null || !(list.size() > 0)) {
                            textView.setText(R.string.cbg_taocan_buy_btn_title);
                            textView.setBackgroundResource(R.drawable.cbg_sp_detail_gongqing_btn);
                            textView.setWidth(dp2px);
                            textView.setTextColor(getActivity().getResources().getColor(R.color.cbg_gongfeng_qifutai_title));
                        } else {
                            // With owned copies present, the new-purchase slot uses the shared
                            // bottom view in its "no item" state.
                            mShengPinView.setPrevPanelVisible(true, true);
                            mShengPinView.setRightPanelVisible(false);
                            updateBottomView(null);
                        }
                    } else {

                        textView.setText(R.string.cbg_taocan_buy_btn_title);
                        textView.setBackgroundResource(R.drawable.cbg_sp_detail_gongqing_btn);
                        textView.setWidth(dp2px);
                        textView.setTextColor(getActivity().getResources().getColor(R.color.cbg_gongfeng_qifutai_title));
                    }
                } else {
                    mShengPinView.setPrevPanelVisible(true, false);
                    mShengPinView.setBottomVisible(false);
                    mShengPinView.setRightPanelVisible(false);
                    // Any other position is an index into the owned list, and its copy id becomes
                    // the one that goToPay renews.
                    mLastValidId = position;
                    // The three buttons are looked up again from the layout's next panel so the
                    // fields point at the views currently shown.
                    mGongqingdaojiaBtn = mShengPinView.nextPanel.findViewById(R.id.cbg_sp_operation_item_bottom_gongqindaojia);
                    mJiXuGongQingBtn = mShengPinView.nextPanel.findViewById(R.id.cbg_sp_operation_item_bottom_jixugoumai);
                    mQifutaiBtn = mShengPinView.nextPanel.findViewById(R.id.cbg_sp_operation_item_gongfengto_qifutai_btn);
                    String accessToken = AppPreferences.getAccessToken(getActivity());
                    if (mShengPinFromWrappedList != null && mShengPinFromWrappedList.getList() != null) {
                        ShengPin shengPin = mShengPinFromWrappedList.getList().get(position);
                        mHasPayUserGoodsId = shengPin.getUser_goods_id();
                        updateBottomView(shengPin);
                        //判断是否是过期的
                        String userGoodstatus = shengPin.getUser_goods_status();
                        // The physical-order button is hidden for expired copies. For active
                        // copies with base info present, it is shown only when the shop id is
                        // non-zero, an access token exists and the user is logged in.
                        if (userGoodstatus != null && userGoodstatus.equals("expired")) {
                            mGongqingdaojiaBtn.setVisibility(View.GONE);
                        } else {
                            boolean isLogin = AccountManager.getInstance(getActivity()).isLoggedIn();
                            if (accessToken != null && !accessToken.equals("") && isLogin) {
                                mGongqingdaojiaBtn.setVisibility(View.VISIBLE);
                            }
                            if (mShengpinBaseInfo != null) {
                                if (mShengpinBaseInfo.getGoods_shop_id() != 0 && accessToken != null && !accessToken.equals("") && isLogin) {
                                    mGongqingdaojiaBtn.setVisibility(View.VISIBLE);
                                } else {
                                    mGongqingdaojiaBtn.setVisibility(View.GONE);
                                }
                            } else if (accessToken == null || accessToken.equals("")) {
                                mGongqingdaojiaBtn.setVisibility(View.GONE);
                            }
                        }
                        // VIP users never see the physical-order button, whatever the checks above
                        // decided.
                        if (AccountManager.getInstance(getApplicationContext()).isVip()) {
                            if (mGongqingdaojiaBtn != null) {
                                mGongqingdaojiaBtn.setVisibility(View.GONE);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onTouchShengPin() {
        // Opens the wallpaper screen for the current item; it assumes the owned list exists and
        // holds currentUpdateViewPosition.
        if (mShengpinBaseInfo != null) {
            //登录数据：缩略图点击统计
            AnalyticsEvents.reportDetailThumbnailClick(getActivity());
            ActivityNavigator.startWallpaper(getActivity(), mShengpinBaseInfo, mShengPinFromWrappedList.getList().get(currentUpdateViewPosition));
        }
    }


    @Override
    public void onCoverOn(boolean isCover) {
    }

    @Override
    public void onClick(View v) {
        // All click sources registered with this activity are dispatched here by view id.
        if (v.getId() == R.id.cbg_back_btn) {
            //圣品返回
            onBackPressed();
        } else if (v.getId() == R.id.cbg_top_right) {
            //登录数据：说明点击统计
            StatsLogger.logStatistic(getApplicationContext(), "藏宝阁_卡_说明：v1024_cbg_card_detail_shuoming");
            AnalyticsEvents.reportDetailDescriptionClick(getActivity(), mShengpinBaseInfo.getGoods_name());
            // Page 0 of the introductions dialog is the general explanation.
            openIntroductionsDialog(this, 0);
        } else if (v.getId() == R.id.cbg_sp_operation_item_bottom_status_image) {
            //登录数据：恭请点击统计
            StatsLogger.logStatistic(getApplicationContext(), "藏宝阁_卡_恭请：v1024_cbg_card_detail_gongqing1");
            openTaoCanChooseWindow();
        } else if (v.getId() == R.id.cbg_sp_operation_item_bottom_gongqindaojia) {
            AnalyticsEvents.reportDetailDoajiaClick(getActivity(), mShengpinBaseInfo.getGoods_name());
            opeShiWuOrderWindow();
        } else if (v.getId() == R.id.cbg_sp_item_top_text) {
            // Ignored while the layout has touch disabled or no owned item exists.
            if (!mShengPinView.isTouchEnabled() || mShengPinFromWrappedList.getList() == null || mShengPinFromWrappedList.getList().isEmpty()) {
                return;
            }
            ActivityNavigator.startWish(CbgShengPinActivity.this, mShengPinFromWrappedList.getList().get(currentUpdateViewPosition));
        } else if (v.getId() == R.id.cbg_sp_operation_item_gongfengto_qifutai_btn) {
            //埋点
            UmengAnalytics.onEvent(this, "V1014_callerel_gongfeng_click");
            if (mUserShengPin != null && mShengpinBaseInfo != null) {
                AccountManager.getInstance(this).getCallback();
                // 此处没有可用的处理对象，始终抛出空指针
                throw null;
            }
        } else if (v.getId() == R.id.cbg_sp_operation_item_bottom_jixugoumai) {
            //登录数据：继续购买统计
            AnalyticsEvents.reportDetailContinueServiceClick(getActivity(), mShengpinBaseInfo.getGoods_name());
            openTaoCanChooseWindow();
        }
    }

    private String userId;

    /**
     * Returns "" when the stored id is null or empty, or when the login flag is false, so callers
     * only need to test for emptiness.
     */
    private String getUserId(Context context) {
        String userID = AppPreferences.getLoginUserId(context);
        boolean isLogin = AppPreferences.isLogin(context, false);
        if (userID == null || userID.isEmpty() || !isLogin) {
            return "";
        }
        return userID;
    }

    /**
     * 初始化圣品布局
     */
    private void initShengPinLayout(FrameLayout frameLayout) {
        // The adapter is set before the layout is attached and before setupViews; the panels that
        // setupViews uses come from this adapter.
        mShengPinView = new ShengPinLayout(CbgShengPinActivity.this);
        mShengPinView.setAdapter(new ShengPinItemAdapter());
        frameLayout.addView(mShengPinView);
        mShengPinView.setupViews();
        mShengPinView.setOnShengPinListener(CbgShengPinActivity.this);
        mShengPinView.setPrevPanelVisible(true, true);
        mShengPinView.setBottomVisible(true);
        mShengPinView.setRightPanelVisible(true);

        // With no record the requested-count label is hidden. An empty list shows the count right
        // away. A null list leaves the label to the count request's onFinish.
        if (mShengPinFromWrappedList == null) {
            mBuyNumber.setVisibility(View.GONE);
        } else {
            if (mShengPinFromWrappedList.getList() == null) {

            } else if (!(mShengPinFromWrappedList.getList().size() > 0)) {
                mBuyNumber.setVisibility(View.VISIBLE);
                mBuyNumber.setText(String.format(getString(R.string.cbg_gongqing_number), String.valueOf(mPlease_num)));
            }
        }

        mShengPinView.giftImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                StatsLogger.logStatistic(getApplicationContext(), "藏宝阁_卡_功效：v1024_cbg_card_detail_gongxiao");
                AnalyticsEvents.reportDetailBenefitClick(getApplicationContext());
                showGongxiao();
            }
        });

        // The listener removes itself on the first layout pass, so the entry animation runs once
        // and only after the layout has a real height.
        mShengPinView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                mShengPinView.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Slides the layout up from one full height below its place to 0 over 1000 ms,
                // then starts the strip's own scroll animation.
                ObjectAnimatorWrapper animator = ObjectAnimatorWrapper.ofFloat(mShengPinView, "translationY", mShengPinView.getHeight(), 0, 0).setDuration(1000);
                animator.addListener(new AnimationListenerStub() {

                    @Override
                    public void onAnimationEnd(AnimationCallbacks animation) {
                        super.onAnimationEnd(animation);
                        mShengPinView.startScrollAnimation(new AnimationListenerStub() {

                            @Override
                            public void onAnimationEnd(AnimationCallbacks animation) {
                                super.onAnimationEnd(animation);
                                // The jump commands look for the copy whose id matches the one
                                // passed in; this path needs the owned list to be non-null.
                                if (mCmdFromMyShengPin == 1
                                        || mCmdFromMyShengPin == 0
                                        || mCmdFromMyShengPin == -2) {
                                    int destIndex = -1;
                                    if (mShengPinFromWrappedList != null) {
                                        List<ShengPin> shengPinList = mShengPinFromWrappedList.getList();
                                        int count = shengPinList.size();
                                        for (int i = 0; i < count; i++) {
                                            if (shengPinList.get(i).getUser_goods_id() == mUserGoodsIdFromMyShenPin) {
                                                destIndex = i;
                                                break;
                                            }
                                        }
                                    }
                                    // A match beyond index 0 triggers a scroll. A match at 0 is
                                    // already centred, so the scroll-finish handling runs
                                    // directly. No match (-1) does nothing.
                                    if (destIndex > 0) {
                                        mShengPinView.scrollToPosition(destIndex);
                                    } else if (destIndex == 0) {
                                        onScrollToPositionFinish();
                                    }
                                } else if (mShengPinFromWrappedList.getList() != null && mShengPinFromWrappedList.getList().size() >= 1) {
                                    // Without a jump command, a strip with at least one owned copy
                                    // scrolls to its last item.
                                    mShengPinView.scrollToLast();
                                }
                            }
                        });
                    }
                });
                animator.start();
            }
        });

        mShengPinView.setShengPinTipText(mShengpinBaseInfo.getGoods_effect());
        mShengPinView.setShengPinTypeText(mShengpinBaseInfo.getGoods_effect_tag());
    }

    /**
     * 显示圣品功效dialog
     */
    private void showGongxiao() {
        // Assumes the popup picture array is non-null, because its length is read before the
        // dialog is created.
        String[] urlPic = mShengpinBaseInfo.getGoods_popup_pic();
        int length = urlPic.length;
        // The dialog is built once, stretched to the full display width, and made non-cancelable
        // by back press or outside touch.
        if (mGongXiaoDialog == null) {
            mGongXiaoDialog = new GongXiaoDialog(this, urlPic, true);
            Display d = getWindowManager().getDefaultDisplay(); // 为获取屏幕宽、高
            Window dialogWindow = mGongXiaoDialog.getWindow();
            if (dialogWindow == null) {
                return;
            }
            WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
            lp.width = d.getWidth(); // 宽度设置为屏幕宽度
            mGongXiaoDialog.getWindow().setAttributes(lp);
            mGongXiaoDialog.setCancelable(false);
            mGongXiaoDialog.setCanceledOnTouchOutside(false);
        }

        // Showing is skipped while it is already on screen, so repeated taps do not stack dialogs.
        if (!mGongXiaoDialog.isShowing()) {
            mGongXiaoDialog.show();
        }
    }

    /**
     * 打开 圣品说明的界面
     */
    public void openIntroductionsDialog(Activity activity, int pageIndex) {
        // A new dialog is built on every call. pageIndex picks the starting page: 0 from the title
        // bar, 4 from the buy tip, 5 from the status tip.
        mIntroductionsDialog = new IntroductionsDialog(activity, pageIndex, true);
        Display d = activity.getWindowManager().getDefaultDisplay();
        Window dialogWindow = mIntroductionsDialog.getWindow();
        if (dialogWindow == null) {
            return;
        }
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth(); // 宽度设置为屏幕宽度
        mIntroductionsDialog.getWindow().setAttributes(lp);
        mIntroductionsDialog.setCancelable(false);
        mIntroductionsDialog.setCanceledOnTouchOutside(false);
        mIntroductionsDialog.show();
    }


    public void getShenPinRequestPersonNumber() {
        if (mShengpinBaseInfo == null) {
            return;
        }
        int goods_id = mShengpinBaseInfo.getGoods_id();
        ApiClient2.getInstance(this).getGoodsNumbers(String.valueOf(goods_id), new ResponseCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> response) {
                super.onStart(response);
                // The count is reset when the request starts, so a failed request leaves 0 on the
                // label.
                mPlease_num = 0;
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                ParseResult res = ResponseParser.parse(response.getData());
                if (res.isSuccess()) {
                    String result = res.getContent();
                    try {
                        JSONObject parentJSON = new JSONObject(result);
                        // Only please_num is used from the response.
                        String shengPinId = parentJSON.optString("goods_id");
                        mPlease_num = parentJSON.optInt("please_num");
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // By the time onFinish runs the record may have been reloaded: the label shows the
                // count only while the list is still null, and it is hidden when no record exists.
                if (mShengPinFromWrappedList != null) {
                    if (mShengPinFromWrappedList.getList() == null) {
                        mBuyNumber.setVisibility(View.VISIBLE);
                        mBuyNumber.setText(String.format(getString(R.string.cbg_gongqing_number), String.valueOf(mPlease_num)));
                    }
                } else {
                    mBuyNumber.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * 打开圣品购买界面
     */
    private void openTaoCanChooseWindow() {
        // Created once with the goods' pay points and shop id, then reused; its pay and dialog
        // callbacks come back to this activity.
        if (mShengPinBuyTaoCanWindow == null) {
            mShengPinBuyTaoCanWindow = new TaoCanPopWindow(CbgShengPinActivity.this, mShengpinBaseInfo.getGoods_pay_point(), mShengpinBaseInfo.getGoods_shop_id());
            mShengPinBuyTaoCanWindow.init();
            mShengPinBuyTaoCanWindow.setAnimStyle(R.style.Popupwindow);
            mShengPinBuyTaoCanWindow.setPayListener(CbgShengPinActivity.this);
            mShengPinBuyTaoCanWindow.setDialogListener(CbgShengPinActivity.this);
            mShengPinBuyTaoCanWindow.setOnDismissListener(new DismissAlphaListener());
        }
        // The background is dimmed to half only when the window is actually about to show;
        // DismissAlphaListener restores it.
        if (mShengPinBuyTaoCanWindow != null && !mShengPinBuyTaoCanWindow.isShowing()) {
            backgroundAlpha(0.5f);
            mShengPinBuyTaoCanWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
        }
    }

    /**
     * 打开实物订单窗口
     */
    private void opeShiWuOrderWindow() {
        // Opening is delayed by 300 ms through the main handler.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (mShiWuPopWindow == null) {
                    mShiWuPopWindow = new ShengPinOrderDialog(getActivity(), mShengpinBaseInfo);
                    mShiWuPopWindow.init();
                    mShiWuPopWindow.setAnimStyle(R.style.Popupwindow);
                    mShiWuPopWindow.setOnDismissListener(new DismissAlphaListener());
                }
                if (mShiWuPopWindow != null && !mShiWuPopWindow.isShowing()) {
                    backgroundAlpha(0.5f);
                    mShiWuPopWindow.showAtLocation(getActivity().getWindow().getDecorView(), Gravity.CENTER, 0, 0);
                }
            }
        }, 300);
    }

    /**
     * 通过主线程Handler执行，delay大于0时延迟执行
     */
    private void runOnUiThread(Runnable runnable, int delay) {
        // Does nothing when mHandler is null, which is the case before onCreate has run.
        if (mHandler != null) {
            if (delay > 0) {
                mHandler.postDelayed(runnable, delay);
            } else {
                mHandler.post(runnable);
            }
        }
    }

    @Override
    public void show(HighLightView highLightView) {
        // HighLightDisplayer callback that shows a tip view handed over by a guide.
        highLightView.show();
    }

    /**
     * Shared by every popup here so that closing any of them brings the window back to full
     * opacity.
     */
    class DismissAlphaListener implements PopupWindow.OnDismissListener {

        @Override
        public void onDismiss() {
            backgroundAlpha(1.0f);
        }
    }

    /**
     * 设置添加屏幕的背景透明度
     *
     * @param bgAlpha 屏幕透明度0.0-1.0 1表示完全不透明
     */
    private void backgroundAlpha(float bgAlpha) {
        // FLAG_DIM_BEHIND is added each time; the visual level comes from lp.alpha, 0.5 while a
        // popup is open and 1.0 after it closes.
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        getWindow().setAttributes(lp);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
    }

    /**
     * Resets the bottom panel for one owned copy, or for the new-purchase slot when pin is null.
     * All three actions are hidden first and only the ones that apply are shown again.
     */
    private void updateBottomView(ShengPin pin) {
        View gongQingtoQiFuTai = mShengPinView.findViewById(R.id.cbg_sp_operation_item_gongfengto_qifutai_btn);
        View jiXuDaoJia = mShengPinView.findViewById(R.id.cbg_sp_operation_item_bottom_jixugoumai);
        View buyBtn = mShengPinView.findViewById(R.id.cbg_new_buy);

        gongQingtoQiFuTai.setVisibility(View.GONE);
        jiXuDaoJia.setVisibility(View.GONE);
        buyBtn.setVisibility(View.GONE);
        // The new-purchase slot clears the days label and shows only the buy button.
        if (pin == null) {
            mLeftGongQingDayTv.setText("");
            buyBtn.setVisibility(View.VISIBLE);
            return;
        }
        // An "expired" status shows the expired text with both the renew and buy actions.
        String userGoodstatus = pin.getUser_goods_status();
        //已经过期，且可以点击续费
        if (userGoodstatus != null && userGoodstatus.equals("expired")) {
            //续费
            mLeftGongQingDayTv.setText("已过期");
            jiXuDaoJia.setVisibility(View.VISIBLE);
            buyBtn.setVisibility(View.VISIBLE);
        } else {
            int expireTime = pin.getExpire_time(); // 得到的是秒
            long nowTime = System.currentTimeMillis() / 1000;
            String leftGongQingDay = getString(R.string.cbg_shengpin_left_day);

            // Time left is counted in whole days, e.g. 90000 s gives 1. A copy not marked expired
            // but with no time left is handled like an expired one.
            long leftDay = expireTime - nowTime;
            if (leftDay > 0) {
                leftDay = leftDay / DAY_STYLE;
                String s = String.format(leftGongQingDay, (int) leftDay);
                mLeftGongQingDayTv.setText(s);

                //是否显示去祈福台
                if (AccountManager.isQifutaiEnabled && mUserShengPin != null && mShengpinBaseInfo != null) {
                    // The altar button needs the global flag plus both the user copy and the base
                    // info from the intent.
                    gongQingtoQiFuTai.setVisibility(View.VISIBLE);
                }
                buyBtn.setVisibility(View.VISIBLE);

            } else {
                //续费
                mLeftGongQingDayTv.setText("已过期");
                jiXuDaoJia.setVisibility(View.VISIBLE);
                buyBtn.setVisibility(View.VISIBLE);
            }
        }


        // Listeners are bound again on every call. The buy action first scrolls to the last item
        // when copies exist, then opens the package window.
        buyBtn.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                List<ShengPin> list = mShengPinFromWrappedList.getList();
                if (list != null && !list.isEmpty()) {
                    mShengPinView.scrollToLast();
                }
                openTaoCanChooseWindow();
            }
        });
        //已有圣品的续费
        jiXuDaoJia.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                openTaoCanChooseWindow();
            }
        });
        //去祈福台
        gongQingtoQiFuTai.setOnClickListener(new CancelConfirmDialog() {
            @Override
            protected void onSingleClick(View v) {
                if (mUserShengPin != null && mShengpinBaseInfo != null) {
                    AccountManager.getInstance(CbgShengPinActivity.this).getCallback();
                    ShengPinBaseInfo shengpinBaseInfo = mShengpinBaseInfo;
                    // 此处没有可用的处理对象，始终抛出空指针
                    throw null;
                }
            }
        });
    }


    /**
     * 重新获取用户圣品数据并刷新当前页
     */
    private void updatePayDataWishFixWishSuccess() {
        // Reloads all normal and expired user goods, saves each one to the database and redraws
        // the current item; the redraw in onFinish runs even after a failed request.
        String accessToken = AppPreferences.getAccessToken(this);
        ApiClient2.getInstance(getActivity()).getWishGoods(accessToken,
                "normal,expired", 0, 0, new ResponseCallback() {
                    @Override
                    public void onSuccess(HttpResponse<String> response) {
                        ParseResult res = ResponseParser.parse(response.getData());
                        if (res.isSuccess()) {
                            String result = res.getContent();
                            try {
                                JSONObject parentJSON = new JSONObject(result);
                                JSONArray array = parentJSON.optJSONArray("user_goods");
                                // Every field is copied into a fresh ShengPin, and saveUserGoods
                                // replaces the database copies that bindItemView and the wish
                                // popup read.
                                for (int index = 0; index < array.length(); index++) {
                                    ShengPin shengPin = new ShengPin();
                                    JSONObject json = array.getJSONObject(index);
                                    int user_shengpin_id = json.optInt("user_goods_id");
                                    int goods_id = json.optInt("goods_id");
                                    int expire_time = json.optInt("expire_time");
                                    String status = json.optString("user_goods_status");
                                    int user_wish_id = json.optInt("user_wish_id");
                                    String wish_type = json.optString("goods_wish_type");
                                    String wish_name = json.optString("wish_name");
                                    String wish_birthday_str = json.optString("wish_birthday_str");
                                    String wish_content = json.optString("wish_content");
                                    String wish_ext_name = json.optString("wish_ext_name");
                                    String wish_ext_birthday_str = json.optString("wish_ext_birthday_str");
                                    String wish_ext_birthday = json.optString("wish_ext_birthday");
                                    String wish_family_name = json.optString("wish_family_name");
                                    String wish_status = json.optString("wish_status");
                                    shengPin.setUser_goods_id(user_shengpin_id);
                                    shengPin.setGoods_id(goods_id);
                                    shengPin.setExpire_time(expire_time);
                                    shengPin.setUser_goods_status(status);
                                    shengPin.setUser_wish_id(user_wish_id);
                                    shengPin.setGoods_wish_type(wish_type);
                                    shengPin.setWish_name(wish_name);
                                    shengPin.setWish_birthday_str(wish_birthday_str);
                                    shengPin.setWish_content(wish_content);
                                    shengPin.setWish_ext_name(wish_ext_name);
                                    shengPin.setWish_ext_birthday_str(wish_ext_birthday_str);
                                    shengPin.setWish_ext_birthday(wish_ext_birthday);
                                    shengPin.setWish_family_name(wish_family_name);
                                    shengPin.setWish_status(wish_status);
                                    GoodsDatabase.getInstance(getActivity()).saveUserGoods(shengPin);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // The wrapped record is reread after saving so the strip sees any new or
                        // changed copies.
                        mShengPinFromWrappedList = GoodsDatabase.getInstance(getActivity()).getShengPinBaseInfo(mShengpinBaseInfo.getGoods_id());
                        if (mShengPinView != null) {
                            mShengPinView.refreshCurrentItem();
                        }
                    }
                });
    }


    /**
     * Public entry for forwarding a result into onActivityResult, with the same address, wish and
     * payment handling.
     */
    public void invoiceActivityResult(int requestCode, int resultCode, Intent data) {
        onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Runs after a successful payment report. It saves the fresh user goods like
     * updatePayDataWishFixWishSuccess and then rebuilds the strip and the bottom panel.
     */
    public void updateUserData() {
        String accessToken = AppPreferences.getAccessToken(this);
        ApiClient2.getInstance(getActivity()).getWishGoods(accessToken, "normal,expired", 0, 0, new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                ParseResult res = ResponseParser.parse(response.getData());
                if (res.isSuccess()) {
                    String result = res.getContent();
                    try {
                        JSONObject parentJSON = new JSONObject(result);
                        JSONArray array = parentJSON.optJSONArray("user_goods");
                        for (int index = 0; index < array.length(); index++) {
                            ShengPin shengPin = new ShengPin();
                            JSONObject json = array.getJSONObject(index);
                            int user_shengpin_id = json.optInt("user_goods_id");
                            int goods_id = json.optInt("goods_id");
                            int expire_time = json.optInt("expire_time");
                            String status = json.optString("user_goods_status");
                            int user_wish_id = json.optInt("user_wish_id");
                            String wish_type = json.optString("goods_wish_type");
                            String wish_name = json.optString("wish_name");
                            String wish_birthday_str = json.optString("wish_birthday_str");
                            String wish_content = json.optString("wish_content");
                            String wish_ext_name = json.optString("wish_ext_name");
                            String wish_ext_birthday_str = json.optString("wish_ext_birthday_str");
                            String wish_ext_birthday = json.optString("wish_ext_birthday");
                            String wish_family_name = json.optString("wish_family_name");
                            String wish_status = json.optString("wish_status");
                            shengPin.setUser_goods_id(user_shengpin_id);
                            shengPin.setGoods_id(goods_id);
                            shengPin.setExpire_time(expire_time);
                            shengPin.setUser_goods_status(status);
                            shengPin.setUser_wish_id(user_wish_id);
                            shengPin.setGoods_wish_type(wish_type);
                            shengPin.setWish_name(wish_name);
                            shengPin.setWish_birthday_str(wish_birthday_str);
                            shengPin.setWish_content(wish_content);
                            shengPin.setWish_ext_name(wish_ext_name);
                            shengPin.setWish_ext_birthday_str(wish_ext_birthday_str);
                            shengPin.setWish_ext_birthday(wish_ext_birthday);
                            shengPin.setWish_family_name(wish_family_name);
                            shengPin.setWish_status(wish_status);
                            GoodsDatabase.getInstance(getActivity()).saveUserGoods(shengPin);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
                mShengPinFromWrappedList = GoodsDatabase.getInstance(getActivity()).getShengPinBaseInfo(mShengpinBaseInfo.getGoods_id());
                // A new purchase (id 0) replays the entry animation. A renewal leaves the strip
                // where it is and clears the stored id.
                if (mHasPayUserGoodsId == 0) {
                    mShengPinView.startEnterAnimation();
                } else {
                    mHasPayUserGoodsId = 0;
                }
                if (mShengPinView != null) {
                    // Re-centres on the last bound position so the bottom buttons and day labels
                    // reflect the new expiry.
                    int position = currentUpdateViewPosition;
                    onCentreChanged(position);
                    mShengPinView.refreshCurrentItem();
                }
            }
        });
    }
}
