// Stand-in for Huawei IAP's IsEnvReadyResult: the answer when the IAP environment is ready,
// which it never is here.
package com.huawei.hms.iap.entity;

public class IsEnvReadyResult {
    private IsEnvReadyResult() {
    }
}
