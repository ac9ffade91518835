/*
 * Home screen fragment that shows goods categories in a three-column grid and the goods of the
 * selected category in a vertical list, both read from GoodsDatabase. onCreate asks
 * GoodsRepository to refresh types and goods and registers a login receiver. When the repository
 * reports completion, setDataToView builds the category adapter, and switchShenPinType swaps the
 * goods list between an out and an in animation. Once the view exists, it fetches coupons to fill
 * the top coupon banner and, for logged-in users, checks whether local goods need syncing to the
 * server. The static coupon fields hold the chosen coupon, its title text and its position index.
 */
package com.velviria.callerel.ui;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.reflect.TypeToken;
import com.talvavan.pay.PayHelper;
import com.talvavan.pay.http.HttpCallback;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.CouponModel;
import com.velviria.callerel.R;
import com.velviria.callerel.adapter.GoodsTypeRvAdapter;
import com.velviria.callerel.adapter.ShengPinBuyRVAdapter;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinType;
import com.velviria.callerel.view.CouponItemView;
import com.velviria.callerel.view.SpacesItemDecoration;

import java.util.ArrayList;
import java.util.List;

import animation.AnimationEndListener;

import app.callerel.core.AccountManager;
import app.callerel.core.ActivityNavigator;
import app.callerel.core.ApiClient2;
import app.callerel.core.AnalyticsEvents;
import app.callerel.core.AppPreferences;
import app.callerel.core.GoodsRepository;
import app.callerel.core.ReceiverRegistrar;
import core.ShengPinGrouper;
import app.callerel.core.StatsLogger;
import app.sdk.UmengAnalytics;

import callback.ResponseCallback;

import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.ViewUtils;
import oms.mmc.widget.BaseDialog;

import org.json.JSONException;
import org.json.JSONObject;

import net.alvatec.HttpResponse;
import net.ellazo.ParseResult;
import net.ellazo.ResponseParser;

import data.GoodsDatabase;

import com.lzy.okgo.OkGo;

/**
 * 首页-藏宝阁和我的宝物
 */
public class CbgHomeFragment extends BaseMMCFragment implements View.OnClickListener, GoodsRepository.DataLoadListener {

    /**
     * Set in onAttach when the context is an Activity, and again in onViewCreated if still null;
     * every repository and navigation call uses it.
     */
    protected Activity mActivity;
    protected Context mContext;
    protected LinearLayoutManager mLinearLayoutManager;
    protected RecyclerView mGoodTypeRv;
    protected TextView mTopRighit;
    protected TextView mTopTitle;
    protected PermissionsHelper mPermissionsUtils = new PermissionsHelper();
    protected AnimationSet mAnimationSetOut = null;
    protected AnimationSet mAnimationSetIn = null;
    protected GoodsTypeRvAdapter mAdapter;
    protected ShengPinBuyRVAdapter mShengPinBuyRVAdapter;
    protected RecyclerView mMGoodItemRv;
    /**
     * Argument key read in initView; a true value hides the back button.
     */
    public final static String IS_HIDE_BACK_BTN = "isHideBackBtn";
    protected LoginBroadCast mReceiver;
    protected IntroductionsDialog mIntroductionsDialog;
    /**
     * Goods id taken from the "ext_data_8" argument (default 0), passed to refreshGoods and to
     * fetchUserGoods after login.
     */
    protected int mGoodsId = 0;
    /**
     * Static, so it outlives this instance and can be read without it; set by getPrize, and
     * cleared by getPrize, onActivityResult and setHide.
     */
    public static CouponModel couponModel;
    private View view;
    /**
     * Banner title built in getPrize, e.g. name "开运券" with after-price "9.9" gives "开运券，券后9.9元";
     * reset to an empty string whenever the coupon is cleared.
     */
    public static String prizeTitle;
    /**
     * Set to 0, 1 or 2 when the chosen coupon's module code equals 0714001, 0714002 or 0714003;
     * any other code containing "0714" leaves the previous value, starting at 0.
     */
    public static int index;

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.cbg_fragment_home, container, false);
        return view;
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // onAttach normally fills both fields first; the null checks only fill what it left empty,
        // so initView and the sync check below have a context.
        super.onViewCreated(view, savedInstanceState);
        if (mActivity == null) {
            mActivity = getActivity();
        }
        if (mContext == null) {
            mContext = getContext();
        }
        // initView must run before checkShouldAsync, because the sync callbacks and getPrize use
        // mActivity and the stored root view.
        initView(view);
        checkShouldAsync();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // initDatas runs here, before the view exists, so setDataToView (triggered by
        // onDataLoadFinish) relies on the views from initView being ready when loading finishes.
        requestTopView(false);
        // mContext is already set here, because onAttach runs before onCreate in the fragment
        // lifecycle.
        AnalyticsEvents.reportTreasureHomeEnter(mContext);
        initDatas();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
        if (context instanceof Activity) {
            mActivity = (Activity) context;
        }
    }

    /**
     * Registers this fragment as the repository's load listener before starting the refreshes, so
     * onDataLoadFinish can reach it once loading ends.
     */
    protected void initDatas() {
        GoodsRepository repository = GoodsRepository.getInstance();
        repository.setDataLoadListener(this);
        repository.refreshGoodsTypes(mActivity);
        if (getArguments() != null) {
            // Without arguments mGoodsId stays 0 and that value is sent to refreshGoods.
            mGoodsId = getArguments().getInt("ext_data_8", 0);
        }
        repository.refreshGoods(mActivity, mGoodsId);
        mReceiver = new LoginBroadCast();
        // Registered through ReceiverRegistrar with mContext; onDestroy unregisters it from the
        // same mContext.
        ReceiverRegistrar.register(mContext, mReceiver);
    }


    protected void initView(View view) {
        ImageView backBtn = (ImageView) ViewUtils.findView(view, R.id.cbg_back_btn);
        backBtn.setOnClickListener(this);
        Bundle data = getArguments();
        if (data != null) {
            // Only applied when arguments exist; otherwise the button keeps its layout visibility.
            if (data.getBoolean(IS_HIDE_BACK_BTN)) {
                backBtn.setVisibility(View.GONE);
            } else {
                backBtn.setVisibility(View.VISIBLE);
            }
        }
        mGoodTypeRv = (RecyclerView) ViewUtils.findView(view, R.id.cbg_goods_type_rv);
        mMGoodItemRv = (RecyclerView) ViewUtils.findView(view, R.id.cbg_goods_base_rv);
        // The goods adapter is created here but attached to the RecyclerView only in
        // switchShenPinType, once a non-empty category has loaded.
        mShengPinBuyRVAdapter = new ShengPinBuyRVAdapter(mActivity);
        mMGoodItemRv.setItemAnimator(new DefaultItemAnimator());
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        mMGoodItemRv.setLayoutManager(mLinearLayoutManager);
        mTopRighit = (TextView) ViewUtils.findView(view, R.id.cbg_top_right);
        mTopTitle = (TextView) ViewUtils.findView(view, R.id.cbg_top_title);
        mTopTitle.setText(R.string.cbg_main_top_title_new);
        mTopRighit.setOnClickListener(this);
        mTopRighit.setText(R.string.cbg_main_my_treasure);
        // Category grid of three columns, with spacing from a dimension resource applied by
        // SpacesItemDecoration.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 3, GridLayoutManager.VERTICAL, false);
        mGoodTypeRv.setLayoutManager(gridLayoutManager);
        int space = getResources().getDimensionPixelSize(R.dimen.cbg_main_rv_itemspace);
        mGoodTypeRv.addItemDecoration(new SpacesItemDecoration(space));
        mGoodTypeRv.setItemAnimator(new DefaultItemAnimator());
        // The casts require the root element of both animation resources to be a set;
        // switchShenPinType plays the out set, then the in set.
        mAnimationSetIn = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.cbg_bottom_in);
        mAnimationSetOut = (AnimationSet) AnimationUtils.loadAnimation(mContext, R.anim.cbg_bottom_out);
        // Stored so getPrize's callback, onActivityResult and setHide can find the coupon banner
        // and the VIP area after this method returns.
        this.view = view;
        // Fires the coupon request now; its callback may show the banner later, after the checks
        // below.
        getPrize();
        RelativeLayout view2 = view.findViewById(R.id.vip_ad);
        // VIP users never see the discount area; others get an exposure event and click handlers
        // on its help icon and join button.
        if (AccountManager.getInstance(getActivity()).isVip()) {
            view2.setVisibility(View.GONE);
        } else {
            UmengAnalytics.onEventWithValue(getActivity(), "V10.0.0_vip_bottom", "显示：祈福开运全场7折");
            view2.setVisibility(View.VISIBLE);
            view.findViewById(R.id.iv_ask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    UmengAnalytics.onEventWithValue(getActivity(), "V10.0.0_vip_bottom", "点击问号：祈福开运全场7折");
                    AccountManager.getInstance(getActivity()).getCallback();
                    // 无可用的跳转处理
                    throw null;
                }
            });
            view.findViewById(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatsLogger.logStatistic(getContext(), "藏宝阁_底部VIP：v1024_cbg_vip");
                    UmengAnalytics.onEventWithValue(getActivity(), "V10.0.0_vip_bottom", "点击加入会员：祈福开运全场7折");
                    AccountManager.getInstance(getActivity()).getCallback();
                    // 无可用的跳转处理
                    throw null;
                }
            });
            // When shouldHideAd is true, setHide clears the coupon state and hides both the coupon
            // banner and the VIP area.
            if (AccountManager.getInstance(getActivity().getApplicationContext()).shouldHideAd()) {
                setHide();
            }
        }
    }

    /**
     * 自动同步用户数据
     */
    private void checkShouldAsync() {
        // Guests are skipped entirely; only a logged-in account asks the server whether unsynced
        // goods exist.
        boolean logined = AccountManager.getInstance(getMMCApplication()).isLogin();
        if (!logined) {
            return;
        }
        ApiClient2.getInstance(getMMCApplication()).unsyncGoods(new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                // The response can arrive after the screen closes; no dialog is built for a
                // finishing activity.
                if (BrowserUtil.isActivityFinishing(mActivity)) {
                    return;
                }
                final ParseResult result = ResponseParser.parse(response.getData());
                if (result.isSuccess()) {
                    String accessToken = AppPreferences.getAccessToken(mContext);
                    try {
                        JSONObject object = new JSONObject(result.getContent());
                        // optString returns an empty string when "result" is missing, so only an
                        // explicit "yes" leads to a dialog or a sync.
                        String resultState = object.optString("result");
                        // Without an access token and with server data present, a login prompt is
                        // shown; with a token, asyncData syncs directly.
                        if (accessToken.equals("")) {
                            if (resultState.equals("yes")) {
                                // 未登录，弹出同步对话框
                                final BaseDialog dialog = new BaseDialog(mActivity);
                                dialog.setContentView(R.layout.cbg_syncs_userdata_dialog);
                                // The prompt closes only through its buttons, not by touching
                                // outside it.
                                dialog.setCanceledOnTouchOutside(false);
                                Button btnLogin = (Button) dialog.findViewById(R.id.cbg_login_ok);
                                btnLogin.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                        AccountManager.getInstance(mContext).getCallback();
                                        // 无可用的跳转处理
                                        throw null;
                                    }
                                });
                                Button btnCancel = (Button) dialog.findViewById(R.id.cbg_login_cancel);
                                btnCancel.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        } else {
                            if (resultState.equals("yes")) {
                                // 有登录并且服务器有数据，则同步
                                asyncData();
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * Called after the check above and on every login broadcast; it does nothing without a
     * non-empty access token.
     */
    protected void asyncData() {
        String accessToken = AppPreferences.getAccessToken(mContext);
        if (!TextUtils.isEmpty(accessToken)) {
            ApiClient2.getInstance(mContext).syncGoods(new ResponseCallback() {
                @Override
                public void onError(HttpResponse<String> response) {
                    super.onError(response);
                }

                @Override
                public void onSuccess(HttpResponse<String> response) {
                    if (BrowserUtil.isActivityFinishing(mActivity)) {
                        return;
                    }
                    final ParseResult stringParseResult = ResponseParser.parse(response.getData());
                    if (stringParseResult.isSuccess()) {
                        try {
                            JSONObject object = new JSONObject(stringParseResult.getContent());
                            // optInt yields 0 when the key is absent, so the success toast appears
                            // only when at least one item was synced.
                            int syncItemsNum = object.optInt("sync_items_num");
                            if (syncItemsNum > 0) {
                                Toast.makeText(getMMCApplication(), R.string.cbg_asyc_success, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result carrying ext_flag=true clears the coupon (static fields and banner) and
        // rebuilds both lists from the database.
        if (data != null) {
            if (data.getBooleanExtra("ext_flag", false)) {
                couponModel = null;
                prizeTitle = "";
                view.findViewById(R.id.couponView).setVisibility(View.GONE);
                updateShengPin();
            }
        }

    }

    @Override
    public void onClick(View v) {
        // Dispatches the clicks this fragment registered itself for: the back button and the
        // top-right "my treasure" label.
        int id = v.getId();
        if (id == R.id.cbg_back_btn) {
            mActivity.onBackPressed();

        } else if (id == R.id.cbg_top_right) {
            StatsLogger.logStatistic(getContext(), "藏宝阁_我的：v1024_cbg_my");
            // 跳转我的宝物
            ActivityNavigator.startMyProducts(mContext);
            AnalyticsEvents.reportMyProductClick(mContext);
        }
    }

    /**
     * Copies the stored types into new objects whose id is the list index (0, 1, 2, ...), with
     * only index 0 selected. The click handler depends on this: it marks as selected the item
     * whose id equals the clicked position. With at least one type, the first one's goods are
     * shown at once; an empty type list leaves the goods list unchanged.
     */
    protected void setDataToView() {
        final List<ShengPinType> typeList = GoodsDatabase.getInstance(mContext).getGoodsTypes();
        final List<ShengPinType> goodsTypes = new ArrayList<>();
        for (int i = 0; i < typeList.size(); i++) {
            ShengPinType goodsType = new ShengPinType();
            goodsType.setGoodsType(typeList.get(i).getGoodsType());
            goodsType.setGoodsTypeName(typeList.get(i).getGoodsTypeName());
            goodsType.setId(i);
            if (i == 0) {
                goodsType.setSelected(true);
            } else {
                goodsType.setSelected(false);
            }
            goodsTypes.add(goodsType);
        }
        // A new adapter is created on every call, so each reload resets the selection to the first
        // category.
        mAdapter = new GoodsTypeRvAdapter(getActivity(), goodsTypes);
        mGoodTypeRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new GoodsTypeRvAdapter.GoodsTypeItemClickListener<ShengPinType>() {
            @Override
            public void onItemClick(View view, int position, ShengPinType data) {
                // 生品类型点击事件
                StatsLogger.logStatisticWithValue(getContext(), "藏宝阁分类选择：v1024_cbg_tab", data.getGoodsTypeName());
                for (ShengPinType goodsType : goodsTypes) {
                    if (goodsType.getId() == position) {
                        goodsType.setSelected(true);
                    } else {
                        goodsType.setSelected(false);
                    }
                }
                // 切换生品类型
                switchShenPinType(data.getGoodsType());
                AnalyticsEvents.reportHomeTopCategoryClick(mContext,data.getGoodsTypeName());
            }
        });
        if (goodsTypes.size() > 0) {
            switchShenPinType(goodsTypes.get(0).getGoodsType());
        }

        // Card, "恭请" button and image clicks are all logged; only a card click opens the product
        // detail screen.
        mShengPinBuyRVAdapter.setItemClickListener(new ShengPinBuyRVAdapter.OnShengPinClickListener() {
            @Override
            public void onItemClick(ShengPinBaseInfo shengpin) {
                // 只有卡片的点击事件
                StatsLogger.logStatisticWithValue(getContext(), "藏宝阁_卡_点击：v1024_cbg_card_click", shengpin.getGoods_name());
                ActivityNavigator.startProductDetail(mActivity, shengpin);
            }

            @Override
            public void onQingClick(ShengPinBaseInfo shengpin) {
                StatsLogger.logStatisticWithValue(getContext(), "藏宝阁_底部恭请_点击：cbg_bottom_tv_click", shengpin.getGoods_name());
            }

            @Override
            public void onBoxClick(ShengPinBaseInfo shengpin) {
                StatsLogger.logStatisticWithValue(getContext(), "藏宝阁_图_点击：cbg_img_click", shengpin.getGoods_name());
            }
        });
    }

    @Override
    public void onDataLoadFinish() {
        setDataToView();
    }

    /**
     * 切换生品类型
     *
     * @param goodsType
     */
    protected void switchShenPinType(final String goodsType) {
        // Read when switchShenPinType is called; the out animation's end listener replaces the
        // rows with this list. The in listener only calls its parent.
        final List<ShengPinBaseInfo> goods = GoodsDatabase.getInstance(mContext).getGoodsByType(goodsType);
        mAnimationSetIn.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
            }
        });
        mAnimationSetOut.setAnimationListener(new AnimationEndListener() {
            @Override
            public void onAnimationEnd(Animation animation) {
                super.onAnimationEnd(animation);
                // Only a non-empty list replaces the rows and starts the in animation.
                if (goods != null && goods.size() != 0) {
                    // Pads the list to a multiple of three by adding the same empty
                    // ShengPinBaseInfo: 7 items (remainder 1) get two, 8 items (remainder 2) get
                    // one, so both become 9 before grouping into rows.
                    if (goods.size() % 3 == 1) {
                        //如果有3n+1个，变成3（n+1）
                        ShengPinBaseInfo shengPinBaseInfo = new ShengPinBaseInfo();
                        goods.add(shengPinBaseInfo);
                        goods.add(shengPinBaseInfo);
                    } else if (goods.size() % 3 == 2) {
                        //如果有3n+2个，变成3（n+1）
                        ShengPinBaseInfo shengPinBaseInfo = new ShengPinBaseInfo();
                        goods.add(shengPinBaseInfo);
                    }
                    if (!goods.isEmpty()) {
                        List<List<ShengPinBaseInfo>> gridRowInfos = ShengPinGrouper.groupByRow(goods);
                        mShengPinBuyRVAdapter.setShengPinListData(gridRowInfos);
                        // The adapter is set again on each switch, so the RecyclerView rebinds the
                        // new rows.
                        mMGoodItemRv.setAdapter(mShengPinBuyRVAdapter);
                    }
                    mMGoodItemRv.startAnimation(mAnimationSetIn);
                }
            }
        });
        // Starting the out animation is what triggers the data swap; the listeners must be set
        // before this call.
        mMGoodItemRv.startAnimation(mAnimationSetOut);
    }

    /**
     * 更新生品数据，将藏宝阁商品列表显示在界面上
     */
    protected void updateShengPin() {
        setDataToView();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels pending OkGo requests tagged with this fragment.
        OkGo.getInstance().cancelTag(CbgHomeFragment.this);
        if (mReceiver != null) {
            // Uses mContext, the context the receiver was registered with in initDatas.
            mContext.unregisterReceiver(mReceiver);
        }
        // 关闭数据库
        GoodsDatabase.getInstance(getActivity()).close();
    }

    // -------------------------------------------------------------------------------------------------
    // -------------------------------------MMC回调-----------------------------------------------------
    // -------------------------------------------------------------------------------------------------


    public void onAttachedToWindow() {
        // Only on first install is the introductions dialog opened, on tab 0.
        if (AppPreferences.isFirstInstall(mContext)) {
            //如果是用户第一次使用，则自动打开
            openIntroductionsDialog(mActivity, 0);
        }
    }

    /**
     * 打开功能介绍大图的对话框
     *
     * @param activity
     * @param selectTab
     */
    protected void openIntroductionsDialog(final Activity activity, int selectTab) {
        // The dialog is created and configured once, then reused; later calls only show it if it
        // is not already showing.
        if (mIntroductionsDialog == null) {
            mIntroductionsDialog = new IntroductionsDialog(activity, selectTab, true);
            Display display = activity.getWindowManager().getDefaultDisplay();
            Window dialogWindow = mIntroductionsDialog.getWindow();
            if (dialogWindow == null) {
                return;
            }
            WindowManager.LayoutParams p = dialogWindow.getAttributes();
            // Widens the dialog to the display width; the dialog cannot be cancelled by back or by
            // an outside touch.
            p.width = display.getWidth(); // 宽度设置为屏幕
            mIntroductionsDialog.getWindow().setAttributes(p);
            mIntroductionsDialog.setCancelable(false);
            mIntroductionsDialog.setCanceledOnTouchOutside(false);
        }
        if (mIntroductionsDialog != null && !mIntroductionsDialog.isShowing()) {
            mIntroductionsDialog.show();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards results to PermissionsHelper, which handles any permission requests made
        // through it.
        mPermissionsUtils.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    // -------------------------------------------------------------------------------------------------
    // -------------------------------------内部类-----------------------------------------------------
    // -------------------------------------------------------------------------------------------------

    /**
     * 登录成功之后接收的广播
     */
    public class LoginBroadCast extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // After a login broadcast, refreshes this user's goods for mGoodsId, logs the event,
            // then tries to sync local goods.
            GoodsRepository.getInstance().fetchUserGoods(mActivity, mGoodsId, false);
            AnalyticsEvents.reportLoginClick(mContext, "登录成功");
            asyncData();
        }
    }

    public void onShengPinDataChanged() {
        updateShengPin();
    }

    public class TurnToQiFuTaiBroadCast extends BroadcastReceiver {
        CbgHomeFragment fragment;

        @Override
        public void onReceive(Context context, Intent data) {
            fragment.mActivity.finish();
        }
    }


    /**
     * Requires a user token; without one, the banner keeps its layout state and the static coupon
     * fields are left as they are.
     */
    private void getPrize() {
        String userToken = AccountManager.getInstance(getActivity()).getUserToken();
        if (TextUtils.isEmpty(userToken)) {
            return;
        }
        // Requests this user's coupons, with the response parsed into a List of CouponModel
        // through the TypeToken.
        PayHttpApi.<List<CouponModel>>buildCouponsRequest(getActivity(), "", userToken, "4", "", "", "").execute(new HttpCallback<List<CouponModel>>(new TypeToken<List<CouponModel>>() {
        }.getType()) {
            @Override
            public void onError(HttpResponse<List<CouponModel>> response) {
            }

            @Override
            public void onSuccess(HttpResponse<List<CouponModel>> response) {
                // Skips updating views when the activity is no longer valid.
                if (PayHelper.isContextInvalid(getActivity())) {
                    return;
                }
                CouponItemView couponView = CbgHomeFragment.this.view.findViewById(R.id.couponView);
                // An empty list clears the static coupon state and hides the banner.
                if (response.getData().size() == 0) {
                    couponModel = null;
                    prizeTitle = "";
                    couponView.setVisibility(View.GONE);
                    return;
                }
                // Scans coupons in order; the first whose first module scope code contains "0714"
                // is stored, shown, given its index and title, and ends the loop. Each coupon that
                // does not match clears the state, so with no match the banner ends hidden.
                for (int i = 0; i < response.getData().size(); i++) {
                    try {
                        if (response.getData().get(i).getModuleScopes().get(0).getModuleCode().contains("0714")) {
                            couponModel = response.getData().get(i);
                            couponView.setVisibility(View.VISIBLE);
                            couponView.bindCoupon(getActivity(), response.getData().get(i), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // A tap on the banner refreshes the goods for goods id 23 and
                                    // logs a click event.
                                    GoodsRepository.getInstance().refreshGoods(mActivity, 23);
                                    UmengAnalytics.onEventWithValue(getActivity(), "V999_kaiyungedingbu_click", "V999_开运阁外部顶部优惠券_点击");
                                }
                            });
                            if (response.getData().get(i).getModuleScopes().get(0).getModuleCode().equals("0714001")) {
                                index = 0;
                            } else if (response.getData().get(i).getModuleScopes().get(0).getModuleCode().equals("0714002")) {
                                index = 1;
                            } else if (response.getData().get(i).getModuleScopes().get(0).getModuleCode().equals("0714003")) {
                                index = 2;
                            }
                            // Without an after-price, the title is just the coupon name; otherwise
                            // the price suffix shown above is appended.
                            if (TextUtils.isEmpty(response.getData().get(i).getExtend().getAfterPrice())) {
                                prizeTitle = response.getData().get(i).getName();
                            } else {
                                prizeTitle = response.getData().get(i).getName() + "，券后" + response.getData().get(i).getExtend().getAfterPrice() + "元";
                            }
                            return;
                        } else {
                            couponModel = null;
                            prizeTitle = "";
                            couponView.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        couponModel = null;
                        prizeTitle = "";
                        couponView.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    /**
     * Also called from initView when shouldHideAd is true; it clears the static coupon fields and
     * hides the coupon banner and the VIP area.
     */
    public void setHide() {
        couponModel = null;
        prizeTitle = "";
        view.findViewById(R.id.couponView).setVisibility(View.GONE);
        view.findViewById(R.id.vip_ad).setVisibility(View.GONE);
    }
}
