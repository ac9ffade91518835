/*
 * Supplies default LoginApi behaviour. Each open method builds an optional Bundle and shows a
 * login fragment through FragmentDisplayActivity, and the lifecycle hooks do nothing.
 * loginWithPassword sends the stored tokens to AuthApi.refreshToken, saves a parsed token in
 * UserSession, and only then reports to the callback. getOtherPacks merges the string-array pairs
 * found by queryOtherPacks into the shared otherPacks map. Interface methods this abstract class
 * does not implement are left to concrete subclasses.
 */
package login;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;

import androidx.collection.ArrayMap;
import androidx.collection.SimpleArrayMap;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.fragment.EmailForgetFragment;
import com.velviria.talvavan.login.fragment.ForgetFragment;
import com.velviria.talvavan.login.fragment.ImgCropFragment;
import com.velviria.talvavan.login.fragment.LoginFragment;
import com.velviria.talvavan.login.fragment.ModifiedFragment;
import com.velviria.talvavan.login.fragment.PhoneFragment;
import com.velviria.talvavan.login.fragment.ProfileFragment;
import com.velviria.talvavan.login.fragment.RegisterFragment;
import com.velviria.talvavan.login.http.AuthApi;
import com.velviria.talvavan.login.http.LoginHttpUtils;
import com.velviria.talvavan.login.http.TokenModel;
import com.velviria.almanac.base.activity.FragmentDisplayActivity;

import callback.ResponseCallback;
import services.AppServices;

import oms.mmc.util.BrowserUtil;

import org.json.JSONException;
import org.json.JSONObject;

import net.alvatec.HttpResponse;

/**
 * Base LoginApi that opens each login screen through FragmentDisplayActivity; subclasses supply the
 * methods left abstract.
 */
public abstract class DefaultLoginApi implements LoginApi {
    /**
     * Collects package-to-name pairs across getOtherPacks calls; entries are only added or
     * overwritten here, never removed.
     */
    protected ArrayMap<String, String> otherPacks = new ArrayMap<>();

    @Override
    public void onLoginPrepare(Context context) {
    }

    @Override
    public void onLoginFinish(Activity activity) {
    }

    @Override
    public void onLogout(Context context) {
    }

    @Override
    public void openRegister(Context context) {
        FragmentDisplayActivity.goDisplay(context, RegisterFragment.class, null);
    }

    @Override
    public void openLogin(Context context) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("display_fragment_is_login", true);
        FragmentDisplayActivity.goDisplay(context, LoginFragment.class, bundle);
    }

    @Override
    public void openModifyPassword(Context context) {
        FragmentDisplayActivity.goDisplay(context, ModifiedFragment.class, null);
    }

    @Override
    public void openForgetPassword(Context context) {
        FragmentDisplayActivity.goDisplay(context, ForgetFragment.class, null);
    }

    @Override
    public void openEmailForget(Context context) {
        FragmentDisplayActivity.goDisplay(context, EmailForgetFragment.class, null);
    }

    @Override
    public void openProfile(Context context, boolean writeProfile) {
        Bundle bundle = new Bundle();
        // writeProfile travels under the generic ext_data key, the same key openPhoneLogin uses
        // for its binding flag.
        bundle.putBoolean("ext_data", writeProfile);
        FragmentDisplayActivity.goDisplay(context, ProfileFragment.class, bundle);
    }

    @Override
    public void openOrders(Context context) {
        // The user module's provider opens its order list from initPlugin.
        AppServices.getInstance().getUserService().initPlugin(context);
    }

    @Override
    public void openPhoneLogin(Context context, boolean binding, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("ext_data", binding);
        // startActivityForResult needs an Activity; any other Context falls back to goDisplay,
        // where requestCode is unused and no result comes back.
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(FragmentDisplayActivity.getDisplayIntent(context, PhoneFragment.class, bundle), requestCode);
        } else {
            FragmentDisplayActivity.goDisplay(context, PhoneFragment.class, bundle);
        }
    }

    @Override
    public void loginWithPassword(final Context context, String accessToken, String refreshToken, final UserSession.LoginResultCallback loginResultCallback) {
        // The access and refresh tokens are passed on unchanged; a parsed token is saved before
        // the callback gets true.
        AuthApi.refreshToken(context, accessToken, refreshToken, new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> httpResponse) {
                // If isFinishing reports true, nothing is saved and the callback is never called,
                // unlike onError, which always reports false.
                if (!BrowserUtil.isFinishing(context)) {
                    try {
                        // The response body must be a JSON object with a string data field; the
                        // token JSON made from it is both parsed and stored unchanged.
                        String tokenJson = LoginHttpUtils.parseTokenJson(new JSONObject(httpResponse.getData()).getString("data"));
                        TokenModel tokenModel = LoginHttpUtils.parseToken(tokenJson);
                        // A null model means the token could not be parsed, so nothing is stored
                        // and the callback gets false.
                        if (tokenModel != null) {
                            UserSession.getInstance().saveToken(context, tokenJson, tokenModel);
                            if (loginResultCallback != null) {
                                loginResultCallback.onResult(true);
                            }
                        } else {
                            if (loginResultCallback != null) {
                                loginResultCallback.onResult(false);
                            }
                        }
                    } catch (JSONException e) {
                        // A body that is not a JSON object, or that lacks a string data field,
                        // lands here and reports false.
                        e.printStackTrace();
                        if (loginResultCallback != null) {
                            loginResultCallback.onResult(false);
                        }
                    }
                }
            }

            @Override
            public void onError(HttpResponse<String> httpResponse) {
                if (loginResultCallback != null) {
                    loginResultCallback.onResult(false);
                }
            }
        });
    }

    @Override
    public void openImageCrop(Activity activity, String uri, int requestCode) {
        Bundle bundle = new Bundle();
        bundle.putString("ext_uri", uri);
        // Unlike openPhoneLogin, this needs an Activity and always starts the crop screen for a
        // result.
        activity.startActivityForResult(FragmentDisplayActivity.getDisplayIntent(activity, ImgCropFragment.class, bundle), requestCode);
    }

    @Override
    public ArrayMap<String, String> getOtherPacks(Context context) {
        // The returned map is the shared field itself, so pairs from earlier calls stay in it
        // along with the new ones.
        this.otherPacks.putAll(queryOtherPacks(context));
        return this.otherPacks;
    }

    /**
     * Pairs each entry of talvavan_login_other_packs with the same-index entry of
     * talvavan_login_other_packs_name and skips the running app's own package. For example, packs
     * {a, b} with names {A, B} in package b give {a=A}. The names array must be at least as long
     * as the packs array, or the index goes out of bounds.
     */
    public SimpleArrayMap<String, String> queryOtherPacks(Context context) {
        SimpleArrayMap<String, String> simpleArrayMap = new ArrayMap<>();
        String packageName = context.getPackageName();
        Resources resources = context.getResources();
        String[] stringArray = resources.getStringArray(R.array.talvavan_login_other_packs);
        String[] stringArray2 = resources.getStringArray(R.array.talvavan_login_other_packs_name);
        for (int i = 0; i < stringArray.length; i++) {
            String pack = stringArray[i];
            String packName = stringArray2[i];
            if (!pack.equals(packageName)) {
                simpleArrayMap.put(pack, packName);
            }
        }
        return simpleArrayMap;
    }
}
