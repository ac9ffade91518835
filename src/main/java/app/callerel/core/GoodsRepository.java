/*
 * Singleton that downloads the product catalog, the product types and the user's own goods through
 * ApiClient2, saves them into GoodsDatabase and stores the data versions in AppPreferences.
 * refreshGoods runs fetchGoodsList, whose onFinish starts fetchUserGoods, which can then open the
 * product screen for jumpGoodsId. The refresh methods set appContext, which is used for error
 * toasts. listener is called with no null check, so setDataLoadListener must be called before a
 * refresh. Cached responses go through the same onSuccess path as live ones.
 */
package app.callerel.core;

import android.app.Activity;
import android.content.Context;
import android.util.SparseArray;
import android.widget.Toast;

import com.google.gson.Gson;
import com.velviria.callerel.R;
import com.velviria.callerel.model.bean.ShengPin;
import com.velviria.callerel.model.bean.ShengPinBaseData;
import com.velviria.callerel.model.bean.ShengPinBaseInfo;
import com.velviria.callerel.model.bean.ShengPinType;

import java.util.List;

import callback.ResponseCallback;
import oms.mmc.util.BrowserUtil;
import net.alvatec.HttpResponse;
import net.ellazo.ParseResult;
import net.ellazo.ResponseParser;
import data.GoodsDatabase;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class GoodsRepository {

    private SparseArray<JSONObject> jsonCache = new SparseArray<>();

    private Gson gson;

    /**
     * Created on first use and then reused for every catalog parse.
     */
    private Gson getGson() {
        if (gson == null) gson = new Gson();
        return gson;
    }

    /**
     * The Application context, set by refreshGoods and refreshGoodsTypes. The toasts and the
     * goods-type version calls read it.
     */
    private Context appContext;

    /**
     * 获取网络中的圣品分类并保存在本地数据库中
     *
     * @param context 上下文
     */
    private void fetchGoodsTypes(final Context context) {
        // Sends the stored type version, 0 if none is stored, along with the status "normal".
        ApiClient2.getInstance(context).getVirtualGoodsTypes("normal", AppPreferences.getGoodsTypeDataVersion(appContext),
                new ResponseCallback() {

                    @Override
                    public void onSuccess(HttpResponse<String> t) {

                        ParseResult result = ResponseParser.parse(t.getData());
                        // An unparsable response returns silently, with no toast. This method
                        // never calls the listener.
                        if (!result.isSuccess()) {
                            return;
                        }

                        AppPreferences.setLastRequestTime(context, System.currentTimeMillis());

                        try {
                            // Old types are cleared only after the list has been parsed.
                            JSONObject jsonObject = new JSONObject(result.getContent());
                            // optInt gives 0 when "data_version" is missing, and that 0 is then
                            // stored as the version.
                            int data_version = jsonObject.optInt("data_version");
                            // optString returns "" when the field is absent, which the length test
                            // catches. An array value comes back as its JSON text, which JSONArray
                            // parses again.
                            String url = jsonObject.optString("goods_type_list");
                            if (null != url && url.length() > 0) {
                                JSONArray array = new JSONArray(url);
                                GoodsDatabase.getInstance(context).clearGoodsTypes();
                                // The new version is stored as soon as the table is cleared,
                                // before any type is written.
                                AppPreferences.setGoodsTypeDataVersion(appContext, data_version);
                                // Each element must be a JSON object. A missing goods_type or
                                // goods_type_name is saved as "".
                                for (int i = 0; i < array.length(); i++) {
                                    ShengPinType typeInfo = new ShengPinType();
                                    JSONObject object = (JSONObject) array.get(i);
                                    typeInfo.setGoodsType(object.optString("goods_type"));
                                    typeInfo.setGoodsTypeName(object.optString("goods_type_name"));
                                    //保存圣品分类数据
                                    GoodsDatabase.getInstance(context).saveGoodsType(typeInfo);
                                }
                            } else {
                                // When the list is empty or absent, the table and the stored
                                // version are left as they were.
                                Toast.makeText(appContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(HttpResponse<String> t) {
                        super.onError(t);
                        Toast.makeText(appContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onCacheSuccess(HttpResponse<String> t) {
                        super.onCacheSuccess(t);
                        // Cached data is handled exactly like a live response, so it also clears
                        // and rewrites the type table.
                        onSuccess(t);
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }
                });

    }


    /**
     * Fetches the user's goods with status "normal" or "expired", saves each one, and when
     * isNeedJump is true and jumpGoodsId is non-zero opens that product from the saved catalog.
     */
    public void fetchUserGoods(final Context context, final int jumpGoodsId, final boolean isNeedJump) {

        // Returns "" when no token is stored, and that empty token is still sent.
        final String accesstoken = AppPreferences.getAccessToken(context);

        ApiClient2.getInstance(context).getWishGoods(accesstoken, "normal,expired", 0, 0, new ResponseCallback() {


            @Override
            public void onSuccess(HttpResponse<String> t) {

                // When the context is no longer valid the response is dropped, and the listener is
                // not called.
                if (BrowserUtil.isContextInvalid(context))
                    return;

                ParseResult result = ResponseParser.parse(t.getData());
                if (!result.isSuccess()) {
                    listener.onDataLoadFinish();
                    return;
                }

                String dest = result.getContent();
                try {
                    JSONObject object = new JSONObject(dest);
                    JSONArray arraysImg = object.optJSONArray("user_goods");

                    // When "user_goods" is absent, a toast is shown and no jump happens. The
                    // listener is still called below.
                    if (arraysImg != null) {
                        for (int i = 0; i < arraysImg.length(); i++) {
                            ShengPin info = new ShengPin();
                            JSONObject obj = arraysImg.getJSONObject(i);

                            // opt reads turn missing fields into 0 or "".
                            info.setUser_goods_id(obj.optInt("user_goods_id"));
                            info.setGoods_id(obj.optInt("goods_id"));
                            info.setExpire_time(obj.optInt("expire_time"));
                            info.setUser_goods_status(obj.optString("user_goods_status"));
                            info.setUser_wish_id(obj.optInt("user_wish_id"));
                            info.setGoods_wish_type(obj.optString("goods_wish_type"));
                            info.setWish_name(obj.optString("wish_name"));
                            info.setWish_birthday_str(obj.optString("wish_birthday_str"));
                            info.setWish_content(obj.optString("wish_content"));

                            info.setWish_ext_name(obj.optString("wish_ext_name"));
                            info.setWish_ext_birthday_str(obj.optString("wish_ext_birthday_str"));
                            info.setWish_ext_birthday(obj.optString("wish_ext_birthday"));
                            info.setWish_family_name(obj.optString("wish_family_name"));

                            info.setWish_status(obj.optString("wish_status"));
                            //保存圣品数据
                            GoodsDatabase.getInstance(context).saveUserGoods(info);
                        }
                        // The goods id is looked up in the catalog saved by fetchGoodsList. If it
                        // is not there, nothing opens.
                        if (jumpGoodsId != 0 && isNeedJump) {
                            ShengPinBaseInfo baseInfo = GoodsDatabase.getInstance(context).findGoodsInfo(jumpGoodsId);
                            // context here is the Application context, which is why
                            // startProductFromContext adds FLAG_ACTIVITY_NEW_TASK.
                            if (baseInfo != null) {
                                //跳转到圣品详情页面
                                ActivityNavigator.startProductFromContext(context, baseInfo);
                            }
                        }
                    } else {
                        Toast.makeText(appContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // Reached both after a normal parse and after a JSONException.
                listener.onDataLoadFinish();
            }

            @Override
            public void onError(HttpResponse<String> t) {
                super.onError(t);
                // The listener is also notified on error, so callers waiting for onDataLoadFinish
                // finish loading.
                Toast.makeText(appContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
                listener.onDataLoadFinish();
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * The holder class below creates the instance on first getInstance. The JVM's class
     * initialization makes that creation thread-safe.
     */
    private GoodsRepository() {
    }

    private static class SingletonHolder {
        private static final GoodsRepository instance = new GoodsRepository();
    }

    public static GoodsRepository getInstance() {
        return SingletonHolder.instance;
    }


    public void refreshGoods(Activity activity, int jumpGoodsId) {
        // The Application context is kept instead of the Activity, so toasts can still be shown
        // after the activity closes.
        appContext = activity.getApplication();
        fetchGoodsList(appContext, jumpGoodsId);
    }

    public void refreshGoodsTypes(Activity activity) {
        appContext = activity.getApplication();
        fetchGoodsTypes(appContext);
    }

    public void fetchGoodsList(final Context context, final int jumpGoodsId) {

        // Sends two empty strings and the stored catalog data version.
        ApiClient2.getInstance(context).getVirtualGoods("", "", AppPreferences.getGoodsDataVersion(context), new ResponseCallback() {

            @Override
            public void onSuccess(HttpResponse<String> t) {

                if (BrowserUtil.isContextInvalid(context))
                    return;

                ParseResult result = ResponseParser.parse(t.getData());
                if (!result.isSuccess()) {
                    listener.onDataLoadFinish();
                    return;
                }

                try {
                    // The catalog is cleared and the request time stored before the content is
                    // parsed.
                    GoodsDatabase.getInstance(context).clearGoodsInfo();
                    AppPreferences.setLastShengPinBaseInfoRequest(context, System.currentTimeMillis());

                    // The content is parsed twice: with Gson for the goods list and with org.json
                    // for data_version.
                    ShengPinBaseData data = getGson().fromJson(result.getContent(), ShengPinBaseData.class);
                    List<ShengPinBaseInfo> list = data.getGoods_list();

                    JSONObject object = new JSONObject(result.getContent());
                    int data_version = object.optInt("data_version");
                    // The version is stored even when the goods list below is null.
                    AppPreferences.setGoodsDataVersion(context, data_version);

                    if (list != null) {
                        for (ShengPinBaseInfo info : list) {
                            GoodsDatabase.getInstance(context).saveGoodsInfo(info);
                        }

                    } else {
                        Toast.makeText(appContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Reached after saving and after a JSONException, so the listener hears about the
                // catalog.
                listener.onDataLoadFinish();
            }

            @Override
            public void onError(HttpResponse<String> t) {
                super.onError(t);
                // No listener call here. The user-goods request started in onFinish calls it
                // instead.
                Toast.makeText(appContext, R.string.cbg_network_err_tip1, Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCacheSuccess(HttpResponse<String> t) {
                super.onCacheSuccess(t);
                // Cached catalog data clears and refills the table just like a live response.
                onSuccess(t);
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The user goods are always fetched with the jump enabled. If onFinish runs after
                // onSuccess, the listener fires once for the catalog and again for the user goods.
                fetchUserGoods(context, jumpGoodsId, true);
            }

        });

    }

    /**
     * One field shared by every caller of the singleton. A later setDataLoadListener replaces the
     * earlier listener.
     */
    public DataLoadListener listener;

    public interface DataLoadListener {
        void onDataLoadFinish();
    }

    public void setDataLoadListener(DataLoadListener dataListener) {
        listener = dataListener;
    }
}
