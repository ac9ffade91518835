/*
 * Starts a Huawei in-app purchase attempt by storing the order details and asking the IAP client
 * whether the purchase environment is ready. Failure and cancellation of that query come back to
 * this object, which maps them to localized messages. Those messages go to the PayFailCallback
 * given to startPay. One shared instance holds the state, so each startPay call replaces the
 * activity, order details and callback of the previous one.
 */
package pay.huawei;

import android.app.Activity;

import com.huawei.hmf.tasks.OnCanceledListener;
import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.support.api.client.Status;
import com.talvavan.pay.R;

public class HuaweiPayClient implements OnFailureListener, OnCanceledListener {

    private final String tag = "hmsPay";

    private Activity activity;

    private int payType;

    private String productId;

    private String orderId;

    private String paymentId;

    private String channelId;

    private PayFailCallback callback;

    /**
     * The instance is created once, when this holder class is first used by getInstance.
     */
    private static final class SingletonHolder {
        private static final HuaweiPayClient instance = new HuaweiPayClient();

        static HuaweiPayClient getInstance() {
            return instance;
        }
    }

    public static HuaweiPayClient getInstance() {
        return SingletonHolder.getInstance();
    }

    private void queryEnvReady() {
        //传入应用上下文，初始化IapClient对象
        Task<IsEnvReadyResult> task = Iap.getIapClient(activity).isEnvReady();
        //监听接口返回
        task.addOnSuccessListener(activity, new OnSuccessListener<IsEnvReadyResult>() {
            @Override
            public void onSuccess(IsEnvReadyResult result) {
            }
        });
        // Failure and cancellation are handled by this client's own listener methods, registered
        // together with the activity.
        task.addOnFailureListener(activity, this);
        task.addOnCanceledListener(activity, this);
    }

    /**
     * Stores every argument before querying, because the failure and cancel handlers read the
     * activity and callback from these fields.
     */
    public void startPay(Activity activity, int payType, String productId, String orderId, String channelId, String paymentId, PayFailCallback callback) {
        this.activity = activity;
        this.payType = payType;
        this.productId = productId;
        this.orderId = orderId;
        this.paymentId = paymentId;
        this.channelId = channelId;
        this.callback = callback;
        this.queryEnvReady();
    }

    @Override
    public void onFailure(Exception e) {
        if (e instanceof IapApiException) {
            Status status = ((IapApiException) e).getStatus();
            // Only the not-logged-in status gets its own message; any other status code, or any
            // non-IAP exception, falls through to the environment error.
            if (status.getStatusCode() == OrderStatusCode.ORDER_HWID_NOT_LOGIN) {
                //用户未登录
                if (callback != null) {
                    callback.onFail(activity.getString(R.string.hms_login_error));
                }

            } else {
                //其他外部错误
                if (callback != null) {
                    callback.onFail(activity.getString(R.string.hms_environment_error));
                }
            }
        } else {
            //其他外部错误
            if (callback != null) {
                callback.onFail(activity.getString(R.string.hms_environment_error));
            }
        }
    }

    @Override
    public void onCanceled() {
        if (callback != null) {
            callback.onFail(activity.getString(R.string.hms_canceled));
        }
    }

    private HuaweiPayClient() {
    }
}
