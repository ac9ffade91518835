/*
 * Popup for choosing one pay point (a duration with a price) or the separate priced option in
 * priceText, then handing the choice to a listener when buy is clicked. The constructor must run
 * initPrices before initViews. initPrices labels and numbers the points, preselects the first and,
 * for logged-in users, starts a shop-info request whose reply writes the price into priceText.
 * initViews binds the views and the adapter over the same point objects. selectedPoint carries the
 * choice: an item click sets it, a priceText click clears it, and buy sends it to payListener or,
 * when it is null, calls dialogListener.
 */
package popup;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.callerel.R;
import com.velviria.callerel.adapter.GoodsChoseTaoCanAdapter;
import com.velviria.callerel.model.bean.ShengPinPayPoint;
import com.velviria.callerel.ui.CbgHomeFragment;
import com.velviria.callerel.widget.BasePopWindow;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

import app.callerel.core.AccountManager;
import app.callerel.core.AnalyticsEvents;
import app.callerel.core.ApiClient2;
import app.callerel.core.StatsLogger;
import callback.ResponseCallback;
import net.alvatec.HttpResponse;
import com.lzy.okgo.request.base.Request;
import net.ellazo.ParseResult;
import net.ellazo.ResponseParser;

public class TaoCanPopWindow extends BasePopWindow implements View.OnClickListener {

    private Activity activity;
    private ImageView closeBtn;
    private TextView priceText;
    private Button buyBtn;
    public OnPayListener payListener;
    public OnShowDialogListener dialogListener;

    /**
     * Shared with the adapter through adapterPoints; initPrices and the priceText click rewrite
     * each point's id and selected flag in place.
     */
    private List<ShengPinPayPoint> points;
    /**
     * Null until a list item is clicked, and reset to null by a priceText click.
     */
    private ShengPinPayPoint selectedPoint;
    /**
     * Written only by the shop-info reply, and only once priceText exists.
     */
    private String priceString;
    private String[] priceTexts;
    private List<String> priceItems;
    private int payType;
    /**
     * Price from the reply's data object; optInt gives 0 when it is missing.
     */
    private int price;

    private List<ShengPinPayPoint> adapterPoints;

    private GoodsChoseTaoCanAdapter taoCanAdapter;
    private RecyclerView taoCanList;
    private RelativeLayout gongqingLayout;


    public TaoCanPopWindow(Activity activity, List<ShengPinPayPoint> points, int payType) {
        super(activity);
        this.activity = activity;
        this.points = points;
        this.payType = payType;

        initContentView(activity, R.layout.cbg_buy_taocan_select_popwindow);
        initPrices();
        initViews();
    }

    private void initPrices() {
        priceTexts = new String[points.size()];
        for (int i = 0; i < points.size(); i++) {
            ShengPinPayPoint payPoint = points.get(i);
            int day = payPoint.getExpire_day();
            String price = payPoint.getPay_price();
            // For expire_day 30 and pay_price "68" the label is "30天 (68元)".
            priceTexts[i] = day + "天" + " (" + price + "元)";
        }
        adapterPoints = new ArrayList<>();
        for (int i = 0; i < points.size(); i++) {
            // The id is set to the list index so onItemClick can match payPoint.id against the
            // clicked position; only index 0 starts selected.
            points.get(i).setId(i);
            if (i == 0) {
                points.get(i).setSelected(true);
            } else {
                points.get(i).setSelected(false);
            }
            adapterPoints.add(points.get(i));
        }


        priceItems = Arrays.asList(priceTexts);

        // Logged-out users get no request, so priceText stays empty.
        if (AccountManager.getInstance(activity).isLoggedIn()) {
            ApiClient2.getInstance(activity).getShopInfo(payType, new ResponseCallback() {

                @Override
                public void onStart(Request<String, ? extends Request> response) {
                    super.onStart(response);
                }

                @Override
                public void onSuccess(HttpResponse<String> response) {
                    final ParseResult r = ResponseParser.parse(response.getData());
                    // Only a successful parse updates the price; a JSONException is printed and
                    // leaves the text unchanged.
                    if (r.isSuccess()) {
                        JSONObject json = null;
                        try {
                            json = new JSONObject(r.getContent());
                            JSONObject data = json.getJSONObject("data");
                            price = data.optInt("price");

                            // priceText is assigned in initViews after this request starts, so an
                            // early reply updates only price and skips the text.
                            if (priceText != null) {
                                priceString = activity.getResources().getString(R.string.cbg_taocan_shengpin_shiwu_gongqing) +
                                        " (" + price + "元)";
                                priceText.setText(priceString);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onError(HttpResponse<String> response) {
                    super.onError(response);
                    onSuccess(response);
                }
            });
        }
    }

    private void initViews() {
        closeBtn = getContentView().findViewById(R.id.cbg_taocan_close_btn);
        closeBtn.setOnClickListener(this);
        priceText = (TextView) getContentView().findViewById(R.id.cbg_shengpin_shiwu_price_tv);
        priceText.setOnClickListener(this);
        // Shows a price only if the reply has already stored one; otherwise the later reply sets
        // the text directly.
        if (priceString != null && !priceString.equals("")) {
            priceText.setText(priceString);
        } else {
            priceText.setText("");
        }
        buyBtn = getContentView().findViewById(R.id.cbg_taocan_buy_btn);
        buyBtn.setOnClickListener(this);
        LayoutInflater.from(activity);
        gongqingLayout = getContentView().findViewById(R.id.gongqingdaojia_layout_1);
        // Shown only to logged-in users with a non-zero payType; the benefit check below can hide
        // it again, so that check must stay after this one.
        if (AccountManager.getInstance(activity).isLoggedIn() && payType != 0) {
            gongqingLayout.setVisibility(View.VISIBLE);
        } else {
            gongqingLayout.setVisibility(View.GONE);
        }
        taoCanList = (RecyclerView) getContentView().findViewById(R.id.cbg_taocan_choose_rv);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        taoCanList.setLayoutManager(linearLayoutManager);
        taoCanAdapter = new GoodsChoseTaoCanAdapter(activity);
        taoCanList.setAdapter(taoCanAdapter);

        if (!TextUtils.isEmpty(CbgHomeFragment.prizeTitle)) {
            // CbgHomeFragment.index must be a valid position in adapterPoints whenever a prize
            // title is set.
            adapterPoints.get(CbgHomeFragment.index).setPrizeTitle(CbgHomeFragment.prizeTitle);
        }
        taoCanAdapter.setClickData(adapterPoints);
        taoCanAdapter.setOnItemClickListener(new GoodsChoseTaoCanAdapter.GoodsChoseItemClickListener<ShengPinPayPoint>() {

            @Override
            public void onItemClick(View view, int pos, ShengPinPayPoint model) {
                // Selection is matched by id, which works because ids equal positions after
                // initPrices or a priceText click.
                for (ShengPinPayPoint payPoint : points) {
                    if (payPoint.id == pos) {
                        payPoint.isSelected = true;
                    } else {
                        payPoint.isSelected = false;
                    }
                }

                // Positions 0 to 2 each log a statistic and report a service selection; later
                // positions log nothing.
                if (pos == 0) {
                    StatsLogger.logStatistic(activity, "藏宝阁_卡_30天：v1024_cbg_card_detail_30");
                    AnalyticsEvents.reportDetailServiceSelect(activity, "30天");
                } else if (pos == 1) {
                    StatsLogger.logStatistic(activity, "藏宝阁_卡_90天：v1024_cbg_card_detail_90");
                    AnalyticsEvents.reportDetailServiceSelect(activity, "90天");
                } else if (pos == 2) {
                    StatsLogger.logStatistic(activity, "藏宝阁_卡_90天：v1024_cbg_card_detail_365");
                    AnalyticsEvents.reportDetailServiceSelect(activity, "365天");
                }
                selectedPoint = points.get(pos);
                // Restyles priceText to its normal look so that only the list item appears chosen.
                priceText.setTextColor(activity.getResources().getColor(R.color.cbg_buy_taocan_tv_bg_normal));
                priceText.setBackgroundResource(R.drawable.cbg_taocan_choose_bg_normal);
                priceText.setPadding(20, 10, 20, 10);
            }
        });
        // This only highlights a row in the adapter; selectedPoint stays null until a click, so
        // buying without a click goes to dialogListener.
        taoCanAdapter.setSeleted(CbgHomeFragment.index);

        RelativeLayout rl_vip = (RelativeLayout) getContentView().findViewById(R.id.rl_vip);
        // The membership banner is shown only when the user is neither VIP nor on trial.
        if (!AccountManager.getInstance(activity).isVip() && !AccountManager.getInstance(activity).isTrial()) {
            rl_vip.setVisibility(View.VISIBLE);
            getContentView().findViewById(R.id.tv_join).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatsLogger.logStatistic(activity, "藏宝阁_卡_VIP：v1024_cbg_card_detail_vip");
                    AccountManager.getInstance(activity).getCallback();
                    throw null;
                }
            });
            getContentView().findViewById(R.id.tv_ask).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AccountManager.getInstance(activity).getCallback();
                    throw null;
                }
            });

        } else {
            rl_vip.setVisibility(View.GONE);
        }
        if (AccountManager.getInstance(activity.getApplicationContext()).isBenefitActive()) {
            gongqingLayout.setVisibility(View.GONE);
        }

    }

    public void setPayListener(OnPayListener onPayListener) {
        payListener = onPayListener;
    }

    public void setDialogListener(OnShowDialogListener onShowDialogListener) {
        this.dialogListener = onShowDialogListener;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.cbg_taocan_close_btn) {
            AnalyticsEvents.reportDetailServiceSelect(activity, "关闭");
            dismiss();
        } else if (v.getId() == R.id.cbg_taocan_buy_btn) {
            StatsLogger.logStatistic(activity, "藏宝阁_卡_恭请：v1024_cbg_card_detail_gongqing2");
            AnalyticsEvents.reportDetailServiceSelect(activity, "立即恭请");
            // The matching listener must have been set through its setter before buy is clicked;
            // the popup dismisses in either case.
            if (selectedPoint != null) {
                payListener.goToPay(selectedPoint);
            } else {
                dialogListener.goToShowDialog();
            }
            TaoCanPopWindow.this.dismiss();
        } else if (v.getId() == R.id.cbg_shengpin_shiwu_price_tv) {
            AnalyticsEvents.reportDetailServiceSelect(activity, "恭请到家");
            // Rebuilds the adapter data with every point deselected and ids reset to positions,
            // then clears selectedPoint so buy takes the dialog path, and restyles priceText as
            // pressed.
            adapterPoints.clear();
            for (int i = 0; i < points.size(); i++) {
                points.get(i).setId(i);
                points.get(i).setSelected(false);
                adapterPoints.add(points.get(i));
            }
            taoCanAdapter.setClickData(adapterPoints);
            taoCanAdapter.notifyData();
            selectedPoint = null;
            priceText.setTextColor(activity.getResources().getColor(R.color.oms_mmc_white));
            priceText.setBackgroundResource(R.drawable.cbg_taocan_choose_bg_pressed);
            priceText.setPadding(20, 10, 20, 10);
        }

    }

    /**
     * Receives the chosen pay point when buy is clicked with an item selected.
     */
    public interface OnPayListener {
        void goToPay(ShengPinPayPoint payPoint);
    }

    /**
     * Called on buy when no pay point is selected.
     */
    public interface OnShowDialogListener {
        void goToShowDialog();
    }
}
