/*
 * Supplies and rewrites URLs for the app's web services. It holds fixed host and path strings and
 * restores values from character-code arrays through decodeString. It also builds an auto-login
 * link with a once-encoded redirect, and adds or strips the "inside=alc_android" query marker. All
 * members are static, and the path fields are public and not final, so any caller can change them.
 * removeInsideParam strips the marker that appendInsideParam adds, and isAutoLoginUrl decides when
 * the marker is left out.
 */
package app.urls;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.net.URLEncoder;

import app.user.route.UserServiceFacade;
import codec.Base64Encoder;
import oms.mmc.pay.PayConfig;
import oms.mmc.util.LogUtil;
import oms.mmc.util.StringUtils;

// 解析网址的工具类
public class UrlHelper {

    public static String recommendPath = "/app/information/recommend";

    public static String festivalDayListPath = "/fees/festival/day/list";
    public static String luckImagePath = "/fees/luck/image";
    public static String luckImageInfoPath = "/fees/luck/image/info";
    public static String festivalDayAddPath = "/fees/festival/day/add";
    public static String festivalDayCancelPath = "/fees/festival/day/cancel";
    public static String festivalDayRecommendPath = "/fees/festival/day/recommend";
    public static String festivalDayStrategyPath = "/fees/festival/day/strategy";

    public static String getBaseUrl() {

        return "https://api.app-service.example";
    }

    // 将字符码数组还原后再做Base64解码，失败返回null
    public static String decodeString(int[] code) {

        // The array becomes text through PayConfig.fromCharCodes and is then Base64-decoded; new
        // String turns the bytes into text with the platform default charset. An IOException is
        // printed and yields null, which each getter below returns unchanged.
        String encoded = PayConfig.fromCharCodes(code);
        try {
            return new String(Base64Encoder.decode(encoded));
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    public static String getApiHost() {

        return "api.app-service.example";
    }

    public static String getFeesUrl() {

        return "https://api.app-service.example/fees";
    }

    public static String getDecodedValue() {

        int[] code = new int[]{0x65, 0x48, 0x52, 0x78, 0x4D, 0x33, 0x51, 0x35, 0x61, 0x48, 0x49, 0x79, 0x5A, 0x6E, 0x64,
                0x6A, 0x64, 0x6D, 0x38, 0x79, 0x4E, 0x77, 0x3D, 0x3D};
        return decodeString(code);
    }

    /**
     * Chooses one of two fixed code arrays by the flag and decodes it; either branch returns null
     * if decoding fails.
     */
    public static String getValueByFlag(boolean alternate) {
        if (alternate) {
            int[] code = new int[]{0x61, 0x48, 0x52, 0x30, 0x63, 0x44, 0x6F, 0x76, 0x4C, 0x32, 0x46, 0x77, 0x61, 0x53, 0x35, 0x73, 0x61, 0x47, 0x77, 0x75, 0x62, 0x47,
                    0x6C, 0x75, 0x5A, 0x32, 0x68, 0x70, 0x64, 0x43, 0x35, 0x6A, 0x62, 0x32, 0x30, 0x76, 0x64, 0x6A, 0x45, 0x76, 0x65, 0x58, 0x6C, 0x30, 0x4C, 0x32, 0x64, 0x74,
                    0x4C, 0x6D, 0x70, 0x7A, 0x62, 0x32, 0x34, 0x3D};
            return decodeString(code);
        } else {
            int[] code = new int[]{0x61, 0x48, 0x52, 0x30, 0x63, 0x44, 0x6F, 0x76, 0x4C, 0x32, 0x46, 0x77, 0x61, 0x53, 0x35, 0x73, 0x61, 0x47, 0x77, 0x75, 0x62, 0x47,
                    0x6C, 0x75, 0x5A, 0x32, 0x68, 0x70, 0x64, 0x43, 0x35, 0x6A, 0x62, 0x32, 0x30, 0x76, 0x64, 0x6A, 0x45, 0x76, 0x65, 0x58, 0x6C, 0x30, 0x4C, 0x32, 0x4E, 0x75,
                    0x4C, 0x6D, 0x70, 0x7A, 0x62, 0x32, 0x34, 0x3D};
            return decodeString(code);
        }
    }

    // 调试模式下使用沙箱地址
    public static String getJokesUrl() {
        // Debug builds return a literal address, while release builds decode theirs, so only
        // release builds can get null here.
        if (LogUtil.isDebug) {
            return "http://sandbox.api.app-service.example/v3/jokes.json";
        } else {
            int[] code = new int[]{0x61, 0x48, 0x52, 0x30, 0x63, 0x48, 0x4D, 0x36, 0x4C, 0x79, 0x39, 0x68, 0x63, 0x47, 0x6B, 0x75, 0x62, 0x47, 0x6C, 0x75, 0x5A, 0x32,
                    0x68, 0x70, 0x64, 0x43, 0x35, 0x6A, 0x62, 0x32, 0x30, 0x76, 0x64, 0x6A, 0x4D, 0x76, 0x61, 0x6D, 0x39, 0x72, 0x5A, 0x58, 0x4D, 0x3D};
            return decodeString(code);
        }
    }

    // 是否是兑吧自动登录url
    public static boolean isAutoLoginUrl(String url) {
        // Plain substring test, so the exact http scheme, host, path and "?uid=" must appear; an
        // https form does not match. A null url throws NullPointerException.
        return url.contains("http://www.duiba.com.cn/autoLogin/autologin?uid=");
    }

    // 是否是兑吧url
    public static boolean isDuibaUrl(String url) {
        // Matches anywhere in the string, so a URL that mentions the host only inside a query
        // value also counts.
        return url.contains("www.duiba.com");
    }

    // 获取兑吧自动登录链接
    public static String getAutoLoginUrl(Context context, String redirect) {
        // 自动登录路径
        StringBuffer autoLoginUrl = new StringBuffer("https://uc.account-site.example/credits/duiba/auto?dt=");
        String userId = UserServiceFacade.getUserId(context);
        // From API 23 on the id is looked up a second time (both lookups read the user service).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            userId = UserServiceFacade.getUserId(context);
        }
        // The user id is appended as returned, with no URL encoding.
        autoLoginUrl.append(userId);
        autoLoginUrl.append("&dbredirect=").append(encodeQueryValue(redirect));
        return autoLoginUrl.toString();
    }

    // 将可能已编码的参数值统一为一次URL编码
    private static String encodeQueryValue(String value) {
        try {
            // Decoding before encoding makes the result the same whether or not the input was
            // already encoded: both "a/b" and "a%2Fb" end as "a%2Fb". A "+" decodes to a space and
            // is encoded back to "+". A lone "%" makes URLDecoder throw IllegalArgumentException,
            // which is not caught here.
            return URLEncoder.encode(URLDecoder.decode(value, "UTF-8"), "UTF-8");
        } catch (UnsupportedEncodingException e) {
            return URLEncoder.encode(URLDecoder.decode(value));
        }
    }

    private static void logUrl(String text) {
        StringBuilder sb = new StringBuilder();
        sb.append("[UrlUtils] ").append(text);
    }

    // 给链接里添加inside参数
    public static String appendInsideParam(String urlStr) {
        StringBuilder sb = new StringBuilder();
        if (!TextUtils.isEmpty(urlStr)) {
            sb.append(urlStr);
            if (sb.toString().contains("?")) {
                sb.append("&");
            } else {
                sb.append("?");
            }
            // 自动登录地址不添加该参数
            if (!isAutoLoginUrl(urlStr)) {
                sb.append("inside=alc_android");
            }
        }
        logUrl("urlStr = " + sb);
        return sb.toString();
    }

    // 删除链接中的inside参数
    public static String removeInsideParam(String urlStr) {
        if (TextUtils.isEmpty(urlStr)) {
            return "";
        }
        if (urlStr.contains("inside=alc_android")) {
            urlStr = urlStr.replace("inside=alc_android", "");
            StringBuilder sb = new StringBuilder();
            String[] sa = urlStr.split("&");
            for (int i = 0; i < sa.length; i++) {
                if (!TextUtils.isEmpty(sa[i])) {
                    sb.append(sa[i]);
                    sb.append("&");
                }
            }
            urlStr = sb.substring(0, sb.length() - 1);
            // 如果最后一个为？则移除
            if (urlStr.substring(urlStr.length() - 1, urlStr.length()).equals("?")) {
                urlStr = urlStr.substring(0, urlStr.length() - 1);
            }
            if (urlStr.contains("?&")) {
                urlStr = urlStr.replace("?&", "?");
            }
        }
        logUrl("urlStr = " + urlStr);
        return urlStr;
    }

}
