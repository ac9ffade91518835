/*
 * Lets the user pick a coupon for a pending payment. It reads pay parameters, currency and price
 * from its arguments. It then requests the user's coupons through PayHttpApi and shows them with
 * CouponAdapter, with loading and empty states handled by LoadStateView. Tapping a coupon checks
 * the minimum spend and computes the price after the coupon. The result then goes back to the
 * caller as the activity result, and the activity finishes. Pull-to-refresh asks again only when a
 * minute has passed since the last successful load. onDestroy cancels the requests tagged TAG.
 */
package com.talvavan.pay.coupon;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.talvavan.pay.LoadStateView;
import com.talvavan.pay.R;
import com.talvavan.pay.ResultCallback;
import com.talvavan.pay.ToastUtils;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.CouponModel;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.refresh.RefreshLayout;

import java.text.DecimalFormat;
import java.util.List;

import oms.mmc.app.fragment.BaseFragment;
import com.lzy.okgo.OkGo;

public class PayCouponFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Keys of the result extras; KEY_CURRENCY and KEY_PRICE are also read from the arguments.
     */
    public static final String KEY_MODEL = "KEY_MODEL";
    public static final String KEY_CURRENCY = "KEY_CURRENCY";
    public static final String KEY_PRICE = "KEY_PRICE";
    public static final String KEY_COUPON_ID = "KEY_COUPON_ID";
    public static final String KEY_COUPON_CODE = "KEY_COUPON_CODE";
    public static final String KEY_COUPON_TITLE = "KEY_COUPON_TITLE";

    protected static final String TAG = "PayCouponFragment";
    /**
     * Up to two decimals with trailing zeros dropped: 12.50 becomes "12.5" and 10.0 becomes "10".
     */
    protected DecimalFormat format = new DecimalFormat("0.##");

    /**
     * Price before any coupon; Bundle.getFloat yields 0 when the argument is missing.
     */
    protected Float proPrice = 0f;
    protected String currency;

    protected PayParams payParams; // 支付参数

    protected LoadStateView payCouponListWait;
    protected RefreshLayout payCouponListRefresh;
    protected ListView payCouponListView;

    protected CouponAdapter couponAdapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initParams();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.pay_coupon_fragment, container, false);
    }

    /**
     * Runs in onCreate, before views exist; a missing pay parameters object finishes the activity,
     * and the coupon list is then not requested.
     */
    protected void initParams() {
        Bundle bundle = getArguments();
        payParams = (PayParams) bundle.getSerializable("com_velviria_pay_intent_params");
        currency = bundle.getString(KEY_CURRENCY);
        proPrice = bundle.getFloat(KEY_PRICE);
        if (payParams == null) {
            getActivity().finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels OkGo requests registered under TAG, the tag handed to the coupon request, so no
        // result arrives after the fragment is destroyed.
        OkGo.getInstance().cancelTag(TAG);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // initView must run first because setStatus uses its views. The request starts before
        // initList creates couponAdapter, which its callback reads, so the response has to arrive
        // after initList.
        initView(view);
        getCouponList(false);
        initList();
    }

    protected void initView(View view) {
        payCouponListWait = view.findViewById(R.id.pay_coupon_list_wait);
        payCouponListWait.setEmptyContent(R.string.pay_coupon_none, R.drawable.pay_coupon_empty);
        payCouponListRefresh = view.findViewById(R.id.pay_coupon_list_refresh);
        payCouponListView = view.findViewById(R.id.pay_coupon_list_view);
    }

    protected void initList() {
        payCouponListRefresh.setOnRefreshListener(this);
        payCouponListRefresh.setColorSchemeColors(15080995, 12595200, 15224384, 16161176);
        couponAdapter = getCouponAdapter(format, currency);
        payCouponListView.setAdapter(couponAdapter);
        payCouponListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                CouponModel couponModel = couponAdapter.getItem(position);
                CouponModel.ScopeModel scope = couponModel.getScope();
                // A coupon whose minimum spend exceeds the price is refused with a toast. For
                // example, a minimum of 100 against a price of 80 shows currency and "100" and
                // returns nothing.
                if (scope.getAmount() > proPrice) {
                    String sprice = format.format(scope.getAmount());
                    String toast = getString(R.string.pay_coupon_check, currency, sprice);
                    ToastUtils.showToast(getActivity(), toast);
                    return;
                }
                String type = couponModel.getType();
                float tprice;
                if ("random".equals(type)) {
                    // This equals the price minus the smaller of save and maxSave, floored at 0.
                    // For example, price 50, save 30 and maxSave 20 give max(20, 30) = 30.
                    tprice = Math.max(0f, Math.max(proPrice - couponModel.getSave(), proPrice - couponModel.getMaxSave()));
                } else if ("discount".equals(type)) {
                    // The stored discount is a percentage: 85 becomes a factor of 0.85. The result
                    // is the higher of the discounted price and price minus maxSave. For example,
                    // price 100 and maxSave 10 give max(85, 90) = 90.
                    float discount = couponModel.getDiscount() == 0 ? 0 : couponModel.getDiscount() / 100f;
                    tprice = Math.max(proPrice * discount, proPrice - couponModel.getMaxSave());
                    // Positive results under one cent are raised to 0.01, while exactly 0 stays 0.
                    if (tprice > 0 && tprice < 0.01f) {
                        tprice = 0.01f;
                    }
                } else if ("save".equals(type)) {
                    tprice = Math.max(0f, Math.max(proPrice - couponModel.getSave(), proPrice - couponModel.getMaxSave()));
                } else {
                    // Unknown coupon types leave the price unchanged.
                    tprice = proPrice;
                }
                goback(scope.getCouponId(), couponModel.getCode(), couponModel.getName(), tprice, couponModel);
            }
        });
    }

    @Override
    public void onRefresh() {
        // lastreqtime starts at 0, so the first pull always requests; within 60 seconds of a
        // successful load the spinner is just stopped.
        if (System.currentTimeMillis() - lastreqtime > 60000) {
            payCouponListRefresh.setRefreshing(true);
            getCouponList(true);
        } else {
            payCouponListRefresh.setRefreshing(false);
        }
    }

    /**
     * 创建优惠券列表的适配器，子类可覆盖
     *
     * @param format   format
     * @param currency currency
     * @return CouponAdapter
     */
    protected CouponAdapter getCouponAdapter(DecimalFormat format, String currency) {
        return new CouponAdapter(format, currency);
    }

    /**
     * Updated only when a non-empty list arrives, so failed or empty responses do not start the
     * one-minute wait.
     */
    protected long lastreqtime = 0;

    protected void getCouponList(boolean isRefresh) {
        // Only the initial load and retries set state 1; refreshes rely on the swipe spinner
        // instead.
        if (!isRefresh) {
            setStatus(1);
        }
        // Without a user id no request is sent, and the state set above is left as is.
        if (payParams == null || payParams.getUserId() == null) {
            return;
        }
        String uid = payParams.getUserId();
        // A non-empty getLingjiUserId takes precedence over getUserId as the id sent.
        if (!TextUtils.isEmpty(payParams.getLingjiUserId())) {
            uid = payParams.getLingjiUserId();
        }
        // 获取优惠券列表
        PayHttpApi.fetchCouponsByExtend(getActivity(), TAG,
                uid, payParams.getCouponAppId(), payParams.getCouponRule(), payParams.getCouponExtend(), payParams.getCouponExtend2(), payParams.getAdhibitionId(),
                new ResultCallback<List<CouponModel>>() {
                    @Override
                    public void onResult(List<CouponModel> couponModels) {
                        payCouponListRefresh.setRefreshing(false);
                        // Null and empty results keep any coupons already shown. With none shown,
                        // null sets state 2 and then 3, while an empty list sets state 3.
                        if (couponModels == null) {
                            if (couponAdapter.getCount() > 0) {
                                return;
                            }
                            setStatus(2);
                            setStatus(3);
                        } else if (couponModels.isEmpty()) {
                            if (couponAdapter.getCount() > 0) {
                                return;
                            }
                            setStatus(3);
                        } else {
                            // Only a non-empty list records the time, sets state 4 and replaces
                            // the adapter contents.
                            lastreqtime = System.currentTimeMillis();
                            setStatus(4);
                            couponAdapter.setCoupons(couponModels);
                        }
                    }
                });
    }

    protected void setStatus(int status) {
        // The click listener retries through a non-refresh load, so state 1 is shown again.
        LoadStateView.applyState(payCouponListRefresh, payCouponListWait, status, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCouponList(false);
            }
        });
    }

    /**
     * Returns the coupon id, code, title, the price after the coupon under KEY_PRICE, and the
     * whole coupon as JSON. It sets RESULT_OK and finishes the hosting activity.
     */
    protected void goback(String cid, String code, String title, float price, CouponModel mcoupon) {
        Intent data = new Intent();
        data.putExtra(KEY_COUPON_ID, cid);
        data.putExtra(KEY_COUPON_CODE, code);
        data.putExtra(KEY_COUPON_TITLE, title);
        data.putExtra(KEY_PRICE, price);
        data.putExtra(KEY_MODEL, GsonUtils.toJson(mcoupon));
        getActivity().setResult(Activity.RESULT_OK, data);
        getActivity().finish();
    }
}
