/*
 * Starts a purchase for the person whose chart is being paid for, and turns the outcome into the
 * base helper's notifyPay calls. onActivityCreate must run first, because it creates the
 * MMCPayController that handleActivityResult and onActivityDestroy use. It also sets the
 * controller's static flow to BRARATRA. startPurchase converts the service content JSON into a
 * RecordModel and wraps it, together with the product list, in PayParams. It then hands these to
 * the PaymentClient singleton, whose PayCallback reports cancel, failure or success back through
 * this presenter.
 */
package app.fortune;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.widget.Toast;

import androidx.fragment.app.FragmentActivity;

import talvavan.login.flow.CommonUtils;

import com.android.billingclient.api.Purchase;
import com.talvavan.pay.bean.GmProductDetails;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.model.PayParams;
import com.talvavan.pay.model.RecordModel;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.pay.bean.UserPayBean;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.pay.MMCPayController;
import oms.mmc.user.PersonMap;

import braratra.GoogleBillingHelper;
import braratra.PayCallback;
import braratra.PaymentClient;

import analytics.PurchaseTracker;

import app.pay.BaZiPayHelper;

public class PayPresenter extends BaZiPayHelper {

    private MMCPayController payController;

    @Override
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        payController.onUnionPayResult(requestCode, resultCode, data);
    }

    @Override
    public void startPurchase(String productType, MMCPayController.ServiceContent serviceContent, List<PayParams.Products> products) {
        if (serviceContent != null) {
            String json = serviceContent.getContent();
            if (!TextUtils.isEmpty(json)) {
                UserPayBean userPayBean = GsonUtils.getGson().fromJson(json, UserPayBean.class);
                if (userPayBean != null) {
                    RecordModel recordModel = new RecordModel();
                    recordModel.setName(userPayBean.getName());
                    // Gender 1 means male; any other value is stored as not male.
                    recordModel.setMale(userPayBean.getGender() == 1);
                    recordModel.setBirthday(userPayBean.getDate());
                    PersonMap currentPerson = PayManager.getCurrentPerson(getContext());
                    // The calendar type comes from the stored current person, not from the bean:
                    // type 1 gives "lunar" and anything else gives "solar".
                    if (currentPerson.getType() == 1) {
                        recordModel.setCalendarType("lunar");
                    } else {
                        recordModel.setCalendarType("solar");
                    }
                    // defaultHour is the negation of the person's unknown-hour flag, so a person
                    // without that flag gives true.
                    recordModel.setDefaultHour(!currentPerson.getBoolean("key_person_unknown_hourofbirthday", false));
                    recordModel.setTimezone(CommonUtils.getTimezoneOffsetHours());

                    if (products != null && products.size() > 0) {
                        PayParams payParams = PayParams.genPayParams(getContext(), "10207", "bazi", "contact", recordModel, products);

                        PaymentClient client = PaymentClient.getInstance();
                        FragmentActivity activity = (FragmentActivity) getActivity();
                        PayCallback payCallback = new PayCallback() {
                            @Override
                            public void onCancel() {

                                notifyPayCancel();
                            }

                            @Override
                            public void onFail(String s) {
                                // The toast needs an attached activity, but notifyPayFailure is
                                // called either way.
                                if (getActivity() != null) {
                                    Toast.makeText(getContext(), s, Toast.LENGTH_SHORT).show();
                                }
                                notifyPayFailure();
                            }

                            @Override
                            public void onSuccess(String orderId, Purchase purchase, GmProductDetails gmProductDetails) {

                                // If the activity is already gone, the success is neither shown
                                // nor passed to notifyPaySuccess, and no purchase is logged.
                                if (getActivity() != null) {
                                    Toast.makeText(getContext(), getActivity().getString(R.string.tip_pay_success) + orderId, Toast.LENGTH_SHORT).show();

                                    notifyPaySuccess(orderId);

                                    if (gmProductDetails != null && purchase != null) {
                                        Pair<String, Long> gmPriceInfo = GoogleBillingHelper.getGmPriceInfo(gmProductDetails);
                                        // The Long price value is scaled down by one million, so
                                        // 6990000 becomes 6.99. Logging happens only when both the
                                        // product details and the purchase are present.
                                        float realPrice = gmPriceInfo.second / 1000000f;
                                        PurchaseTracker.logPurchase(realPrice,
                                                gmPriceInfo.first,
                                                orderId,
                                                purchase.b());
                                    }
                                }
                            }
                        };
                        client.pay(getActivity(), payParams, payCallback);
                    }
                }
            }
        }
    }

    @Override
    public void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);

        payController = new MMCPayController(getActivity(), this);
        MMCPayController.currentFlow = MMCPayController.MMCPayFlow.BRARATRA;
    }

    @Override
    public void onActivityDestroy() {
        // Relies on payController having been created in onActivityCreate.
        payController.stopWechatPay();
    }
}
