// Stand-in for Huawei IAP's Iap and its IapClient: no HUAWEI ID is signed in here, so the
// environment check fails with ORDER_HWID_NOT_LOGIN and no payment can start.
package com.huawei.hms.iap;

import android.app.Activity;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.IsEnvReadyResult;
import com.huawei.hms.iap.entity.OrderStatusCode;
import com.huawei.hms.support.api.client.Status;

public final class Iap {

    private Iap() {
    }

    public static IapClient getIapClient(Activity activity) {
        return new IapClient();
    }

    public static final class IapClient {
        private IapClient() {
        }

        public Task<IsEnvReadyResult> isEnvReady() {
            return Task.failed(new IapApiException(new Status(OrderStatusCode.ORDER_HWID_NOT_LOGIN)));
        }
    }
}
