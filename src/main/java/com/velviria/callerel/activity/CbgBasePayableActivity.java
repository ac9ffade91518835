/*
 * Gives the selling screens one onCreate sequence and one pay call. onCreate runs super, then
 * requestTopView(false), then the subclass's initDatas. requestPay turns a goods and one of its
 * packages into PayIntentParams and starts MMCPayActivity for a result under PAY_REQUEST_CODE.
 */
package com.velviria.callerel.activity;

import android.content.Intent;
import android.os.Bundle;

import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinPayPoint;

import app.pay3.PayResultDispatcher;
import login.UserSession;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.model.ProductInfo;

/**
 * Base of the shop's screens that sell goods: reads the start data before the subclass sets its
 * views (the layout brings its own top bar), and opens the shop's pay page for a package; the pay
 * page answers with request code 2345, which PayResultDispatcher reads.
 */
public abstract class CbgBasePayableActivity extends BaseMMCFragmentActivity {

    public static final int PAY_REQUEST_CODE = 2345;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestTopView(false);
        // initDatas runs after super.onCreate, so the subclass may read getIntent and set its
        // content view there.
        initDatas();
    }

    public abstract void initDatas();

    /**
     * Pays for one package (pay point) of the goods, for the user's goods record userGoodsId; the
     * 30, 90 and 365 day packages are the shop's three products.
     */
    protected void requestPay(ShengPinBaseInfo goods, ShengPinPayPoint payPoint, int userGoodsId) {
        PayIntentParams params = new PayIntentParams();
        int day = payPoint.getExpire_day();
        // Maps the package length to a product slot: 30 days gives 0, 90 gives 1 and 365 gives 2.
        // Any other length, such as 7, gives -1 and leaves productId and serverId unset.
        int index = day == 30 ? 0 : day == 90 ? 1 : day == 365 ? 2 : -1;
        if (index >= 0) {
            params.productId = PayResultDispatcher.productIds[index];
            params.serverId = PayResultDispatcher.productNames[index];
        }
        params.userId = UserSession.getInstance().getUserId2();
        params.productName = goods.getGoods_name();
        params.orderTitle = goods.getGoods_name();
        // The user goods id travels as the order body; for example, 12 becomes "12".
        params.orderBody = String.valueOf(userGoodsId);
        params.price = payPoint.getPay_price();
        params.payModes = true;
        // Called after the other fields are set, since it takes the filled params as its input.
        params.serviceContent = ProductInfo.getServiceContent(params);
        Intent intent = new Intent(this, MMCPayActivity.class);
        intent.putExtra("com_velviria_pay_intent_params", params);
        startActivityForResult(intent, PAY_REQUEST_CODE);
    }
}
