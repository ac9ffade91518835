/*
 * Presents an order form for one product in a popup, fetches the product's price and submits a
 * shop order. The constructor inflates the layout, starts the price request and then binds views
 * in initViews; a price response that arrives after that writes into goodPriceView. Callers push
 * the address parts and the numeric area in through the setters, and updateFullAddress shows the
 * joined parts in the area field. onClick handles the close, submit and area-picker taps. Submit
 * checks the form, posts the order and opens the returned URL in a browser on success. The popup
 * is dismissed when the request finishes, whatever the outcome.
 */
package com.velviria.callerel.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.lzy.okgo.model.HttpParams;
import com.velviria.callerel.R;
import com.velviria.callerel.activity.WebBrowserActivity;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.view.NumberPickerView;
import com.velviria.callerel.widget.BasePopWindow;

import callback.ResponseCallback;

import org.json.JSONException;
import org.json.JSONObject;

import net.alvatec.HttpResponse;

import net.ellazo.ParseResult;
import net.ellazo.ResponseParser;

import app.callerel.core.ActivityNavigator;
import app.callerel.core.AnalyticsEvents;
import app.callerel.core.ApiClient2;
import app.callerel.core.AppPreferences;

/**
 * 提交订单dialog.
 */
public class ShengPinOrderDialog extends BasePopWindow implements View.OnClickListener {
    private ImageView closeView;
    private TextView goodsNameView;
    private TextView goodPriceView;
    private String goodsName;
    /**
     * Price taken from the shop-info response; stays 0 until onSuccess parses one.
     */
    private int price;

    private NumberPickerView buyNumPicker;
    private EditText userNameEdit;
    private EditText userPhoneEdit;
    private EditText userAreaEdit;
    private EditText userAddressEdit;
    private Button commitButton;
    /**
     * Numeric area sent as the area request parameter; only setArea sets it, and it is separate
     * from the area text shown in userAreaEdit.
     */
    private int area;
    private Activity activity;

    private ShengPinBaseInfo shopInfo;
    private String country;
    private String province;
    private String city;
    private String district;
    private String fullAddress;


    public ShengPinOrderDialog(Activity activity, ShengPinBaseInfo shopInfo) {
        super(activity);
        this.activity = activity;
        this.shopInfo = shopInfo;
        initContentView(activity, R.layout.cbg_shengpin_order_dialog);
        loadPrice();
        initViews();
    }

    /**
     * get price info.
     */
    private void loadPrice() {
        // goodsName is read here, before initViews puts it on goodsNameView, so loadPrice has to
        // run before initViews in the constructor.
        goodsName = shopInfo.getGoods_name();
        ApiClient2.getInstance(activity).getShopInfo(shopInfo.getGoods_shop_id(), new ResponseCallback() {
            @Override
            public void onError(HttpResponse<String> response) {
                super.onError(response);
            }

            @Override
            public void onSuccess(HttpResponse<String> response) {
                ParseResult result = ResponseParser.parse(response.getData());
                if (result.isSuccess()) {
                    try {
                        JSONObject jo = new JSONObject(result.getContent());
                        JSONObject jo2 = jo.optJSONObject("data");
                        price = jo2.optInt("price");
                        // The view is bound only in initViews, so a response handled before that
                        // only stores the price in the field and does not display it.
                        if (goodPriceView != null) {
                            goodPriceView.setText("" + price);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                }
            }

            @Override
            public void onCacheSuccess(HttpResponse<String> response) {
                super.onCacheSuccess(response);
                // Cached responses go through the same parsing path, so a cached price fills the
                // view the same way a network one does.
                onSuccess(response);
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    private void initViews() {
        closeView = (ImageView)getContentView().findViewById(R.ViewIds.close);
        closeView.setOnClickListener(this);
        goodsNameView = (TextView)getContentView().findViewById(R.ViewIds.goods_name_tv);
        goodsNameView.setText(goodsName);
        // price is normally still 0 here because the request was only just started; in that case
        // the view is bound and left for onSuccess to fill.
        if (price == 0) {
            goodPriceView = (TextView)getContentView().findViewById(R.ViewIds.good_price_tv);
        } else {
            goodPriceView = (TextView)getContentView().findViewById(R.ViewIds.good_price_tv);
            goodPriceView.setText(price);
        }
        buyNumPicker = (NumberPickerView)getContentView().findViewById(R.ViewIds.good_buy_num_picker);
        // Caps the purchase quantity at 99.
        buyNumPicker.setMaxNum(99);
        userNameEdit = (EditText)getContentView().findViewById(R.ViewIds.user_name_tv);
        userPhoneEdit = (EditText)getContentView().findViewById(R.ViewIds.user_phone_tv);
        userAreaEdit = (EditText)getContentView().findViewById(R.ViewIds.user_area_edt);
        userAreaEdit.setOnClickListener(this);
        userAddressEdit = (EditText)getContentView().findViewById(R.ViewIds.user_adress_edt);
        userAddressEdit.setOnClickListener(this);
        commitButton = (Button)getContentView().findViewById(R.ViewIds.gongqingdaojia_order_commit_btn);
        commitButton.setOnClickListener(this);
    }

    public void setArea(int area) {
        this.area = area;
    }

    /**
     * auto fill the area view.
     */
    public void updateFullAddress() {
        // The four parts are joined with no separator, so parts A, B, C and D give ABCD; by Java
        // string concatenation any part still null appears as the text null.
        fullAddress = country + province + city + district;
        if (userAreaEdit != null) {
            userAreaEdit.setText(fullAddress);
        }
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    @Override
    public void onClick(View v) {
        int vId = v.getId();
        if (vId == R.ViewIds.close) {
            AnalyticsEvents.reportDetailDoajiaFillClick(activity, "\u5173\u95ed");
            dismiss();
        } else if (vId == R.ViewIds.gongqingdaojia_order_commit_btn) {
            AnalyticsEvents.reportDetailDoajiaFillClick(activity, "\u63d0\u4ea4\u8ba2\u5355");
            // Reads the current form values for the check and the request below.
            int buyNum = buyNumPicker.getNumText();
            String userName = userNameEdit.getText().toString().trim();
            String phone = userPhoneEdit.getText().toString().trim();
            String area = userAreaEdit.getText().toString().trim();
            String address = userAddressEdit.getText().toString().trim();
            // Any field that is blank after trimming, or a quantity of 0, stops the submission
            // with a toast.
            if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(phone) || TextUtils.isEmpty(area) || TextUtils.isEmpty(address)
                    || buyNum == 0) {
                Toast.makeText(activity, activity.getResources().getString(R.string.cbg_order_shiwu_tip), Toast.LENGTH_SHORT).show();
                return;
            }

            // The area text is only checked for emptiness above; the request sends the numeric
            // this.area and the four separate address parts instead.
            HttpParams params = new HttpParams();
            params.put("consignee", userName, new boolean[0]);
            params.put("phone", phone, new boolean[0]);
            params.put("shop_goods_id", shopInfo.getGoods_shop_id(), new boolean[0]);
            params.put("buy_number", buyNum, new boolean[0]);
            params.put("shop_order_channel", AppPreferences.getShopChannel(activity), new boolean[0]);
            params.put("address", address, new boolean[0]);
            params.put("area", this.area, new boolean[0]);
            params.put("country", country, new boolean[0]);
            params.put("province", province, new boolean[0]);
            params.put("city", city, new boolean[0]);
            params.put("district", district, new boolean[0]);
            ApiClient2.getInstance(activity).createShopOrder(params, new ResponseCallback() {
                @Override
                public void onError(HttpResponse<String> response) {
                    super.onError(response);
                    Toast.makeText(activity, activity.getResources().getString(R.string.cbg_network_err), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onSuccess(HttpResponse<String> response) {
                    ParseResult result = ResponseParser.parse(response.getData());
                    if (result.isSuccess()) {
                        try {
                            JSONObject jo = new JSONObject(result.getContent());
                            // getJSONObject throws if data is absent, and the catch absorbs it, so
                            // in that case no browser opens and nothing is shown.
                            JSONObject jo2 = jo.getJSONObject("data");
                            String addr = jo2.optString("url");
                            AnalyticsEvents.reportDetailDoajiaFillClick(activity, "\u63d0\u4ea4\u6210\u529f");
                            WebBrowserActivity.goBrowser(activity, addr, null, goodsName);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }

                    }
                }

                // onFinish dismisses the popup after both success and error, so a failed order
                // also closes the form.
                @Override
                public void onFinish() {
                    super.onFinish();
                    ShengPinOrderDialog.this.dismiss();
                }
            });


        } else if (vId == R.ViewIds.user_area_edt) {
            // Starts the area choice screen; this method does not read its result.
            ActivityNavigator.startAreaChoice(activity);
        }
    }


    public void setProvince(String province) {
        this.province = province;
    }
}
