/*
 * Rebuilds local purchase records from the server in two passes. restoreOrders fetches the user's
 * paid orders and turns each recognised product into a PersonMap and an OrderMap saved through
 * PayOrderRecorder. When at least one order came back, it reports success and starts
 * syncPurchaseData. syncPurchaseData asks OrderAsync for recovery data and skips the whole batch
 * when its MD5 matches the one stored in default shared preferences; otherwise it saves records
 * for each bazipaipan order according to its server id. Both passes index stored persons by
 * fingerprint, so a person already stored, or added earlier in the same pass, is not added again,
 * and both end by notifying PayManager's user listeners.
 */
package app.fortune;

import static app.pay.BaZiPayHelper.featureGroupNames;
import static app.pay.BaZiPayHelper.fortuneProductNames;
import static app.pay.BaZiPayHelper.productIds;
import static app.pay.BaZiPayHelper.videoProductNames;
import static app.pay.OrderParser.productFlags;
import static app.pay.OrderParser.productKeys;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;
import com.velviria.almanac.util.res.GsonUtils;
import com.talvavan.pay.http.PayHttpApi;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.ResultModel;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.request.base.Request;

import app.sdk.UmengAnalytics;

import java.util.HashMap;
import java.util.List;

import net.alvatec.HttpResponse;
import callback.RequestCallback;

import oms.mmc.app.eightcharacters.bean.YearParamsBean;
import oms.mmc.app.eightcharacters.pay.bean.ZwPayOrderModel;
import oms.mmc.app.eightcharacters.utils.PayManager;
import oms.mmc.order.OrderMap;
import oms.mmc.pay.MMCPayController;
import oms.mmc.pay.OrderAsync;
import oms.mmc.user.PersonMap;
import oms.mmc.user.PersonMapCodec;
import oms.mmc.util.StringUtils;
import app.user.route.UserServiceFacade;

import org.json.JSONObject;

import app.pay.OrderParser;

import sync.SyncCallback;
import order.PayOrderRecorder;

/**
 * Restores paid orders into local OrderMap records and the stored person list, then runs a second
 * recovery pass through OrderAsync.
 */
public class PurchaseSyncManager {

    /**
     * Application context, so the manager does not keep an Activity alive across its asynchronous
     * callbacks.
     */
    private Context context;
    /**
     * Default shared preferences; these hold "last_data_md5", the MD5 of the last recovery batch
     * that was fully processed.
     */
    private SharedPreferences preferences;
    /**
     * May be null; every call site checks it before invoking success or onRecoverResult.
     */
    private SyncCallback callback;

    public PurchaseSyncManager(Context context, SyncCallback callback) {
        this.context = context.getApplicationContext();
        this.preferences = PreferenceManager.getDefaultSharedPreferences(this.context);
        this.callback = callback;
    }

    /**
     * Second recovery pass. A null payload reports onRecoverResult(false), and a payload whose MD5
     * equals the stored one reports true without writing anything. Otherwise every bazipaipan
     * order is applied, and then the new MD5 is stored before reporting true.
     */
    private void syncPurchaseData() {
        OrderAsync payOrderManager = OrderAsync.getInstance(context);

        payOrderManager.asyncOrderRecoverData(null, null,
                StringUtils.getAppChannel(context), "2030", UmengAnalytics.getUmengChannel(context), new OrderAsync.OnDataCallBack<OrderAsync.OrderRecoverData>() {
                    @Override
                    public void onCallBack(OrderAsync.OrderRecoverData orderRecoverData) {
                        // Null on the first run, so the first non-null batch is always processed.
                        String lastDataMd5 = preferences.getString("last_data_md5", null);
                        if (orderRecoverData == null) {
                            if (callback != null) {
                                callback.onRecoverResult(false);
                            }

                        } else {
                            if (lastDataMd5 != null && lastDataMd5.equals(orderRecoverData.getDataMD5())) {
                                if (callback != null) {
                                    callback.onRecoverResult(true);
                                }

                                return;
                            }

                            List<OrderAsync.OrderContentData> orderContentDatas = orderRecoverData.getOrderContentDatas();
                            // Persons already stored, keyed by fingerprint; this index decides at
                            // the end of each order whether that order's person must be added.
                            List<PersonMap> personMaps = PersonMapCodec.getAllPersons(context);
                            HashMap<String, PersonMap> hashMap = new HashMap<>();
                            for (PersonMap personMap : personMaps) {
                                hashMap.put(personMap.getFingerPrint2(), personMap);
                            }
                            for (OrderAsync.OrderContentData orderContentData : orderContentDatas) {
                                // Orders of any other import type are ignored.
                                if (orderContentData.getImportType().equals("bazipaipan")) {
                                    {
                                        String serverId = orderContentData.getServerid();
                                        MMCPayController.ServiceContent serviceContent = orderContentData.getServiceContent();
                                        PersonMap personMap = OrderParser.parsePersonMap(serviceContent);
                                        // An order whose content yields no PersonMap is skipped
                                        // entirely: no order record is saved and no person is
                                        // added.
                                        if (personMap == null) {
                                            continue;
                                        }
                                        // This flag is checked before the server id, so a flagged
                                        // order is always stored under order_buy_item_type with
                                        // the raw server id, even when that id would match one of
                                        // the branches below.
                                        if (personMap.getBoolean("order_new_flag", false)) {
                                            OrderMap orderMap = OrderMap.newInstance(personMap.getFingerPrint2(), "EightCharacters_Zhan");
                                            orderMap.putString("order_buy_item_type", serverId);
                                            orderMap.putBoolean("order_new_flag", true);
                                            // Only the first two fortune product names carry a
                                            // buyliuyue_time, which is copied from the parsed
                                            // person.
                                            if (serverId.equals(fortuneProductNames[0]) || serverId.equals(fortuneProductNames[1])) {
                                                String time = personMap.getString("buyliuyue_time");
                                                orderMap.putString("buyliuyue_time", time);
                                            }
                                            // video_year becomes -1 when the content has no such
                                            // field. If the content is not valid JSON, the key is
                                            // left unset and the order is still saved.
                                            try {
                                                JSONObject js = new JSONObject(serviceContent.getContent());
                                                orderMap.putInt("video_year", js.optInt("video_year", -1));
                                            } catch (Exception e) {
                                            }

                                            PayOrderRecorder.saveOrder(context, orderMap);
                                        } else if (serverId.equals("bzpp_liuyueyuncheng")) {
                                            String time = OrderParser.getBuyLiuyueTime(serviceContent);
                                            OrderMap orderMap = OrderMap.newInstance(personMap.getFingerPrint2(), "EightCharacters_Zhan");
                                            orderMap.putString("order_buy_item_liuyue", time);

                                            PayOrderRecorder.saveOrder(context, orderMap);

                                        } else if (serverId.equals("bzpp_threemonthsyuncheng")) {
                                            String time = OrderParser.getBuyThreeMonthsLiuyueTime(serviceContent);
                                            OrderMap orderMap = OrderMap.newInstance(personMap.getFingerPrint2(), "EightCharacters_Zhan");
                                            orderMap.putString("order_buy_item_threemonths_liuyue", time);

                                            PayOrderRecorder.saveOrder(context, orderMap);

                                        } else if (serverId.equals("bzpp_allmonthsyuncheng")) {
                                            String time = OrderParser.getBuyAllMonthsLiuyueTime(serviceContent);
                                            OrderMap orderMap = OrderMap.newInstance(personMap.getFingerPrint2(), "EightCharacters_Zhan");
                                            orderMap.putString("order_buy_item_allmonths_liuyue", time);

                                            PayOrderRecorder.saveOrder(context, orderMap);

                                        } else if (serverId.equals(OrderParser.liunianKeys[0]) || serverId.equals(OrderParser.liunianKeys[1]) || serverId.equals(OrderParser.liunianKeys[2])) {
                                            OrderMap orderMap = OrderMap.newInstance(personMap.getFingerPrint2(), "EightCharacters_Zhan");
                                            int[] time = OrderParser.getBuyLiunianTimes(serviceContent);
                                            // When OrderParser yields no liunian times, the order
                                            // is still saved, only without the int array.
                                            if (time != null) {
                                                orderMap.putIntArray("order_buy_item_liunian", time);
                                            }
                                            PayOrderRecorder.saveOrder(context, orderMap);

                                        } else if (serverId.equals(OrderParser.shishenKeys[0]) || serverId.equals(OrderParser.shishenKeys[2])) {
                                            OrderMap orderMap = OrderMap.newInstance(personMap.getFingerPrint2(), "EightCharacters_Zhan");
                                            int[] time = OrderParser.getBuyShishenDayunTimes(serviceContent);
                                            if (time != null) {
                                                orderMap.putIntArray("order_buy_item_shishenanddayun", time);
                                            }
                                            PayOrderRecorder.saveOrder(context, orderMap);

                                        } else if (serverId.equals("bzpp_quanpan_liuniannext")) {
                                            // One OrderMap is saved per entry of
                                            // OrderParser.flagsArray, each holding that flag as a
                                            // decimal string. With three flags, three records are
                                            // saved and only the third carries the liunian times;
                                            // an empty flagsArray saves nothing.
                                            long[] arrays = OrderParser.flagsArray;
                                            int[] time = OrderParser.getBuyLiunianTimes(serviceContent);
                                            for (int i = 0; i < arrays.length; i++) {
                                                OrderMap orderMap = OrderMap.newInstance(personMap.getFingerPrint2(), "EightCharacters_Zhan");
                                                long t = arrays[i];
                                                orderMap.putString("order_buy_item_array_quanpan", t + "");
                                                if (i == arrays.length - 1) {
                                                    //流年只在最后一项记录一次
                                                    if (time != null) {
                                                        orderMap.putIntArray("order_buy_item_liunian", time);
                                                    }
                                                }
                                                PayOrderRecorder.saveOrder(context, orderMap);

                                            }


                                        } else {
                                            // productKeys and productFlags are parallel arrays, so
                                            // the flag at the matching index is stored as a
                                            // string. For example, a serverId equal to
                                            // productKeys[2] stores
                                            // String.valueOf(productFlags[2]). The break keeps
                                            // only the first match, and with no match nothing is
                                            // saved for this order.
                                            for (int i = 0; i < productKeys.length; i++) {
                                                String productKey = productKeys[i];
                                                if (productKey.equals(serverId)) {
                                                    long flag = productFlags[i];
                                                    OrderMap orderMap = OrderMap.newInstance(personMap.getFingerPrint2(), "EightCharacters_Zhan");
                                                    int[] time = OrderParser.getBuyLiunianTimes(serviceContent);
                                                    if (time != null) {
                                                        orderMap.putIntArray("order_buy_item_liunian", time);
                                                    }
                                                    orderMap.putString("order_buy_item", String.valueOf(flag));
                                                    PayOrderRecorder.saveOrder(context, orderMap);
                                                    break;
                                                }
                                            }

                                        }
                                        // Runs for every parsed order, whichever branch ran.
                                        // Putting the person into hashMap stops a second order for
                                        // the same fingerprint in this batch from adding it again.
                                        if (hashMap.get(personMap.getFingerPrint2()) == null) {
                                            PersonMapCodec.addPerson(context, personMap);
                                            hashMap.put(personMap.getFingerPrint2(), personMap);
                                        }


                                    }
                                }


                            }
                            // Listeners are notified once per batch, after all orders are written.
                            PayManager.notifyUserListeners();

                            // Stored only after the loop completes, so an exception part-way
                            // through leaves the old MD5 in place and the next run processes the
                            // batch again; apply writes asynchronously.
                            preferences.edit().putString("last_data_md5", orderRecoverData.getDataMD5()).apply();

                            if (callback != null) {
                                callback.onRecoverResult(true);
                            }
                        }
                    }
                });
    }

    /**
     * Translates a server product id into the product type name used in OrderMap records, by its
     * position in productIds. Indices 0-2 map to featureGroupNames[0][0..2], 3-7 to
     * featureGroupNames[1][0..4], and 8-12 to the first name of groups 2-6. Indices 13-15 map to
     * fortuneProductNames[4..6], 16-17 to fortuneProductNames[0..1], 18-22 to videoProductNames 1,
     * 2, 7, 8 and 0, and 23 to fortuneProductNames[7]. For example, productIds[10] yields
     * featureGroupNames[4][0]. Empty or unknown ids return null, and if productIds held a value
     * twice, the lower index wins.
     */
    private String mapProductId(String productId) {
        if (TextUtils.isEmpty(productId)) {
            return null;
        }

        String productType = null;
        if (productId.equals(productIds[0])) {
            productType = featureGroupNames[0][0];
        } else if (productId.equals(productIds[1])) {
            productType = featureGroupNames[0][1];
        } else if (productId.equals(productIds[2])) {
            productType = featureGroupNames[0][2];
        } else if (productId.equals(productIds[3])) {
            productType = featureGroupNames[1][0];
        } else if (productId.equals(productIds[4])) {
            productType = featureGroupNames[1][1];
        } else if (productId.equals(productIds[5])) {
            productType = featureGroupNames[1][2];
        } else if (productId.equals(productIds[6])) {
            productType = featureGroupNames[1][3];
        } else if (productId.equals(productIds[7])) {
            productType = featureGroupNames[1][4];
        } else if (productId.equals(productIds[8])) {
            productType = featureGroupNames[2][0];
        } else if (productId.equals(productIds[9])) {
            productType = featureGroupNames[3][0];
        } else if (productId.equals(productIds[10])) {
            productType = featureGroupNames[4][0];
        } else if (productId.equals(productIds[11])) {
            productType = featureGroupNames[5][0];
        } else if (productId.equals(productIds[12])) {
            productType = featureGroupNames[6][0];
        } else if (productId.equals(productIds[13])) {
            productType = fortuneProductNames[4];
        } else if (productId.equals(productIds[14])) {
            productType = fortuneProductNames[5];
        } else if (productId.equals(productIds[15])) {
            productType = fortuneProductNames[6];
        } else if (productId.equals(productIds[16])) {
            productType = fortuneProductNames[0];
        } else if (productId.equals(productIds[17])) {
            productType = fortuneProductNames[1];
        } else if (productId.equals(productIds[18])) {
            productType = videoProductNames[1];
        } else if (productId.equals(productIds[19])) {
            productType = videoProductNames[2];
        } else if (productId.equals(productIds[20])) {
            productType = videoProductNames[7];
        } else if (productId.equals(productIds[21])) {
            productType = videoProductNames[8];
        } else if (productId.equals(productIds[22])) {
            productType = videoProductNames[0];
        } else if (productId.equals(productIds[23])) {
            productType = fortuneProductNames[7];
        }
        return productType;
    }

    /**
     * First pass: one request for the orders of the user id from UserServiceFacade, filtered by
     * the single status value "paid", with the parsed result handled in onSuccess.
     */
    public void restoreOrders() {
        String userId = UserServiceFacade.getUserId(context);

        PayHttpApi.<ResultModel<ZwPayOrderModel>>buildOrdersByModuleRequest(context, "order", userId, null, "",
                new String[]{"paid"}, null, 1, 1000).execute(new RequestCallback<ResultModel<ZwPayOrderModel>>() {

            @Override
            public void onCacheSuccess(HttpResponse<ResultModel<ZwPayOrderModel>> response) {

            }

            @Override
            public void onSuccess(HttpResponse<ResultModel<ZwPayOrderModel>> response) {
                // A null result or an empty list ends here, with no success callback, no listener
                // notification and no second pass.
                ResultModel<ZwPayOrderModel> result = response.getData();
                if (result != null) {
                    List<ZwPayOrderModel> orderMap = result.getList();
                    if (orderMap != null && orderMap.size() > 0) {
                        List<PersonMap> personMaps = PersonMapCodec.getAllPersons(context);
                        HashMap<String, PersonMap> newPersonMap = new HashMap<>();
                        for (PersonMap value : personMaps) {
                            newPersonMap.put(value.getFingerPrint2(), value);
                        }

                        for (ZwPayOrderModel zwPayOrderModel : orderMap) {
                            // Orders lacking record attributes or a non-empty product list are
                            // skipped, since the PersonMap is built from the attributes and each
                            // product.
                            ZwPayOrderModel.RecordAttributesBean recordAttributesBean = zwPayOrderModel.getRecordAttributes();
                            if (recordAttributesBean == null) {
                                continue;
                            }

                            ResultModel<PayPointModel> resultModel = zwPayOrderModel.getProducts();
                            if (resultModel == null) {
                                continue;
                            }
                            List<PayPointModel> payPointModels = resultModel.getList();
                            if (payPointModels == null || payPointModels.size() <= 0) {
                                continue;
                            }
                            for (int i = 0; i < payPointModels.size(); i++) {
                                PayPointModel payPointModel = payPointModels.get(i);
                                String productId = payPointModel.getId();
                                if (TextUtils.isEmpty(productId)) {
                                    continue;
                                }
                                // Products whose id mapProductId does not recognise are skipped.
                                // One order can yield several OrderMaps, one for each recognised
                                // product.
                                String productType = mapProductId(productId);
                                if (productType == null) {
                                    continue;
                                }
                                //构造PersonMap
                                PersonMap personMap = OrderParser.createPersonMap(recordAttributesBean, payPointModel);
                                // The person is rebuilt for each product, and its fingerprint keys
                                // both this OrderMap and the de-duplication map below.
                                OrderMap orderMap1 = OrderMap.newInstance(personMap.getFingerPrint2(), "EightCharacters_Zhan");
                                orderMap1.putString("order_buy_item_type", productType);
                                orderMap1.putBoolean("order_new_flag", true);
                                // Same buyliuyue_time copy as in syncPurchaseData, for the first
                                // two fortune products.
                                if (productType.equals(fortuneProductNames[0]) || productType.equals(fortuneProductNames[1])) {
                                    String time = personMap.getString("buyliuyue_time");
                                    orderMap1.putString("buyliuyue_time", time);
                                }
                                //视频
                                if (productType.equals(videoProductNames[0]) || productType.equals(videoProductNames[1]) ||
                                        productType.equals(videoProductNames[2])
                                        || productType.equals(videoProductNames[7])
                                        || productType.equals(videoProductNames[8])) {
                                    // Video products here always get video_year 2021 rather than a
                                    // year read from the order.
                                    int defaultValue = 2021;
                                    orderMap1.putInt("video_year", defaultValue);
                                }
                                try {
                                    // For productIds 14, 15 and 23, the pivot params are parsed as
                                    // YearParamsBean JSON and the year is stored as
                                    // buyliunian_time. A JsonSyntaxException leaves that key
                                    // unset, and the order is still saved.
                                    if (!TextUtils.isEmpty(productId) && (productId.equals(productIds[14]) || productId.equals(productIds[15]) || productId.equals(productIds[23]))) {
                                        String params = payPointModel.getPivot().getParams();
                                        YearParamsBean yearParamsBean = new Gson().fromJson(params, YearParamsBean.class);
                                        String year = yearParamsBean.getYear();
                                        orderMap1.putString("buyliunian_time", year);
                                    }
                                } catch (JsonSyntaxException e) {

                                }
                                PayOrderRecorder.saveOrder(context, orderMap1);

                                // A new fingerprint is stored once and remembered, so later
                                // products of the same person in this response do not add a
                                // duplicate.
                                PersonMap old = newPersonMap.get(personMap.getFingerPrint2());
                                if (old == null) {
                                    PersonMapCodec.addPerson(context, personMap);
                                    newPersonMap.put(personMap.getFingerPrint2(), personMap);
                                }
                            }
                        }
                        // success fires before syncPurchaseData, which reports its own result
                        // later through onRecoverResult.
                        if (callback != null) {
                            callback.success();
                        }

                        PayManager.notifyUserListeners();


                        // syncPurchaseData applies its own MD5 check, so an unchanged recovery
                        // batch is not written a second time.
                        syncPurchaseData();
                    }
                }

            }

            // Request errors are not passed to callback, so in that case the caller receives
            // neither success nor onRecoverResult.
            @Override
            public void onError(HttpResponse<ResultModel<ZwPayOrderModel>> response) {

            }

            @Override
            public void uploadProgress(Progress progress) {

            }

            @Override
            public void downloadProgress(Progress progress) {

            }

            @Override
            public void onStart(Request<ResultModel<ZwPayOrderModel>, ? extends Request> request) {

            }

            // Deserialises the raw body with a TypeToken so that Gson keeps the generic
            // ResultModel<ZwPayOrderModel> type; with no body it returns null.
            @Override
            public ResultModel<ZwPayOrderModel> parse(okhttp3.Response response) throws Throwable {
                ResultModel<ZwPayOrderModel> resultModel = null;

                if (response.body() != null) {
                    resultModel = GsonUtils.fromJson(response.body().string(), new TypeToken<ResultModel<ZwPayOrderModel>>() {
                    }.getType());
                }

                return resultModel;
            }

            @Override
            public void onFinish() {

            }
        });
    }

}
