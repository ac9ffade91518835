// Stand-in for the one-tap login library over the ShanYan SDK (a sign-in service, not rebuilt): no
// carrier answers, so every login fails and nobody is signed in.
package oms.mmc.shanyan;

import android.app.Activity;

import com.chuanglan.shanyan_sdk.listener.ShanYanCustomInterface;

public class ShanYanLogin {

    private static final ShanYanLogin INSTANCE = new ShanYanLogin();

    public static ShanYanLogin getInstance() {
        return INSTANCE;
    }

    public void setOtherLoginClickListener(ShanYanCustomInterface listener) {
    }

    public void login(Activity activity, OnLoginCallback callback) {
        callback.onFailure(1023, "one-tap login unavailable");
    }

    public interface OnLoginCallback {
        void onGetTokenSuccess(String operatorType, String accessCode, String userInfo);

        void onFailure(int code, String message);

        void onGetPhoneNumberSuccess(String phoneNum, String operatorType);

        void onGetPhoneNumberFailure(int code, String message);

        void onReceiveVerifyResult(boolean result);

        void onStartLoginAuth(String authName);

        void onFinishedGetUserPhone(int code, String msg, String token);

        void onBackPressedListener();

        void onClickLogin();
    }
}
