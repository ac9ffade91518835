/*
 * Builds and sends GET requests to the service's bazi, ziwei and yunshi algorithm endpoints, and
 * every endpoint URL is derived from the single HOST value. Three request methods go through OkGo
 * with signed headers from PayHttpApi.buildSignedHeaders and hand the response to a
 * ResponseCallback. fetchBaziAsync instead builds a plain OkHttp call on its own thread with
 * hand-set headers and reports through BaziCallback. Shared helpers supply the locale tag, market
 * id and current year, and each request method sends xiYongShenType as 1 unless BaZiPrefs selects
 * the old algorithm.
 */
package app.bazi2;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.LocaleList;
import android.text.TextUtils;

import com.talvavan.pay.http.PayHttpApi;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpMethod;
import com.lzy.okgo.model.HttpParams;

import java.util.Calendar;
import java.util.Locale;

import callback.ResponseCallback;

import com.lzy.okgo.OkGo;

import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import oms.mmc.app.eightcharacters.BaseApplication;
import oms.mmc.app.eightcharacters.utils.BaZiPrefs;
import device.id.DeviceIdentity;
import oms.mmc.util.BrowserUtil;

import oms.mmc.util.AppInfoUtils;

public class BaziApi {

    // === 与服务器交互 ===

    public static String HOST = "api.service.example";
    /**
     * These URLs are computed once, when the class initializes, so assigning a new HOST afterwards
     * leaves BASE_URL and every endpoint URL below unchanged.
     */
    public static String BASE_URL = com.velviria.almanac.base.api.ApiClient.toHttpsUrl(HOST);
    public static String PAIPAN_URL = BASE_URL + "/algorithm/v1/bazi/paipan";
    public static String BASE_INFO_URL = BASE_URL + "/algorithm/v1/bazi/base";
    public static String JINGPI_PAIPAN_URL = BASE_URL + "/algorithm/v2/bazi/jingpipaipan";
    public static String ZIWEI_URL = BASE_URL + "/algorithm/v2/ziwei/zwz";
    public static String LIST_URL = BASE_URL + "/operating/v2/list";
    public static String BASE_ALL_URL = BASE_URL + "/algorithm/v2/bazi/base/all";
    public static String YUNSHI_URL = BASE_URL + "/algorithm/v1/bazi/yunshi";

    /**
     * Package-level entry to the market id lookup; fetchBaziAsync uses it for the mmc_market_id
     * header.
     */
    static String getMarketId() {
        return resolveMarketId();
    }

    /**
     * 请求八字接口
     *
     * @param name     姓名
     * @param birthday 出生日期
     * @param gender   性别
     * @param callback 回调函数
     */
    public static void requestJingpiPaipan(final String name, final String birthday,
                                           final String gender, final ResponseCallback callback) {
        // Sends 1 when the old algorithm preference is off and 0 when it is on; requestPaipan and
        // requestYunshi compute the flag the same way.
        int xiYongShenType = !BaZiPrefs.isUseOldAlgorithm() ? 1 : 0;

        String year = getCurrentYear();
        // Fallback year used only if getCurrentYear yields an empty string.
        if (TextUtils.isEmpty(year)) {
            year = "2022";
        }

        HttpParams datas = new HttpParams();
        datas.put("name", name, new boolean[0]);
        datas.put("birthday", birthday, new boolean[0]);
        datas.put("gender", gender, new boolean[0]);
        datas.put("year", year, new boolean[0]);
        datas.put("xiYongShenType", xiYongShenType, new boolean[0]);
        // The path given to buildSignedHeaders must match the path in JINGPI_PAIPAN_URL, so
        // changing one means changing the other. NO_CACHE makes every call go to the network, and
        // unlike the other OkGo requests this one sets no tag and no mmc_lang.
        OkGo.<String>get(JINGPI_PAIPAN_URL)
                .headers(PayHttpApi.buildSignedHeaders(HOST, HttpMethod.GET.toString(), "/algorithm/v2/bazi/jingpipaipan"))
                .params(datas)
                .cacheMode(CacheMode.NO_CACHE)
                .execute(callback);
    }


    // 返回当前系统语言标签，例如 zh_cn
    private static String getLocaleTag() {
        String language;
        // Missing language becomes "zh" and missing country becomes "cn", with the country
        // lowercased; for example en/US gives "en_us", and fr with no country gives "fr_cn".
        if (getLocale(BaseApplication.getContext()).getLanguage() == null || getLocale(BaseApplication.getContext()).getLanguage().isEmpty()) {
            language = "zh_";
        } else {
            language = getLocale(BaseApplication.getContext()).getLanguage() + "_";
        }

        if (getLocale(BaseApplication.getContext()).getCountry().toLowerCase().isEmpty()) {
            language += "cn";
        } else {
            language += getLocale(BaseApplication.getContext()).getCountry().toLowerCase();
        }
        return language;
    }

    private static String resolveMarketId() {
        // The stored MARKET_ID string comes first. Only if it is empty is the manifest meta-data
        // integer MARKET_ID read, defaulting to 2 when the key is absent.
        String market_id = BrowserUtil.getString(BaseApplication.getContext(), "MARKET_ID");
        if (TextUtils.isEmpty(market_id)) {
            try {
                ApplicationInfo info = BaseApplication.getContext().getPackageManager().getApplicationInfo(BaseApplication.getContext().getPackageName(), PackageManager.GET_META_DATA);
                // A null metaData bundle or a lookup failure throws here and is swallowed, leaving
                // market_id empty for the check below.
                market_id = String.valueOf(info.metaData.getInt("MARKET_ID", 2));
            } catch (Exception e) {
            }
            if (TextUtils.isEmpty(market_id)) {
                market_id = "2";
            }
        }
        return market_id;
    }

    /**
     * Current year in the default calendar and time zone, as a decimal string.
     */
    public static String getCurrentYear() {
        Calendar mCalendar = Calendar.getInstance();
        int year = mCalendar.get(Calendar.YEAR);// 获取年份
        return String.valueOf(year);
    }

    public static Locale getLocale(Context context /** 可以为null */) {
        // On API 24 and later this uses the first entry of the default LocaleList (the user's top
        // preference); older versions use Locale.getDefault().
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return LocaleList.getDefault().get(0);
        } else {
            return Locale.getDefault();
        }
    }

    /**
     * Each call starts a new thread that performs a blocking request to ZIWEI_URL. Both callback
     * methods therefore run on that background thread, so UI work must be posted to the main
     * thread.
     */
    public static void fetchBaziAsync(final int year, final String name, final String birthday, final int gender, final BaziCallback callback) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                Locale sysLocale;
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    sysLocale = LocaleList.getDefault().get(0);
                } else {
                    sysLocale = Locale.getDefault();
                }
                // The country keeps its original case and only zh_CN is rewritten to zh_cn, so
                // en/US is sent as "en_US", unlike getLocaleTag, which lowercases every country.
                String localeTag = sysLocale.getLanguage() + "_" + sysLocale.getCountry();
                if ("zh_CN".equals(localeTag)) {
                    localeTag = "zh_cn";
                }

                OkHttpClient client = new OkHttpClient();
                // Parameters are concatenated into the query string as given, so callers must pass
                // values that need no URL encoding.
                String url = ZIWEI_URL + "?name=" + name + "&birthday=" + birthday + "&gender=" + gender + "&year=" + year;
                new StringBuilder().append("url ").append(url);
                Request.Builder builder = new Request.Builder()
                        .url(url)
                        .addHeader("mmc_channel", "mmc_channel")
                        .addHeader("mmc_appid", "mmc_channel")
                        .addHeader("mmc_lang", localeTag)
                        .addHeader("mmc_platform", "Android")
                        .addHeader("mmc_devicesn", DeviceIdentity.getOrCreateId(BaseApplication.getContext()))
                        .addHeader("mmc_code_tag", AppInfoUtils.getCodeTag(BaseApplication.getContext()))
                        .addHeader("mmc_operate_tag", AppInfoUtils.getCodeTag(BaseApplication.getContext()))
                        .addHeader("mmc_package", BaseApplication.getContext().getPackageName())
                        .addHeader("mmc_market_id", BaziApi.getMarketId());
                // OkHttp requires a null body for GET.
                builder.method("GET", null);
                Call call = client.newCall(builder.build());

                Response response = null;
                try {
                    // Any completed response, whatever its HTTP status, goes to onSuccess with the
                    // body text. Only exceptions reach onFailure, including an exception thrown
                    // from inside onSuccess.
                    response = call.execute();
                    if (response != null) {
                        String result = response.body().string();
                        if (callback != null) {
                            callback.onSuccess(result);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    // The response is closed here only when the exception occurred after a
                    // response was obtained.
                    if (response != null) {
                        response.close();
                    }
                    if (callback != null) {
                        // The exception message passed to onFailure can be null.
                        callback.onFailure(e.getMessage());
                    }
                }
            }
        });

        // 启动线程
        thread.start();


    }

    /**
     * Result channel for fetchBaziAsync; both methods are invoked on its worker thread.
     */
    public interface BaziCallback {
        void onSuccess(String result);

        void onFailure(String error);
    }


    /**
     * 请求八字接口
     *
     * @param name     姓名
     * @param birthday 出生日期
     * @param gender   性别
     * @param year     年份
     * @param type     类型
     * @param callback 回调函数
     */
    public static void requestPaipan(final String name, final String birthday, final String gender, final String year,
                                     final String type, final ResponseCallback callback) {
        int xiYongShenType = !BaZiPrefs.isUseOldAlgorithm() ? 1 : 0;

        // Tagging with BaziApi.class lets pending requests be cancelled together through OkGo.
        // VALID_FOR_TODAY lets OkGo reuse a cached response under that mode, and mmc_lang comes
        // from getLocaleTag.
        OkGo.<String>get(PAIPAN_URL).tag(BaziApi.class)
                .headers(PayHttpApi.buildSignedHeaders(HOST, HttpMethod.GET.toString(), "/algorithm/v1/bazi/paipan"))
                .params("name", name, new boolean[0]).params("birthday", birthday, new boolean[0]).params("gender", gender, new boolean[0])
                .params("year", year, new boolean[0]).params("type", type, new boolean[0]).params("mmc_lang", getLocaleTag(), new boolean[0])
                .params("xiYongShenType", xiYongShenType, new boolean[0])
                .cacheMode(CacheMode.VALID_FOR_TODAY)
                .cacheTime(2)
                .execute(callback);
    }

    /**
     * 请求运势接口
     *
     * @param name     姓名
     * @param birthday 出生日期，请求时去掉末尾两位
     * @param gender   性别
     * @param callback 回调函数
     */
    public static void requestYunshi(final String name, final String birthday, final String gender, final ResponseCallback callback) {
        int xiYongShenType = !BaZiPrefs.isUseOldAlgorithm() ? 1 : 0;
        // Drops the last two characters of birthday, so a 10-character value is sent as its first
        // 8. Fewer than two characters throws StringIndexOutOfBoundsException, and null throws
        // NullPointerException.
        String birthdayx = birthday.substring(0, birthday.length() - 2);
        // No cacheMode is set here, so OkGo's default mode applies.
        OkGo.<String>get(YUNSHI_URL).tag(BaziApi.class)
                .headers(PayHttpApi.buildSignedHeaders(HOST, HttpMethod.GET.toString(), "/algorithm/v1/bazi/yunshi"))
                .params("name", name, new boolean[0])
                .params("birthday", birthdayx, new boolean[0])
                .params("gender", gender, new boolean[0])
                .params("mmc_lang", getLocaleTag(), new boolean[0])
                .params("xiYongShenType", xiYongShenType, new boolean[0])
                .execute(callback);
    }


}
