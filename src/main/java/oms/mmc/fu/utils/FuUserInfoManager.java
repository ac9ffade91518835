/*
 * Manages the upload and download of user-label records for LingFu items. addRecord turns an
 * item's label into a flat JSON object and appends it to the shared records buffer. uploadAll and
 * uploadOne copy the buffer into a JSONArray, empty it and post the array. downloadAllAmulets
 * sends the stored label version and hands a changed list to a DalroZaSyncTask. bind stores the
 * list that refresh fills, and unbind cancels the tagged requests and drops that list.
 */
package oms.mmc.fu.utils;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import login.UserSession;
import dalroza.DalroZaCache;
import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Keeps a buffer of user-label records as JSON and sends them through DalroZaHttpClient. Each
 * request carries one of the tags below, so cancelRequests can stop it. The buffer is a plain
 * SparseArray with no locking, so call these methods from one thread.
 */
public class FuUserInfoManager {

    /**
     * Keys read from or written to the JSON bodies of the requests and responses below.
     */
    private final String amuletTypeKey = "amulet_type";
    private final String codeKey = "code";
    private final String msgKey = "msg";
    private final String dataKey = "data";
    private final String amuletsKey = "amulets";

    /**
     * Each request kind gets its own tag; cancelRequests cancels exactly these four, so a new
     * request kind must add its tag there to become cancellable.
     */
    private final String uploadAllTagName = "uploadAllTag";
    private final String uploadOneTagName = "uploadOneTag";
    private final String getAllTagName = "getAllTag";
    private final String syncAllTagName = "syncAllTag";

    private static class Holder {
        /**
         * Created when Holder is first loaded, which happens on the first getInstance call; JVM
         * class initialisation makes that creation happen once.
         */
        private static final FuUserInfoManager INSTANCE = new FuUserInfoManager();

        static FuUserInfoManager get() {
            return INSTANCE;
        }
    }

    public static FuUserInfoManager getInstance() {
        return Holder.get();
    }

    /**
     * Keys always run from 0 to size-1, because addRecord uses size() as the next key and the
     * buffer is only ever cleared whole; the upload loops rely on this when they read get(i) for
     * each i below size().
     */
    private SparseArray<JSONObject> records = new SparseArray<JSONObject>();

    /**
     * The list that downloaded labels are synced into; set while a screen is bound.
     */
    private DalroZaCache boundCache;

    private FuUserInfoManager() {
    }

    /**
     * Keeps the screen's list, which refresh fills with the user's labels.
     */
    public void bind(Context context, DalroZaCache cache) {
        // Replaces any list bound earlier; the context is not kept.
        boundCache = cache;
    }

    /**
     * Downloads the user's labels into the bound list (after a login); nothing when none is bound.
     */
    public void refresh(Context context) {
        if (boundCache != null) {
            // Does nothing while unbound, for example after unbind or before the first bind.
            downloadAllAmulets(context, boundCache);
        }
    }

    /**
     * Stops this manager's requests and lets the screen's list go.
     */
    public void unbind(Context context) {
        cancelRequests(context);
        // Cleared after cancelling, so refresh does nothing until the next bind.
        boundCache = null;
    }

    private String getLoginToken(Context context) {
        // An empty token is sent when nobody is logged in; the requests are still made.
        String loginToken = "";
        UserSession userSession = UserSession.getInstance();
        if (userSession.isLoggedIn()) {
             loginToken = userSession.getUserId2();
        }
        return loginToken;
    }

    private void logDebug(String log) {
        if (LogUtil.DEBUG ){
        	System.out.println(log);
        }
    }

    /**
     * 添加记录
     *
     * @param dalroZa
     */
    public void addRecord(LingFu dalroZa) {
        // Items without a user label add nothing, so a later upload can carry an empty array.
        if (dalroZa == null || dalroZa.userLabel == null) {
            return;
        }
        try {
            JSONObject record = new JSONObject();
            // Both ids come from FuLabelUtils using the item's type and id; pay_id is the item's
            // own fu id.
            record.put("amulet_id", FuLabelUtils.getAmuletId(dalroZa.getType(), dalroZa.getId()));
            record.put(amuletTypeKey, FuLabelUtils.getAmuletType(dalroZa.getType(), dalroZa.getId()));
            record.put("pay_id", dalroZa.getFuId());
            String name = dalroZa.userLabel.name;
            // Null text fields are sent as empty strings, so every key is always present in the
            // record.
            record.put("name", name == null ? "" : name);
            String address = dalroZa.userLabel.addr;
            record.put("address", address == null ? "" : address);
            String birthday = dalroZa.userLabel.time;
            record.put("birthday", birthday == null ? "" : birthday);
            String wish = dalroZa.userLabel.wish;
            record.put("wish", wish == null ? "" : wish);
            String jiaren = dalroZa.userLabel.jiaRen;
            record.put("family_name", jiaren == null ? "" : jiaren);
            // The extend_ fields describe the label's next entry; when there is none they are sent
            // empty.
            if (dalroZa.userLabel.next != null) {
                String nextName = dalroZa.userLabel.next.name;
                record.put("extend_name", nextName == null ? "" : nextName);
                String nextAddress = dalroZa.userLabel.next.addr;
                record.put("extend_address", nextAddress == null ? "" : nextAddress);
                String nextBirthday = dalroZa.userLabel.next.time;
                record.put("extend_birthday", nextBirthday == null ? "" : nextBirthday);

            } else {
                record.put("extend_name", "");
                record.put("extend_address", "");
                record.put("extend_birthday", "");
                record.put("family_name", "");
            }

            // Example: with records at keys 0 and 1, this record is stored at key 2. It is stored
            // only after every put has succeeded, so an exception above drops the whole record.
            records.put(records.size(), record);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 取消所有请求
     */
    public void cancelRequests(Context context) {
        // Swaps an Activity for its application context, so the client is obtained with the same
        // context the request methods use.
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        DalroZaHttpClient.getInstance(context).cancel(uploadAllTagName);
        DalroZaHttpClient.getInstance(context).cancel(uploadOneTagName);
        DalroZaHttpClient.getInstance(context).cancel(getAllTagName);
        DalroZaHttpClient.getInstance(context).cancel(syncAllTagName);
    }

    /**
     * 清空记录
     */
    private void clearRecords() {
        if (records != null && records.size() > 0) {
            records.clear();
        }
    }

    /**
     * 下载所有的信息
     */
    public void downloadAllAmulets(Context context,final DalroZaCache cache) {
        String loginToken = getLoginToken(context);
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        // When no version is stored, the request sends "0", but the check in onSuccess reads the
        // stored version with a default of ""; so on a first download any non-empty data_version
        // counts as changed and starts a sync.
        String defUserLabelVersion = "0";
        String userLabelVersion = DalroZaPrefs.getUserLabelVersion(context, defUserLabelVersion);

        final Context appContext = context;
        final Context finalContext = context;
        HttpCallback<JSONObject> httpCallback = new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                logDebug("请求下载用户信息数据成功返回的内容：\r\n"+jsonObject.toString());
                int code = jsonObject.optInt(codeKey);
                // Only code 1 counts as success; any other code shows the server's msg as a toast
                // when it is not empty.
                if (code == 1) {
                    JSONObject data = jsonObject.optJSONObject(dataKey);
                    if (data == null) {
                        return;
                    }
                    // 各种分类数组json
                    JSONArray amulets = data.optJSONArray(amuletsKey);
                    String dataVersion = data.optString("data_version");
                    // An empty or missing amulets array changes nothing and leaves the stored
                    // version as it was.
                    if (amulets != null && amulets.length() > 0) {
                        // 说明是需要做更新操作
                        if (!dataVersion.equals(DalroZaPrefs.getUserLabelVersion(finalContext, ""))) {
                            DalroZaSyncTask syncTask = new DalroZaSyncTask(finalContext, 2);
                            syncTask.setData(amulets,cache);
                            syncTask.execute();
                            // Saving data_version right after starting the task means a later
                            // download with the same version skips the sync.
                            DalroZaPrefs.setUserLabelVersion(finalContext, dataVersion);
                        }
                    }
                } else {
                    String msg = jsonObject.optString(msgKey);
                    if (msg != null && !msg.isEmpty()) {
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        DalroZaHttpClient.getInstance(context).fetchUserInfo(loginToken, userLabelVersion, httpCallback, getAllTagName);
    }

    /**
     * 同步所有的信息
     */
  public  void syncAll(Context context) {
        // Only failures are reported, by toast; a successful sync changes nothing here.
        String loginToken = getLoginToken(context);

        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        final Context appContext = context;
        HttpCallback<JSONObject> httpCallback = new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                logDebug("请求同步数据接口成功返回内容：\r\n"+jsonObject);
                int code = jsonObject.optInt(codeKey);
                if (code != 1) {
                    String msg = jsonObject.optString(msgKey);
                    if (msg != null && !msg.isEmpty()) {
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }
        };
        DalroZaHttpClient.getInstance(context).syncUserAmulets(loginToken, httpCallback, syncAllTagName);
    }

    /**
     * 上传所有的信息
     */
    public void uploadAll(Context context) {
        String loginToken = getLoginToken(context);
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }
        // Copies the buffer and clears it before sending, so an empty buffer still posts "[]".
        JSONArray recordsJsonArr = new JSONArray();
        int recordsSize = records.size();
        for (int i = 0; i < recordsSize; i++) {
            JSONObject record = records.get(i);
            recordsJsonArr.put(record);
        }
        clearRecords();
        final Context appContext = context;
        HttpCallback<JSONObject> httpCallback = new HttpCallback<JSONObject>() {
            @Override
            public void onSuccess(JSONObject jsonObject) {
                super.onSuccess(jsonObject);
                logDebug("请求上传信息接口成功返回内容：\r\n"+jsonObject.toString());
                // Cleared again on response, so records added while this request was pending are
                // dropped as well.
                clearRecords();
                int code = jsonObject.optInt(codeKey);
                // Stores true when the server returned a non-1 code and false on success; onError
                // below stores true as well.
                DalroZaPrefs.setUploadAllUserLabel(appContext, code != 1);
                if (code != 1) {
                    String msg = jsonObject.optString(msgKey);
                    if (msg != null && !msg.isEmpty()) {
                        Toast.makeText(appContext, msg, Toast.LENGTH_SHORT).show();
                    }
                }
            }

            @Override
            public void onError(WeatherError weatherError) {
                super.onError(weatherError);
                logDebug("请求上传信息接口出错返回内容：\r\n"+weatherError.msg);
                clearRecords();
                DalroZaPrefs.setUploadAllUserLabel(appContext, true);
            }
        };
        DalroZaHttpClient.getInstance(context).updateUserContent(loginToken, recordsJsonArr.toString(), httpCallback, uploadAllTagName);
    }

    /**
     * 上传单个灵符的信息
     */
    public void uploadOne(Context context, final LingFu dalroZa, HttpCallback<JSONObject> httpCallback) {
        // Empties the buffer first so the request carries only this item's record, discarding
        // records added earlier by addRecord; if the item or its label is null, "[]" is sent.
        clearRecords();
        addRecord(dalroZa);
        String loginToken = getLoginToken(context);
        if (context instanceof Activity) {
            context = context.getApplicationContext();
        }

        JSONArray recordsJsonArr = new JSONArray();
        int recordsSize = records.size();
        for (int i = 0; i < recordsSize; i++) {
            JSONObject record = records.get(i);
            recordsJsonArr.put(record);
        }
        clearRecords();
        // The caller's callback handles the response; nothing here clears the buffer again or
        // stores the upload flag.
        DalroZaHttpClient.getInstance(context).updateUserContent(loginToken, recordsJsonArr.toString(), httpCallback, uploadOneTagName);
    }
}
