package app.agreement;

import android.app.Activity;
import android.content.Context;

import com.velviria.almanac.utils.Utils;

import login.ExtendedLoginApi;

import app.navigation.AppNavigator;

import oms.mmc.util.AppInfoUtils;

/**
 * Agreement is always enabled and visible, yet never reported as checked or needed, and auto-login
 * is always off.
 */
public class AgreementConfig extends ExtendedLoginApi {
    @Override
    public boolean isAgreementChecked(Context context) {
        return false;
    }

    @Override
    public String getAppId() {
        return "10207";
    }

    @Override
    public void setAgreed(Context context, boolean agreed) {
        super.setAgreed(context, agreed);
    }

    @Override
    public boolean isAutoLogin(Context context) {
        return false;
    }

    @Override
    public boolean isAgreementEnabled(Context context) {
        return true;
    }

    @Override
    public void openAgreement(Activity activity, int position) {
        // The app name comes from the application context rather than the passed activity and is
        // appended to the URL as is.
        String appName = AppInfoUtils.getAppName(Utils.getContext());
        // Position 1 opens the service page and 2 the agreement detail page; any other position
        // does nothing.
        switch (position) {
            case 1:
                AppNavigator.openWebUrl("https://protocol.example/legal/serve.html?app_name="+appName);
                break;
            case 2:
                AppNavigator.openWebUrl("https://protocol.example/legal/agreementdetail.html?app_name="+appName+"&company=示例公司");
                break;
        }
    }

    @Override
    public void clearAgreement(Context context) {
        super.clearAgreement(context);
    }

    @Override
    public boolean isAgreementVisible(Context context) {
        return true;
    }

    @Override
    public String getAgreementTitle(Context context) {
        return "";
    }

    @Override
    public void resetAgreement(Context context) {
        // Goes through the overridable clearAgreement, so a subclass override of it also applies
        // on reset.
        clearAgreement(context);
    }

    @Override
    public void setAgreementText(Context context, String text) {

    }

    @Override
    public boolean isAgreementNeeded(Context context) {
        return false;
    }

    @Override
    public void onAgreementShown(Context context) {

    }
}
