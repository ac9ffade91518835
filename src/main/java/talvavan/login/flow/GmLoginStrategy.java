/*
 * Login strategy that starts the Google and Facebook helpers, and for WeChat, Weibo and QQ only
 * shows a toast saying the option isn't offered in this build.
 */
package talvavan.login.flow;

import android.app.Activity;
import android.content.Context;

import com.talvavan.pay.ToastUtils;

/**
 * GM版本登录策略
 * 支持Google和Facebook登录，其他三方登录提示不支持
 */
public class GmLoginStrategy implements ThirdLoginStrategy {
    @Override
    public void loginGoogle(Context context, LoginCompleteListener completeListener) {
        // init must come before login so the helper has a client and listener; context must be an
        // Activity, or the cast throws ClassCastException.
        GoogleLoginHelper.getInstance().init(context, completeListener);
        GoogleLoginHelper.getInstance().login((Activity) context);
    }

    @Override
    public void loginFacebook(Context context, LoginCompleteListener completeListener) {
        FacebookLoginHelper.getInstance().init(context, completeListener);
        FacebookLoginHelper.getInstance().login((Activity) context);
    }

    @Override
    public void loginWeixin(Context context, LoginCompleteListener completeListener) {
        // The listener is never called for these options, so callers get no result.
        ToastUtils.showToast(context, "GM版本不提供微信登录");
    }

    @Override
    public void loginWeibo(Context context, LoginCompleteListener completeListener) {
        ToastUtils.showToast(context, "GM版本不提供微博登录");
    }

    @Override
    public void loginQq(Context context, LoginCompleteListener completeListener) {
        ToastUtils.showToast(context, "GM版本不提供QQ登录");
    }
}
