/*
 * Services the almanac module gets from its host through ARouter's provider lookup, because it
 * extends IProvider: the home fragment, app and device details, login state and actions,
 * permission checks, and help, refresh and preload hooks.
 */
package service.provider;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.template.IProvider;

public interface AlmanacProvider extends IProvider {
    Fragment getHomeFragment();

    void clearCache(Context context);

    String getAppName(Context context);

    boolean isLoggedIn(Context context);

    void openLogin(Context context);

    String getCityName();

    /**
     * The permission to check is passed as a string.
     */
    boolean checkPermission(Context context, String permission);

    String getVersionName();

    String getDeviceId(Context context);

    String getUserId();

    String getToken(Context context);

    String getShareText(Context context);

    void openHelp(Context context);

    void refresh(Context context);
    void preload(Context context);
    void initPlugin(Context context);
}
