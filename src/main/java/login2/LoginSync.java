/*
 * Copies a login from another installed app into the local UserSession. For each app id from the
 * LoginApi, it finds the provider with authority "<appId>.login.user.provider" and uses it only
 * when that provider's package carries the same signature as this app. It then reads the token and
 * the user-info strings through ContentResolver.getType. The first app whose two strings are both
 * present and parse ends the search: it is saved to the session, unless its user info marks a
 * third-party login.
 */
package login2;

import login.LoginApi;
import login.UserSession;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.net.Uri;
import android.text.TextUtils;

import androidx.collection.ArrayMap;

import com.velviria.talvavan.login.http.TalvavanUserInFo;
import com.velviria.talvavan.login.http.LoginHttpUtils;
import com.velviria.talvavan.login.http.TokenModel;

import java.util.Iterator;

public class LoginSync {

    /**
     * 要读取的appid 的token
     */
    public static String queryToken(Context context, String appId) {
        // Returns null without querying when no such provider exists or its signature differs.
        if (!isSameSigner(context, appId + ".login.user.provider")) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        return resolver.getType(ContentUris.withAppendedId(Uri.parse("content://" + appId + ".login.user.provider").buildUpon().appendPath("user").build(), 1));
    }

    /**
     * 要读取的appid 的用户信息
     */
    public static String queryUserInfo(Context context, String appId) {
        if (!isSameSigner(context, appId + ".login.user.provider")) {
            return null;
        }
        ContentResolver resolver = context.getContentResolver();
        // Same URI with id 2, which selects the user info.
        return resolver.getType(ContentUris.withAppendedId(Uri.parse("content://" + appId + ".login.user.provider").buildUpon().appendPath("user").build(), 2));
    }

    private static boolean isSameSigner(Context context, String authority) {
        PackageManager pm = context.getPackageManager();
        ProviderInfo info = pm.resolveContentProvider(authority, 0);
        // No provider resolved for the authority means there is nothing to compare, so the answer
        // is false.
        if (info == null || info.packageName == null) {
            return false;
        }
        // True only for SIGNATURE_MATCH between this app's package and the provider's package.
        return pm.checkSignatures(context.getPackageName(), info.packageName) == PackageManager.SIGNATURE_MATCH;
    }

    /**
     *  开始尝试登录
     *
     * 1、遍历查询其他应用已经登录的内容
     * 2、找到了 token 和用户信息，就写入本地
     * 3、第三方登录的不同步
     */
    public static boolean syncLogin(Context context) {
        UserSession session = UserSession.getInstance();
        // A session that is already logged in needs nothing copied and counts as success.
        if (session.isLogin()) {
            return true;
        }

        LoginApi loginApi = session.getLoginApi();
        // Without a LoginApi there is no list of other apps to search.
        if (loginApi == null) {
            return false;
        }

        ArrayMap<String, String> appIds = loginApi.getOtherPacks(context);
        if (appIds != null && appIds.size() > 0) {

            // Only the map's keys, the app ids, are used; its values are not read.
            Iterator<String> iterator = appIds.keySet().iterator();
            while (iterator.hasNext()) {
                String appId = iterator.next();
                String localToken = queryToken(context, appId);
                String localUserInfo = queryUserInfo(context, appId);
                if (TextUtils.isEmpty(localToken) || TextUtils.isEmpty(localUserInfo)) {
                    continue;
                }

                TokenModel model = LoginHttpUtils.parseToken(localToken);
                TalvavanUserInFo infoModel = LoginHttpUtils.parseUserInfo(localUserInfo);
                if (model == null || infoModel == null) {
                    continue;
                }

                // A non-empty third field in the user info's extra ends the whole search with
                // false, without trying the remaining apps.
                if(infoModel.getExtra()!=null&&infoModel.getExtra().getThird()!=null&&!infoModel.getExtra().getThird().isEmpty()){
                    return false;
                }
                // The token is saved before the user info. Each raw string is stored together with
                // its parsed model.
                session.saveToken(context, localToken, model);
                session.saveUserInfo(context, localUserInfo, infoModel);
                return true;
            }
        }

        return false;
    }
}
