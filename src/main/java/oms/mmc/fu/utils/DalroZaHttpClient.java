/*
 * Builds and sends JSON requests for user amulet data through a shared RequestManager. The
 * singleton reads the channel, language, package name and app key once, when it is created.
 * newRequest joins a Base64-encoded base address, version segment and path into the URL and adds
 * the common package and channel parameters. Each of the four request methods adds its own
 * parameters, sets GET (0) or POST (1), and logs when debugging is on. It then hands the request
 * to the requester with a tag that cancel can use later.
 */
package oms.mmc.fu.utils;

import android.app.Activity;
import android.content.Context;
import android.net.Uri;
import android.util.Base64;

import com.velviria.base.http.HttpRequest;

import java.util.Map;

import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;
import net.jalvovia.RequestManager;
import oms.mmc.fu.AppEnvironment;
import oms.mmc.pay.MMCKeyUtil;
import oms.mmc.util.BrowserUtil;
import oms.mmc.util.ChineseConverter;
import oms.mmc.util.LogUtil;
import support.HostResolver;

import org.json.JSONObject;

/**
 * 客户端网络请求
 */
public class DalroZaHttpClient {
    /**
     * Created once by getInstance, so the context values captured by the constructor are not
     * refreshed afterwards.
     */
    private static DalroZaHttpClient instance;

    private String channel;

    private RequestManager requester;

    private String language;
    private String packageName;
    private String appKey;

    private DalroZaHttpClient(Context context) {
        // Switching to the application context keeps the singleton from holding an Activity.
        if (context instanceof Activity) context = context.getApplicationContext();
        channel = BrowserUtil.getValue(context, "LINGJI_CHANNEL");
        if (channel == null) channel = BrowserUtil.getFallbackValue(context, "LINGJI_CHANNEL");
        // A null first lookup tries BrowserUtil.getFallbackValue. An empty string from the first
        // lookup skips the fallback and goes straight to the literal default.
        if (channel == null || channel.equals("")) channel = "lingjimiaosuan";
        language = context.getResources().getConfiguration().locale.getLanguage();
        packageName = context.getPackageName();
        appKey = MMCKeyUtil.getAppKey();

        requester = DownloadManager.getInstance(context);
    }

    /**
     * basePath and version must both be Base64 strings. The decoded base address, version and path
     * are concatenated with nothing between them, so any separators must come from the decoded
     * parts themselves.
     */
    private HttpRequest.Builder newRequest(String basePath, String version) {
        String token = new String(Base64.decode("aHR0cHM6Ly9kYWRlLmZ4ejM2NS5jb20vYXBpLw==", Base64.DEFAULT));
        String bv = new String(Base64.decode(version, Base64.DEFAULT));
        basePath = new String(Base64.decode(basePath, Base64.DEFAULT));
        // A host pointed at this machine (HostResolver) is called over plain http.
        Uri base = Uri.parse(token);
        String address = HostResolver.getInstance().resolve(base.getHost());
        // When the resolver returns a different address, the URL is rebuilt from that address and
        // the original path only, which drops any port or query of the base.
        if (!address.equals(base.getHost())) token = "http://" + address + base.getPath();

        HttpRequest.Builder builder = new HttpRequest.Builder(token.concat(bv).concat(basePath));

        builder.addParam("mmc_code_tag", "1.0.0");
        builder.addParam("mmc_operate_tag", "1.0.0");
        builder.addParam("mmc_package", packageName);
        builder.addParam("mmc_channel", channel);
        AppEnvironment env = AppEnvironment.getInstance();
        env.getConfig();
        return builder;
    }

    public static DalroZaHttpClient getInstance(Context context) {
        if (instance == null) {
            synchronized (DalroZaHttpClient.class) {
                if (instance == null) {
                    instance = new DalroZaHttpClient(context);
                }
            }
        }
        return instance;
    }

    private void logRequest(Map<String, String> dataMap, String url) {
        if (LogUtil.isDebug) {
            System.out.println("------------------------------------");
            System.out.println("请求链接：" + url);
            for (Map.Entry<String,String> entry : dataMap.entrySet()) {
                System.out.println(entry.getKey() + "===" + entry.getValue());
            }
            System.out.println("------------------------------------");
        }
    }

    public void cancel(Object tag) {
        if (requester != null)
            requester.cancel(tag);
    }

    //获取用户的Amulet信息
    public void fetchUserInfo(String uid, String dataVer,
                               HttpCallback<JSONObject> callback, Object tag) {
        HttpRequest.Builder builder = newRequest("Z2V0VXNlckFtdWxldA==", "djIv");
        builder.setMethod(0); //GET请求

        //主字段
        builder.addParam("user_id", uid);
        builder.addParam("data_version", dataVer);

        // The builder is built once for logging and again for sending, so all parameters must be
        // added before this point.
        logRequest(builder.build().getParams(), builder.build().getUrl());
        requester.executeJson(builder.build(), callback, tag);
    }

    //获取数量
    public void fetchBuyCount(String amuletName,
                              HttpCallback<JSONObject> callback, Object tag) {
        HttpRequest.Builder builder = newRequest("Z2V0QnV5TnVt", "djEv");
        builder.setMethod(0); //GET请求

        //主字段
        builder.addParam("amulet_name", ChineseConverter.convert(amuletName));

        logRequest(builder.build().getParams(), builder.build().getUrl());
        requester.executeJson(builder.build(), callback, tag);
    }

    //同步灵符
    public void syncUserAmulets(String uid, HttpCallback<JSONObject> callback, Object tag) {
        HttpRequest.Builder builder = newRequest("c3luY1VzZXJBbXVsZXQ=", "djIv");
        builder.setMethod(1); //POST请求

        //主字段
        builder.addParam("user_id", uid);

        logRequest(builder.build().getParams(), builder.build().getUrl());
        requester.executeJson(builder.build(), callback, tag);
    }

    //更新灵符
    public void updateUserContent(String uid, String content,
                                  HttpCallback<JSONObject> callback, Object tag) {
        HttpRequest.Builder builder = newRequest("dXBkYXRlVXNlckFtdWxldA==", "djIv");
        builder.setMethod(1); //POST请求

        //主字段
        builder.addParam("user_id", uid);
        builder.addParam("content", content);

        logRequest(builder.build().getParams(), builder.build().getUrl());
        requester.executeJson(builder.build(), callback, tag);
    }
}
