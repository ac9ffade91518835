package oms.mmc.fu;

import android.os.Bundle;

import oms.mmc.fu.module.order.FuOrderHelper;
import oms.mmc.fu.module.order.FuOrderPayment;
import oms.mmc.fu.module.order.PaymentParams;
import oms.mmc.fu.module.order.PaymentParams.PayType;
import oms.mmc.pay.PayCallback;

/**
 * Base of the ling fu screens that take payment: a request names the step (qing, kaiguang,
 * jiachi), the screen fills in the fu through onRequestPayParams, and FuOrderPayment sends the
 * order to the payment page. A paid result comes back through onPaySuccessed.
 */
public abstract class FyBasePayableActivity extends FyBaseActivity {

    /** A free launch: the step of value mFreeType is free with prize mPrizeId. */
    protected int mFreeType;
    protected String mFreeMark;
    protected long mUserId;
    protected String mPrizeId;
    protected boolean shouldFree;

    private FuOrderPayment payment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        payment = new FuOrderPayment(this, new PayCallback() {
            @Override
            public void onStart() {
            }

            @Override
            public void onSuccess(String data) {
                onPaySuccessed(data);
            }

            @Override
            public void onFailure(String data, String errorCode) {
            }

            @Override
            public void onCancel(String data) {
            }
        });
    }

    protected PaymentParams onRequestPayParams(PaymentParams params) {
        return params;
    }

    protected void requestPay(PayType type) {
        startPay(type, false);
    }

    /** Asks for the step on a fu marked free. */
    protected void requestFreePay(PayType type) {
        startPay(type, true);
    }

    private void startPay(PayType type, boolean free) {
        PaymentParams params = new PaymentParams();
        params.type = type;
        params.prizeId = mPrizeId;
        params.freeType = mFreeType;
        params = onRequestPayParams(params);
        if (params == null || params.fu == null) {
            return;
        }
        if (free) {
            params.fu.setFree();
        }
        params.id = params.fu.getFuId();
        params.price = FuOrderHelper.getPrice(params.fu.getType(), params.fu.getId(), type, true);
        payment.startPay(params, this);
    }

    protected void onPaySuccessed(String serverId) {
    }

    @Override
    protected void onDestroy() {
        payment.release();
        super.onDestroy();
    }
}
