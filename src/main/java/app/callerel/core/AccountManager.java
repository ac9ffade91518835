package app.callerel.core;

import android.content.Context;

import com.velviria.callerel.model.bean.ShengPinPayPoint;

import java.util.List;

import config.PayConfig;
import login.UserSession;
import services.AppServices;
import vip.VipManager;

/**
 * 账户
 */
public class AccountManager {

    private static AccountManager instance;
    private Context context;
    private String channel;
    private String appId;
    private String deviceId;

    // 标记是否正处于同步服务器
    private boolean isSyncing = false;
    public boolean isPromoted = false;
    private String userId;
    private boolean isLoggedIn;
    private boolean isEnabled = true;

    private List<ShengPinPayPoint> payPoints;
    private boolean isPayEnabled;

    public AccountManager(Context context) {
        this.context = context;
    }

    /**
     * Only the first caller's context is kept. Later calls return that same instance unchanged.
     */
    public static AccountManager getInstance(Context context) {
        if (instance == null) {
            instance = new AccountManager(context);
            instance.context = context;
        }
        return instance;
    }

    public String getAppId() {
        return appId;
    }

    public PayConfig getPayConfig() {
        return null;
    }

    public String getChannel() {
        return channel;
    }

    public boolean isEnabled() {
        return isEnabled;
    }

    public boolean isPromoted() {
        return isPromoted;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public String getUserId() {
        return userId;
    }

    public List<ShengPinPayPoint> getPayPoints() {
        return payPoints;
    }

    public boolean isPayEnabled() {
        return isPayEnabled;
    }

    public boolean isSyncing() {
        return isSyncing;
    }

    public boolean isLoggedIn() {
        return isLoggedIn;
    }

    /**
     * The host's handler for the shop's jumps (login, member page, qifutai); this app registers
     * none, so its callers find none.
     */
    private Object callback;

    public Object getCallback() {
        return callback;
    }

    public boolean isVip() {
        return VipManager.isVip();
    }

    public boolean isLogin() {
        return UserSession.getInstance().isLogin();
    }

    public String getUserToken() {
        return UserSession.getInstance().getAccessToken2();
    }

    /**
     * Ads and the member banner are hidden in pure mode.
     */
    public boolean shouldHideAd() {
        return AppServices.getInstance().isPureMode();
    }

    /**
     * Member prices, the member trial and member benefits are set by the host; this app sets
     * none, so the normal prices show.
     */
    private boolean isPriceHidden;
    private boolean isVipPriceEnabled;
    private List<ShengPinPayPoint> vipPayPoints;
    private boolean isTrial;
    private boolean isBenefitActive;

    public boolean isPriceHidden() {
        return isPriceHidden;
    }

    public boolean isVipPriceEnabled() {
        return isVipPriceEnabled;
    }

    public List<ShengPinPayPoint> getVipPayPoints() {
        return vipPayPoints;
    }

    public boolean isTrial() {
        return isTrial;
    }

    public boolean isBenefitActive() {
        return isBenefitActive;
    }

    /**
     * Offering goods at the qifutai (gongfeng) needs the offering module, which this app lacks.
     */
    public static boolean gongfengEnabled = false;
    public static boolean isQifutaiEnabled = false;

    /**
     * ApiClient2 reads this once to fix BASE_URL, so a later change does not move that URL. The
     * getApiUrl calls read it again on every request.
     */
    public static boolean IS_SANDBOX = false;
    public static boolean IS_DEBUG;


}
