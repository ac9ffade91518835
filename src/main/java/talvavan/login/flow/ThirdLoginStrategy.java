package talvavan.login.flow;

import android.content.Context;

/**
 * 三方登录策略
 */
public interface ThirdLoginStrategy {
    /**
     * 登录谷歌
     *
     * @param context         上下文
     * @param completeListener 登录之后回调
     */
    void loginGoogle(Context context, LoginCompleteListener completeListener);

    /**
     * 登录Facebook
     *
     * @param context         上下文
     * @param completeListener 登录之后回调
     */
    void loginFacebook(Context context, LoginCompleteListener completeListener);

    /**
     * 登录微信
     *
     * @param context         上下文
     * @param completeListener 登录之后回调
     */
    void loginWeixin(Context context, LoginCompleteListener completeListener);

    /**
     * 登录微博
     *
     * @param context         上下文
     * @param completeListener 登录之后回调
     */
    void loginWeibo(Context context, LoginCompleteListener completeListener);

    /**
     * 登录QQ
     *
     * @param context         上下文
     * @param completeListener 登录之后回调
     */
    void loginQq(Context context, LoginCompleteListener completeListener);
}
