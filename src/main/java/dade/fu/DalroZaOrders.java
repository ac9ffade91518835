/*
 * Looks up the locally stored orders of import type "dadefuyun", turns each into a LingFu through
 * FuIndexTable, and then either merges them into one LingFu per fuId or deletes them. mergeOrders
 * keeps the orders that match a catalogue fu's type and id, and folds repeated fuIds into a single
 * entry. That entry gets the user label saved under its fuId in the "dade_user_label" preferences.
 * deleteOrder picks the orders of one fu and removes them from the database at once when none has
 * a server id; otherwise it sends one delete request per server order and clears all matched rows
 * locally when the server answers true. Labels are kept as Base64-encoded JSON in a preferences
 * object that is cached in a static field on first use.
 */
package dade.fu;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.velviria.almanac.util.res.GsonUtils;

import java.util.ArrayList;
import java.util.List;

import api.FuOrderApi;
import callback.ResponseCallback;
import codec.Base64Encoder;
import net.alvatec.HttpResponse;

import oms.mmc.fu.AppEnvironment;
import oms.mmc.fu.DalroZaResources;
import oms.mmc.fu.module.bean.LingFu;
import oms.mmc.fu.module.bean.UserLabel;
import oms.mmc.fu.order.DaDeOrderData;
import oms.mmc.fu.order.OrderDao;
import oms.mmc.fu.utils.StringUtils;
import oms.mmc.util.LogUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class DalroZaOrders {
    /**
     * Cached by the first call to getLabelPrefs and reused by every later call, whatever Context
     * that call passes.
     */
    static SharedPreferences labelPrefs;

    /**
     * 删除订单
     */
    static void deleteOrdersLocally(Context context, List<DaDeOrderData> order) {
        // Called both after a server delete is confirmed and when no matched order has a server
        // id.
        removeOrdersLocally(context, order);
    }

    /**
     * Sends a delete for one server order id, but on a true answer removes every order in the
     * given list locally, so local-only rows matched with it go too. The body carries only
     * "huafu_time", the current time in milliseconds, serialized through GsonUtils.
     */
    private static void deleteOrderOnServer(final Context context, String orderId, final List<DaDeOrderData> order, final DeleteCallback deleteCallback) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("huafu_time", System.currentTimeMillis());
        String enjieResult = GsonUtils.toJson(jsonObject);
        FuOrderApi.instance.deleteOrder(orderId, enjieResult, new ResponseCallback() {
            @Override
            public void onSuccess(HttpResponse<String> response) {
                // A null or empty body ends here without calling either callback method.
                if (response.getData() != null) {
                    String bstr = response.getData();
                    if (!StringUtils.isNullOrEmpty(bstr)) {
                        try {
                            JSONObject jObject = new JSONObject(bstr);
                            // getBoolean throws when "data" is missing or not a boolean, and the
                            // catch below turns that into onFailure; a body that is not JSON fails
                            // the same way.
                            if (jObject.getBoolean("data")) {
                                deleteOrdersLocally(context, order);
                                new StringBuilder().append("[deleteConfidedById order][本地删除的订单列表]").append(order.toString());
                                if (deleteCallback != null) {
                                    deleteCallback.onSuccess();
                                }
                            } else {
                                if (deleteCallback != null) {
                                    deleteCallback.onFailure();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (deleteCallback != null) {
                                deleteCallback.onFailure();
                            }
                        }
                    }
                }
            }

            @Override
            public void onError(HttpResponse<String> response) {
                // Transport or HTTP errors reach the caller only as onFailure, with no detail from
                // the response.
                super.onError(response);
                if (deleteCallback != null) {
                    deleteCallback.onFailure();
                }
            }
        });
    }

    /**
     * Issues one delete per order on the application-wide OrderDao, matching on the orderid
     * column; an empty list deletes nothing.
     */
    private static void removeOrdersLocally(Context context, List<DaDeOrderData> order) {
        for (int i = 0; i < order.size(); i++) {
            OrderDao.getInstance(AppEnvironment.getInstance().getApplication())
                    .delete(OrderDao.CONTENT_URI, "orderid=?", new String[]{order.get(i).getOrderId()});
        }
    }

    /**
     * Matches orders by type, id and fuId together, so orders of the same fu that carry another
     * fuId are left alone; fu must not be null because its getters are called for every order.
     */
    public static void deleteOrder(Context context, LingFu fu, String fuId, DeleteCallback deleteCallback) {
        new StringBuilder()
                .append("[deleteOrder] fuId= ")
                .append(fuId)
                .append(", fu=>>\n")
                .append(fu);

        final List<DaDeOrderData> order;
        List<DaDeOrderData> tempOrder = new ArrayList<>();
        List<DaDeOrderData> orders = getOrders(context);
        for (DaDeOrderData orderData : orders) {
            LingFu tempFu = toDalroZa(orderData);
            // Orders whose service id is in no table convert to null and are skipped.
            if (tempFu != null &&
                    tempFu.getType() == fu.getType() && tempFu.getId() == fu.getId() && tempFu.getFuId().equals(fuId)) {
                tempOrder.add(orderData);
            }
        }
        List<DaDeOrderData> tempOrderServer = new ArrayList<>();
        for(DaDeOrderData orderData : tempOrder){
            // An order id of "0" marks a row with no server copy; no request is sent for it, but
            // it stays in the list that is deleted locally.
            if(orderData.getOrderId().equals("0")){
                new StringBuilder().append("[deleteConfidedById order]").append(orderData.toString());
            }else{
                tempOrderServer.add(orderData);
            }
        }
        // order keeps every matched row, "0" ones included, so a server success removes them all
        // locally.
        order=tempOrder;

        // If no order has a server id, no request is sent and the orders are removed locally.
        if (tempOrderServer.isEmpty()) {
            // When nothing matched, order is empty as well, so nothing is deleted and onSuccess
            // still fires.
            deleteOrdersLocally(context, order);
            if (deleteCallback != null) {
                deleteCallback.onSuccess();
            }
            return;
        }
        // Each server order gets its own request, so the callback can be called once per request.
        deleteOrdersOnServer(context, tempOrderServer,order, deleteCallback);

    }

    /**
     * Returns one LingFu per distinct fuId among the orders that match fu's type and id, in the
     * order each fuId first appears; orders of other fus are dropped. fu.userLabel must not be
     * null, since it is copied for every convertible order before the type check.
     */
    public static List<LingFu> mergeOrders(Context context,
                                           LingFu fu, List<DaDeOrderData> orders) {
        boolean flag;
        List<FuEntry> fuList = new ArrayList<>();
        for (DaDeOrderData orderData : orders) {
            LingFu tempFu = toDalroZa(orderData);
            if (tempFu == null) {
                continue;
            }
            // Each held copy is signed on its own copy of the catalogue fu's label.
            tempFu.userLabel = UserLabel.toUserLabel(fu.userLabel.toJson());
            if (fu.getType() != tempFu.getType() ||
                    fu.getId() != tempFu.getId()) {
                continue;
            }
            flag = false;
            // Linear search for an existing group, so each order costs up to one comparison per
            // group built so far.
            for (FuEntry entry : fuList) {
                if (tempFu.getFuId().equals(entry.fuId)) {
                    flag = true;
                    // Status flags are only ever added, so a group ends with the union of the
                    // levels of all its orders.
                    if (tempFu.isMinetia()) {
                        entry.fu.setMinetia();
                    }
                    if (tempFu.isKaiguang()) {
                        entry.fu.setKaiguang();
                    }
                    if (tempFu.isJiachi()) {
                        entry.fu.setJiachi();
                    }
                    // Only the highest status of the current order fills a first-time field,
                    // tested in the order jiachi, then kaiguang, then minetia.
                    if (tempFu.isJiachi()) {
                        // A group whose count is still 0 gets 1; otherwise the current order's
                        // count replaces it, e.g. group 3 and order 5 give 5.
                        entry.fu.jiachiNumber = entry.fu.jiachiNumber == 0 ? 1 : tempFu.jiachiNumber;
                        // A first time that is already set is kept; a zero one takes the order's
                        // own first time or, if that is also 0, its lastTime.
                        entry.fu.firstJiachiTime = entry.fu.firstJiachiTime == 0 ? (tempFu.firstJiachiTime != 0 ? tempFu.firstJiachiTime : tempFu.lastTime) : entry.fu.firstJiachiTime;
                    } else if (tempFu.isKaiguang()) {
                        entry.fu.firstKaiGuangTime = entry.fu.firstKaiGuangTime == 0 ? (tempFu.firstKaiGuangTime != 0 ? tempFu.firstKaiGuangTime : tempFu.lastTime) : entry.fu.firstKaiGuangTime;
                    } else if (tempFu.isMinetia()) {
                        entry.fu.firstBuyTime = entry.fu.firstBuyTime == 0 ? (tempFu.firstBuyTime != 0 ? tempFu.firstBuyTime : tempFu.lastTime) : entry.fu.firstBuyTime;
                    }

                    // lastTime keeps the largest value seen in the group.
                    if (tempFu.lastTime > entry.fu.lastTime) {
                        entry.fu.lastTime = tempFu.lastTime != 0 ? tempFu.lastTime : orderData.getCreateTime();
                    }
                    break;
                }
            }
            if (!flag) {
                FuEntry entry = new FuEntry();
                // Table numbers from findIndex start at 1, hence the minus one; id then indexes
                // that table's name array, so both must lie within the resource arrays.
                tempFu.fuName = context.getResources()
                        .getStringArray(DalroZaResources.nameResIds[tempFu.getType() - 1])[tempFu.getId()];
                // An order whose content gives no lastTime falls back to its creation time, e.g.
                // lastTime 0 and create time 1000 give 1000.
                tempFu.lastTime = tempFu.lastTime != 0 ? tempFu.lastTime : orderData.getCreateTime();
                entry.fu = tempFu;
                entry.fuId = tempFu.getFuId();

                // A label saved under this fuId replaces the copied catalogue label; it is read
                // only for the first order of each fuId.
                UserLabel userLabel = getUserLabel(context, tempFu.getFuId());
                if (userLabel != null) {
                    entry.fu.userLabel = userLabel;
                }

                // entry.fu is tempFu here, so a zero count becomes 1 and a zero first time takes
                // lastTime, e.g. a jiachi order with firstJiachiTime 0 and lastTime 1000 gets
                // 1000.
                if (entry.fu.isJiachi()) {
                    entry.fu.jiachiNumber = entry.fu.jiachiNumber == 0 ? 1 : tempFu.jiachiNumber;
                    entry.fu.firstJiachiTime = entry.fu.firstJiachiTime == 0 ? (tempFu.firstJiachiTime != 0 ? tempFu.firstJiachiTime : tempFu.lastTime) : entry.fu.firstJiachiTime;
                } else if (entry.fu.isKaiguang()) {
                    entry.fu.firstKaiGuangTime = entry.fu.firstKaiGuangTime == 0 ? (tempFu.firstKaiGuangTime != 0 ? tempFu.firstKaiGuangTime : tempFu.lastTime) : entry.fu.firstKaiGuangTime;
                } else if (entry.fu.isMinetia()) {
                    entry.fu.firstBuyTime = entry.fu.firstBuyTime == 0 ? (tempFu.firstBuyTime != 0 ? tempFu.firstBuyTime : tempFu.lastTime) : entry.fu.firstBuyTime;
                }

                fuList.add(entry);
            }
        }
        return toFuList(fuList);
    }

    /**
     * Builds a LingFu from an order by its service id, or returns null if the id is in no table.
     * Level 0 marks minetia, level 1 adds kaiguang, level 2 adds jiachi and kaiguang, all with
     * minetia set.
     */
    public static LingFu toDalroZa(DaDeOrderData orderData) {
        int[] index = FuIndexTable.findIndex(orderData.getServiceId()); // 通过serviceId查询下标
        if (index == null) {
            LogUtil.warn("datas is null!!!:" + orderData.getServiceId());
            return null;
        }
        // The default fuId joins the table number and the row, e.g. {3, 1, 2} gives "31"; parsed
        // content replaces it with its "id".
        String fuId = String.valueOf(index[0]) + String.valueOf(index[1]);
        int jiachiNumber = 0;
        long firstJiachiTime = 0;
        long firstBuyTime = 0;
        long firstKaiGuangTime = 0;
        long lastTime = 0;
        // 内容版本为1时不解析内容
        if (orderData.getContentVersion() != 1) {
            try {
                // Empty content or "[]" leaves every value at its default.
                if (!StringUtils.isNullOrEmpty(orderData.getContent()) && !"[]".equals(orderData.getContent())) {
                    JSONObject jsonObject = new JSONObject(orderData.getContent());
                    // optString yields an empty string when "id" is absent, and that string then
                    // replaces the default fuId; missing numeric keys give 0.
                    fuId = jsonObject.optString("id");
                    jiachiNumber = jsonObject.optInt("jiachiNumber");
                    firstJiachiTime = jsonObject.optLong("firstJiachiTime");
                    // Stored keys differ from the field names: "firstMineTia" feeds firstBuyTime
                    // and "firstKaiGuang" feeds firstKaiGuangTime.
                    firstBuyTime = jsonObject.optLong("firstMineTia");
                    firstKaiGuangTime = jsonObject.optLong("firstKaiGuang");
                    lastTime = jsonObject.optLong("lastTime");
                }
            } catch (JSONException e) {
                e.printStackTrace();
                if (LogUtil.debug) {
                    new StringBuilder().append("bxj ").append(orderData.getContent());
                }

            }
        }

        LingFu dalroZa = new LingFu();
        dalroZa.setType(index[0]);
        dalroZa.setId(index[1]);
        dalroZa.setFuId(fuId);
        dalroZa.jiachiNumber = jiachiNumber;
        dalroZa.firstJiachiTime = firstJiachiTime;
        dalroZa.firstBuyTime = firstBuyTime;
        dalroZa.firstKaiGuangTime = firstKaiGuangTime;
        dalroZa.lastTime = lastTime;
        switch (index[2]) {
            case 0:
                break;
            case 1:
                dalroZa.setKaiguang();
                break;
            case 2:
                dalroZa.setJiachi();
                dalroZa.setKaiguang();
                break;
            // Any other level returns without the minetia flag.
            default:
                return dalroZa;
        }
        dalroZa.setMinetia();
        return dalroZa;
    }

    /**
     * Reverses saveUserLabel by reading the entry for the key, Base64-decoding it and parsing it
     * as JSON. A missing or empty entry, or any decoding or parsing error, yields null;
     * mergeOrders passes a fuId as the key.
     */
    public static UserLabel getUserLabel(Context context, String type) {
        String result = getLabelPrefs(context).getString(type, null);
        if (TextUtils.isEmpty(result)) {
            return null;
        }
        try {
            byte[] bb = Base64Encoder.decode(result);
            String str = new String(bb);
            JSONObject jsonObject = new JSONObject(str);
            return UserLabel.toUserLabel(jsonObject);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    static SharedPreferences getLabelPrefs(Context context) {
        if (null != labelPrefs) {
            return labelPrefs;
        }
        labelPrefs = context.getSharedPreferences("dade_user_label", Context.MODE_PRIVATE);
        return labelPrefs;
    }

    /**
     * Sends one request per order in list order and stops at the first order whose id is empty or
     * null, so later orders get no request. Every request carries oldOrder, the full matched list,
     * for the local delete.
     */
    private static void deleteOrdersOnServer(final Context context, final List<DaDeOrderData> order,final List<DaDeOrderData> oldOrder,
                                             final DeleteCallback deleteCallback) {
        new ArrayList<String>();
        for (int i = 0; i < order.size(); i++) {
            String id = order.get(i).getOrderId();
            if(id != "" && !TextUtils.isEmpty(id)){
                deleteOrderOnServer(context, id, oldOrder, deleteCallback);
            }else{
                break;
            }
        }
    }

    /**
     * Stores the label JSON Base64-encoded under the given key, and a later save with the same key
     * overwrites it; apply writes in the background, and userLabel must not be null.
     */
    public static void saveUserLabel(Context context, UserLabel userLabel,
                                     String type) {
        SharedPreferences preferences = getLabelPrefs(context);
        JSONObject jsonObject = userLabel.toJson();
        String result = Base64Encoder.encode(jsonObject.toString());
        preferences.edit().putString(type, result).apply();
    }

    public static List<DaDeOrderData> getOrders(Context context) {
        // Reads with the application context held by AppEnvironment, for the import type
        // "dadefuyun".
        List<DaDeOrderData> orders = OrderDao.findPendingByImportType(AppEnvironment.getInstance().getApplication(), "dadefuyun");
        return orders;
    }

    /**
     * Unwraps each group's merged LingFu, keeping the order in which each fuId first appeared.
     */
    private static List<LingFu> toFuList(List<FuEntry> entries) {
        List<LingFu> fuList = new ArrayList<>();
        for (FuEntry entry : entries) {
            fuList.add(entry.fu);
        }
        return fuList;
    }

    /**
     * Pairs a group's fuId with the LingFu that gathers its orders during mergeOrders.
     */
    private static class FuEntry {
        public String fuId;
        public LingFu fu;
    }

    /**
     * onSuccess runs before deleteOrder returns when no matched order has a server id; otherwise
     * calls come from the response handler of each request.
     */
    public interface DeleteCallback {
        void onSuccess();

        void onFailure();
    }
}
