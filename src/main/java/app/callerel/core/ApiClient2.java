/*
 * Builds and sends the treasure-shop HTTP calls through OkGo from a lazily created singleton. The
 * constructor copies channel and app id from AccountManager, plus device, code-tag and package
 * data. Each instance method then appends a path to the host-config API URL, attaches the signed
 * header set from buildHeaders, picks a cache mode and runs the request with the caller's
 * ResponseCallback. AccountManager.IS_SANDBOX picks the host for every call. The static
 * fetchGodInfo is the one call sent without the signed headers.
 */
package app.callerel.core;

import android.content.Context;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;

import callback.ResponseCallback;
import com.lzy.okgo.OkGo;
import login.UserSession;
import net.ellazo.ApiHostConfig;
import oms.mmc.util.StringUtils;
import oms.mmc.util.AppInfoUtils;
import support.HostResolver;

import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class ApiClient2 extends ApiHostConfig {
    /**
     * Volatile so the double-checked creation in getInstance hands other threads a fully built
     * client.
     */
    private static volatile ApiClient2 instance;
    private Context context;
    public String httpTag = "HTTP_TAG";
    private String channel;
    private String appId;
    private String packageName;
    private String languageCode;
    private String deviceSn;
    /**
     * Evaluated once when the class loads, so changing AccountManager.IS_SANDBOX afterwards does
     * not switch this address.
     */
    public static String BASE_URL = AccountManager.IS_SANDBOX ? "http://sandbox.api.example/api/v4/treasure/god" :
            "https://api.example/api/v4/treasure/god";
    private String accessToken;

    /**
     * Both are final and filled once in the constructor; buildHeaders sends codeTag under two
     * header names.
     */
    private final String codeTag;
    private final String appPackageName;

    // 网络请求客户端
    private ApiClient2(Context context) {
        this.context = context;
        // Channel and app id are copied here, so values AccountManager gets after construction
        // never reach this client.
        channel = AccountManager.getInstance(context).getChannel();
        appId = AccountManager.getInstance(context).getAppId();
        languageCode = context.getResources().getConfiguration().locale.getLanguage();
        packageName = context.getPackageName();
        deviceSn = StringUtils.getAppChannel(context);
        codeTag = AppInfoUtils.getCodeTag(context);
        appPackageName = context.getApplicationContext().getPackageName();
        // This cached token is not what buildHeaders sends; that method reads the token from
        // AppPreferences again on every request.
        accessToken = AppPreferences.getAccessToken(context);
    }

    /**
     * Only the first caller's context is kept, in a static field; contexts passed on later calls
     * are ignored.
     */
    public static ApiClient2 getInstance(Context context) {
        if (instance == null) {
            synchronized (ApiClient2.class) {
                if (instance == null) {
                    instance = new ApiClient2(context);
                }
            }
        }
        return instance;
    }

    //构造网络请求header
    private HttpHeaders buildHeaders(String host, String method, String requestPath) {
        // Every signed call gets this set: app identity, platform, channel, language, device, code
        // tag, package, resolved host, date, signature and token.
        HttpHeaders headers = new HttpHeaders();
        headers.put("mmc-appid", appId);
        headers.put("mmc-platform", "Android");
        headers.put("mmc-channel", channel);
        // Other locales send only the country code, e.g. en_US sends "US" while any locale with
        // country CN sends "zh_cn".
        if ("CN".equals(Locale.getDefault().getCountry())) {
            headers.put("mmc-lang", "zh_cn");
        } else {
            headers.put("mmc-lang", Locale.getDefault().getCountry());
        }
        headers.put("mmc-devicesn", deviceSn);
        headers.put("mmc-code-tag", codeTag);
        headers.put("mmc-operate-tag", codeTag);
        headers.put("mmc-package", appPackageName);
        // The Host header is the config host after mapping by HostResolver.
        headers.put("Host", HostResolver.getInstance().resolve(host));
        // One date string goes into both the Date header and the signature, so it is fetched once
        // and reused; two separate reads could disagree.
        String date = SignatureUtils.getGmtDate();
        headers.put("Date", date);
        // The signature covers method, date and request path, so each caller must pass exactly the
        // path it appended to the API URL.
        headers.put("Authorization", SignatureUtils.sign(context, method, date, requestPath));
        // Read per call from AppPreferences rather than from the accessToken field.
        headers.put("access-token", AppPreferences.getAccessToken(context));
        return headers;
    }

    /**
     * Sent without buildHeaders, so it carries no signature or token; the user id is read from the
     * current UserSession at call time.
     */
    public static void fetchGodInfo(ResponseCallback callback) {
        ((GetRequest) OkGo.get(BASE_URL))
                .params("type", "treasure")
                .params("user_id", UserSession.getInstance().getUserInfo().getUserId())
                .execute(callback);
    }


    //处理商品数据同步
    public void syncGoods(ResponseCallback callback) {
        // This path must match the path string given to buildHeaders below, because that string is
        // what gets signed.
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/user/goods/sync";
        // This first request is used only to read its HTTP method name for the signature; the
        // request that is sent is built on the next line.
        PatchRequest request = OkGo.patch(apiUrl);
        // Tagging with this client lets OkGo cancel all its calls by tag; NO_CACHE sends every
        // call to the network.
        request = (PatchRequest) OkGo.patch(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/user/goods/sync"))
                .cacheMode(CacheMode.NO_CACHE)
        ;
        request.execute(callback);
    }

    public void unsyncGoods(ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/user/goods/unsync";
        GetRequest request = OkGo.get(apiUrl);
        request = (GetRequest) OkGo.get(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/user/goods/unsync"))
                .cacheMode(CacheMode.NO_CACHE)
        ;
        request.execute(callback);
    }

    /**
     * Sends data_version; with IF_NONE_CACHE_REQUEST a reply cached under the key URL plus "v3" is
     * returned while under two hours old, otherwise the request goes out.
     */
    public void getVirtualGoods(String last_version, String data_md5, int data_version, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/virtual/goods";
        GetRequest request = OkGo.get(apiUrl);
        request = (GetRequest) OkGo.get(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/virtual/goods"))
                .params("data_version", data_version)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheKey(apiUrl + "v3")
                .cacheTime(TimeUnit.HOURS.toMillis(2))
        ;
        request.execute(callback);
    }

    /**
     * goodsIdArray is sent as a single goods_id string, so the caller formats the list;
     * CacheMode.DEFAULT follows OkGo's HTTP-header caching rules.
     */
    public void getGoodsNumbers(String goodsIdArray, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/virtual/goods/numbers";
        GetRequest request = OkGo.get(apiUrl);
        request = (GetRequest) OkGo.get(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/virtual/goods/numbers"))
                .params("goods_id", goodsIdArray)
                .cacheMode(CacheMode.DEFAULT)
        ;
        request.execute(callback);
    }

    /**
     * 获取编号的商品信息
     */
    public void getShopInfo(int goodsId, ResponseCallback callback) {
        // shop_goods_id selects the item; replies are served from cache for up to two hours.
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/shop/info";
        GetRequest request = OkGo.get(apiUrl);
        request = (GetRequest) OkGo.get(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/shop/info"))
                .params("shop_goods_id", goodsId)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(TimeUnit.HOURS.toMillis(2))
        ;
        request.execute(callback);
    }

    /**
     * type is sent as goods_status next to data_version, with the same two-hour cache as
     * getShopInfo.
     */
    public void getVirtualGoodsTypes(String type, int data_version, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/virtual/goods/types";
        GetRequest request = OkGo.get(apiUrl);
        request = (GetRequest) OkGo.get(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/virtual/goods/types"))
                .params("goods_status", type)
                .params("data_version", data_version)
                .cacheMode(CacheMode.IF_NONE_CACHE_REQUEST)
                .cacheTime(TimeUnit.HOURS.toMillis(2))
        ;
        request.execute(callback);
    }

    /**
     * Posts the caller's prepared params; never cached, so each call reaches the server.
     */
    public void createShopOrder(HttpParams params, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/shop/order";
        PostRequest request = OkGo.post(apiUrl);
        request = (PostRequest) OkGo.post(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/shop/order"))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
        ;
        request.execute(callback);
    }

    /**
     * belong and goodsId are sent as the belong and exclude_goods_id parameters.
     */
    public void getAdGoods(String belong, int goodsId, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/ad/goods";
        GetRequest request = OkGo.get(apiUrl);
        request = (GetRequest) OkGo.get(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/ad/goods"))
                .params("belong", belong)
                .params("exclude_goods_id", goodsId)
                .cacheMode(CacheMode.DEFAULT)
        ;
        request.execute(callback);
    }

    /**
     * Besides the signed headers, the token also goes in an extra access_token header with an
     * underscore; wishId is sent as user_goods_id and time as valid_time.
     */
    public void createUserGoods(String token, String orderId, String wishId, int goodId, long time, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/order/v3/user/goods";
        PostRequest request = OkGo.post(apiUrl);
        request = (PostRequest) OkGo.post(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/order/v3/user/goods"))
                .headers("access_token", token)
                .params("order_id", orderId)
                .params("user_goods_id", wishId)
                .params("goods_id", goodId)
                .params("valid_time", time)
                .cacheMode(CacheMode.NO_CACHE)
        ;
        request.execute(callback);
    }

    /**
     * The amt argument is put under the access-token key after buildHeaders has already set that
     * key; goods_id is the only parameter.
     */
    public void addUserGoods(String amt, int goodsId, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/user/goods";
        PostRequest request = OkGo.post(apiUrl);
        request = (PostRequest) OkGo.post(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/user/goods"))
                .headers("access-token", amt)
                .params("goods_id", goodsId)
                .cacheMode(CacheMode.NO_CACHE)
        ;
        request.execute(callback);
    }

    /**
     * The token is put under access-token after buildHeaders, and status is sent as
     * user_goods_status.
     */
    public void getWishGoods(String token, String status, int limit, int page, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/user/goods/wish";
        GetRequest request = OkGo.get(apiUrl);
        request = (GetRequest) OkGo.get(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/user/goods/wish"))
                .headers("access-token", token)
                .params("user_goods_status", status)
                .cacheMode(CacheMode.NO_CACHE)
        ;
        request.execute(callback);
    }

    /**
     * Same wish path as getWishGoods and addWish, as a PATCH with the caller's params; the stored
     * token is put again under access-token.
     */
    public void updateWish(HttpParams params, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/user/goods/wish";
        PatchRequest request = OkGo.patch(apiUrl);
        request = (PatchRequest) OkGo.patch(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/user/goods/wish"))
                .headers("access-token", AppPreferences.getAccessToken(context))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
        ;
        request.execute(callback);
    }

    /**
     * POST to the wish path with the caller's params; the token comes only from buildHeaders.
     */
    public void addWish(HttpParams params, ResponseCallback callback) {
        String apiUrl = getApiUrl(AccountManager.IS_SANDBOX) + "/treasure/user/goods/wish";
        PostRequest request = OkGo.post(apiUrl);
        request = (PostRequest) OkGo.post(apiUrl)
                .tag(this)
                .headers(buildHeaders(getApiHost(), request.getMethod().toString(), "/treasure/user/goods/wish"))
                .params(params)
                .cacheMode(CacheMode.NO_CACHE)
        ;
        request.execute(callback);
    }

}
