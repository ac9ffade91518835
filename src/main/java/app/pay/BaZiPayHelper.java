/*
 * Turns each paid birth-chart service into a purchase request and records the order once payment
 * succeeds. Each buy method packs the person's name, gender and birth time into a JSON
 * ServiceContent, pairs a feature name from the name tables with one or more products whose IDs
 * come from productIds, and hands them to the subclass's startPurchase. Results come back through
 * handleActivityResult, which passes this helper to the inherited handlePayResult as the order
 * listener. onOrderSuccess rebuilds the person from the content JSON and saves an OrderMap with
 * the bought item and any month, year or video year. videoYear is shared state: the video buy
 * methods set it before purchasing, and onOrderSuccess reads it when the order is saved.
 */
package app.pay;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.talvavan.pay.model.PayParams;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import com.velviria.alg.lunar.Lunar;
import oms.mmc.order.OrderMap;
import oms.mmc.pay.MMCPayController;
import oms.mmc.user.PersonMap;
import oms.mmc.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import app.year.ShowYear;
import order.PayOrderRecorder;
import pay.core.PayVersion;

public abstract class BaZiPayHelper extends PayVersion implements MMCPayController.OrderPayListener {
    /**服务组对应的包含的商品名字*/
    public static final String[][] featureGroupNames = {
            {"bzpp_caiyunfenxi", "bzpp_caiyunfenxi_yuce", "bzpp_caiyunfenxi_licai"},
            {"bzpp_hunlianjianyi", "bzpp_hunlianjianyi_qingganfenxi", "bzpp_hunlianjianyi_ganqingfazhan", "bzpp_hunlianjianyi_lianaishiji", "bzpp_hunlianjianyi_hunyinshiji"},
            {"bzpp_shiyefazhan"},
            {"bzpp_jiankangyangsheng"},
            {"bzpp_minggon_bazipaipan"},
            {"bzpp_shishenxiangjie"},
            {"bzpp_dayunliulian"}
    };


    /**套餐的商品名称*/
    public static final String[] comboProductNames = {
            "bzpp_taocan_all",
            "bzpp_taocan_caiyun_hunlian_shiye_jiankang",
            "bzpp_taocan_minggong_shishen",
            "bzpp_taocan_liunian_dayun",
            "bzpp_taocan_all_2018",
            "bzpp_taocan_liunian_dayun_2018",
            "bzpp_taocan_all_2019",
            "bzpp_taocan_all_2020",
            "bzpp_taocan_liunian_dayun_2019",
            "bzpp_taocan_liunian_dayun_2020",
            "bzpp_taocan_all_2021",
            "bzpp_taocan_liunian_dayun_2021"
    };

    /** 运程的商品名称 */
    public static final String[] fortuneProductNames = {
            "bzpp_liuyueyuncheng", // 具体单月
            "bzpp_allmonthsyuncheng", // 全年
            "bzpp_liunian_single", // 流年单购
            "bzpp_liunian_next", // 下一年流年单购
            "bzpp_2019_liunian", // 2019年流年单购
            "bzpp_liunian_2020",// 2020年流年单购
            "bzpp_2021_liunian",// 2021年流年单购
            "bzpp_2022_liunian"// 2022年流年单购
    };

    /** 命书商品名称 */
    public static final String[] videoProductNames = {
            "bzpp_all_video", // 全服务
            "bzpp_caiyun_video",
            "bzpp_taohua_video",
            "bzpp_guiren_video",
            "bzpp_pocai_video",
            "bzpp_weiji_video",
            "bzpp_renmai_video",
            "bzpp_xueguang_video",
            "bzpp_gongming_video",

            "bzpp_youshi_personal_analysis",
            "bzpp_minggon_bazipaipan"
    };

    /**
     * Product IDs are picked by array position, not by their text, and each buy method hard-codes
     * its own index. The order here does not follow the name tables, so changing a position moves
     * a purchase to a different product.
     */
    public static final String[] productIds = {
        "102070016",
        "102070001",
        "102070002",
        "102070017",
        "102070003",
        "102070004",
        "102070005",
        "102070006",
        "102070007",
        "102070008",
        "102070009",
        "102070010",
        "102070011",
        "102070012",
        "102070013",
        "102070018",
        "102070014",
        "102070015",
        "102070019",
        "102070020",
        "102070021",
        "102070022",
        "102070023",
        "102070024"
    };

    /**
     * Holds the order id from the latest of the three order callbacks, whether that order
     * succeeded, failed or was cancelled.
     */
    private String payOrderNo = "";

    /** 购买视频时选择的年份，支付成功后保存到订单中 */
    private int videoYear;
    private static Calendar calendar = Calendar.getInstance();

    /**
     * 订单中出生日期的格式
     */
    public static final SimpleDateFormat orderDateFormat = new SimpleDateFormat(
            "yyyyMMddHHmmss", Locale.getDefault());

    /**
     * 获取上一个月，格式为 yyyyMM
     */
    public static String getPreviousMonthKey(int year, int month) {
        // Calendar months are zero-based and day 0 rolls back to the last day of the month before.
        // So (2020, 5) sets June 0, which is 31 May 2020, and the method returns "202005"; (2020,
        // 0) gives 31 December 2019, or "201912".
        Calendar calender = Calendar.getInstance();
        calender.set(year, month, 0);
        Date previousMonth = calender.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMM");
        return sdf.format(previousMonth);
    }

    /**
     * 造出来的支付用的 ServiceContent 内容
     *
     * @param person   资料
     */
    private MMCPayController.ServiceContent buildMonthOrderContent(PersonMap person, int yearTime, String buyliuyue_time) {

        // Built in the same way as buildOrderContent, plus the month key and an optional year,
        // both of which onOrderSuccess reads back.
        JSONObject content = new JSONObject();


        String name = person.getName();
        int gender = person.getGender();
        String date = orderDateFormat.format(person.getDateTime());

        try {
            content.put("name", name);
            content.put("date", date);
            content.put("gender", gender);

            /** 支付时传递给月运的时间。格式为 "2014-5" */
            content.put("buyliuyue_time", buyliuyue_time);

            /** 标记新接口 */
            content.put("order_new_flag", true);

            // A yearTime of 0 means no year was bought. A real year is wrapped in a one-element
            // JSON array string, so 2021 is stored as "[2021]", which onOrderSuccess parses back
            // with JSONArray.
            if(yearTime != 0){
                JSONArray timeArray = new JSONArray();
                timeArray.put(yearTime);
                content.put("buyliunian_time", timeArray.toString());
            }

        } catch (JSONException e) {
            // If a put fails, the content that was built so far is still returned, so the order
            // can lack some keys.
            e.printStackTrace();
        }

        // All three builders use the same first argument of 1 and differ only in the JSON keys
        // they add.
        return new MMCPayController.ServiceContent(1, content.toString());
    }

    /**
     * 造出来的支付用的 ServiceContent 内容
     *
     * @param person   资料
     */
    private MMCPayController.ServiceContent buildOrderContent(PersonMap person) {

        // Holds only the person's identity and the new-interface flag, so the single-item feature
        // purchases carry no period data.
        JSONObject content = new JSONObject();

        String name = person.getName();
        int gender = person.getGender();
        String date = orderDateFormat.format(person.getDateTime());

        try {

            content.put("name", name);

            content.put("date", date);

            content.put("gender", gender);

            /** 标记新接口 */
            content.put("order_new_flag", true);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new MMCPayController.ServiceContent(1, content.toString());
    }

    /**
     * Used only by the video purchases. It stores the year argument under "video_year".
     */
    private MMCPayController.ServiceContent buildYearOrderContent(PersonMap person, int year) {
        JSONObject content = new JSONObject();
        String name = person.getName();
        int gender = person.getGender();
        String date = orderDateFormat.format(person.getDateTime());

        try {
            content.put("name", name);
            content.put("date", date);
            content.put("gender", gender);

            /** 标记新接口 */
            content.put("order_new_flag", true);

            /** 支付时传递的视频年份 */
            content.put("video_year", year);

        } catch (JSONException e) {
            e.printStackTrace();
        }

        return new MMCPayController.ServiceContent(1, content.toString());
    }


    /**
     * 将 ServiceContent 转换成 PersonMap
     */
    private static PersonMap toPersonMap(MMCPayController.ServiceContent content) {
        // A null content yields null, and onOrderSuccess then skips saving the order but still
        // reports success.
        String c = content.getContent();
        if (c == null) {
            return null;
        }

        try {
            JSONObject cc = new JSONObject(c);
            // optString returns "" for a missing "date". Parsing "" throws, and the catch below
            // then returns null instead of a person.
            String name = cc.optString("name");
            String date = cc.optString("date");
            int gender = cc.optInt("gender");
            // The module key "EightCharacters_Zhan" matches the one onOrderSuccess uses for the
            // OrderMap.
            PersonMap map = PersonMap.newInstance(name, gender, orderDateFormat.parse(date).getTime(), 0, "EightCharacters_Zhan");

            /**支付时传递的月运年份。格式为 "2014-5" */
            map.putString("buyliuyue_time", cc.optString("buyliuyue_time"));

            // This is the array string such as "[2021]", or "" when the order content had no year.
            map.putString("buyliunian_time", cc.optString("buyliunian_time"));

            return map;
        } catch (Exception e) {
            LogUtil.error("ServiceContent ---> PersonMap 转换出错！");
            e.printStackTrace();
        }

        return null;
    }

    public void buyCaiyunPrediction(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();

        // The feature name and the product ID come from separate tables: here that is group 0
        // column 1 with productIds[2].
        item.setId(productIds[2]);
        startPurchase(featureGroupNames[0][1], content, Collections.singletonList(item));
    }

    public void buyDayunLiuliu(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[12]);
        startPurchase(featureGroupNames[6][0], content, Collections.singletonList(item));
    }

    public void buyLoveAnalysis(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[3]);
        startPurchase(featureGroupNames[1][0], content, Collections.singletonList(item));
    }

    public void buyEmotionDevelopment(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[5]);
        startPurchase(featureGroupNames[1][2], content, Collections.singletonList(item));
    }

    /**
     * 查看结婚时机分析
     */
    public void buyMarriageTimeline(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[7]);
        startPurchase(featureGroupNames[1][4], content, Collections.singletonList(item));
    }

    /**
     * 查看恋爱时机分析
     */
    public void buyDatingTimeline(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        String desc = getContext().getString(R.string.bazi_person_analyze_hunlian_fenxi_lianai);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[6]);
        startPurchase(featureGroupNames[1][3], content, Collections.singletonList(item));
    }

    public void buyEmotionAnalysis(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[4]);
        startPurchase(featureGroupNames[1][1], content, Collections.singletonList(item));
    }

    /**
     * 查看健康养生
     */
    public void buyHealthCare(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[9]);
        startPurchase(featureGroupNames[3][0], content, Collections.singletonList(item));
    }

    /**
     * 全年运势
     */
    public void buyYearlyFortune(int year, PersonMap person) {
        // Passes the year and an empty month key, so the content carries "buyliunian_time" as a
        // one-year array. The name that getYearlyFortuneName returns is always one that
        // onOrderSuccess checks for saving that year.
        MMCPayController.ServiceContent content = buildMonthOrderContent(person, year, "");
        final PayParams.Products item = new PayParams.Products();

        JsonObject extras = new JsonObject();
        extras.addProperty("year", String.valueOf(year));

        item.setParameters(extras);
        // The ID and the feature name both depend on where the year falls around ShowYear's
        // current year, so the two always change together.
        item.setId(getYearVideoProductId(year));
        startPurchase(getYearlyFortuneName(year), content, Collections.singletonList(item));
    }

    /**
     * 单月购买
     *
     * @param person 资料
     * @param lunar  当前流月
     */
    public void buyMonthlyFortune(int year, PersonMap person, Lunar lunar) {
        // The content key uses the lunar year and month, such as "2020-5". The product parameter
        // instead uses getPreviousMonthKey on the same numbers, which gives "202005" for lunar
        // 2020 month 5.
        MMCPayController.ServiceContent content = buildMonthOrderContent(person, 0, getYearMonthKey(lunar));

        String month = getPreviousMonthKey(lunar.getLunarYear(), lunar.getLunarMonth());
        final PayParams.Products item = new PayParams.Products();

        JsonObject extrasJson = new JsonObject();
        extrasJson.addProperty("month", month);
        item.setParameters(extrasJson);

        item.setId(productIds[16]);
        // fortuneProductNames[0] is one of the two names for which onOrderSuccess copies
        // "buyliuyue_time" into the saved order.
        startPurchase(fortuneProductNames[0], content, Collections.singletonList(item));
    }

    /**
     * 全年购买
     *
     * @param person 资料
     * @param lunar  当前流月
     */
    public void buyAllMonthsFortune(PersonMap person, Lunar lunar) {
        // Whole-year month purchases store a range key such as "2020-1~12" in place of a single
        // month.
        MMCPayController.ServiceContent content = buildMonthOrderContent(person, 0, getYearRangeKey(lunar));

        final PayParams.Products item = new PayParams.Products();

        JsonObject extrasJson = new JsonObject();
        extrasJson.addProperty("year", String.valueOf(lunar.getLunarYear()));
        // Marks the purchase as the all-months bundle, as opposed to buyYearlyFortune, which sends
        // only "year".
        extrasJson.addProperty("isMonth", true);
        item.setParameters(extrasJson);

        item.setId(productIds[17]);

        startPurchase(fortuneProductNames[1], content, Collections.singletonList(item));
    }

    /**
     * 查看十神详解
     */
    public void buyTenGodsDetail(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        String desc = getContext().getString(R.string.bazi_person_analyze_profession_shishen_fufei_title);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[11]);

        startPurchase(featureGroupNames[5][0], content, Collections.singletonList(item));
    }

    /**
     * 查看事业发展
     */
    public void buyCareerAnalysis(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        String desc = getContext().getString(R.string.bazi_person_analyze_shiye_fenxi);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[8]);

        startPurchase(featureGroupNames[2][0], content, Collections.singletonList(item));
    }

    protected String getYearRangeKey(Lunar lunar) {
        // Lunar year 2020 gives "2020-1~12".
        return lunar.getLunarYear() + "-1~12";
    }

    protected String getYearMonthKey(Lunar lunar) {
        // Lunar year 2020 and month 5 give "2020-5", which is the format the buyliuyue_time
        // comments describe.
        return lunar.getLunarYear() + "-" + lunar.getLunarMonth();
    }

    private String getYearlyFortuneName(int year) {
        // Any year other than ShowYear's previous, current or next year falls through to the
        // current-year name.
        int now = ShowYear.getInstance().getYear();
        int last = ShowYear.getInstance().getPreviousYear();
        int next = ShowYear.getInstance().getNextYear();

        // If the shown year is 2021, then 2020 maps to [5] "bzpp_liunian_2020", 2021 maps to [6],
        // 2022 maps to [7], and 2019 also maps to [6].
        if (year == last) {
            return fortuneProductNames[5];
        } else if (year == now) {
            return fortuneProductNames[6];
        } else if (year == next) {
            return fortuneProductNames[7];
        }
        return fortuneProductNames[6];
    }

    private String getYearVideoProductId(int year) {
        int now = ShowYear.getInstance().getYear();
        int last = ShowYear.getInstance().getPreviousYear();
        int next = ShowYear.getInstance().getNextYear();

        // Unlike getYearlyFortuneName, this tests the current year first. Any year outside the
        // three also falls back to the current-year ID, productIds[15].
        if (year == now) {
            return productIds[15];
        } else if (year == last) {
            return productIds[14];
        } else if (year == next) {
            return productIds[23];
        }
        return productIds[15];
    }

    /**
     * Every buy method ends here with one feature name, the built content and a product list; the
     * subclass starts the actual payment.
     */
    public abstract void startPurchase(String featureName, MMCPayController.ServiceContent content, List<PayParams.Products> products);

    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // requestCode is not used. The result code and the intent go to the inherited handler
        // together with this helper, whose order callbacks below receive the outcome.
        handlePayResult(resultCode, data, this);
    }

    @Override
    public void onOrderSuccess(String orderId, String payChannel, String productId, MMCPayController.ServiceContent content) {
        // Recorded before anything else, so payOrderNo is updated even when the content cannot be
        // turned back into a person.
        this.payOrderNo = orderId;
        PersonMap person = toPersonMap(content);
        if (person != null) {
            OrderMap order = OrderMap.newInstance(person.getFingerPrint2(), "EightCharacters_Zhan");
            order.putString("order_buy_item_type", productId);
            order.putBoolean("order_new_flag", true);
            /** 保存月运时间 */
            if (productId.equals(fortuneProductNames[0]) || productId.equals(fortuneProductNames[1])) {
                order.putString("buyliuyue_time", person.getString("buyliuyue_time"));
            }

            // Every order saved here gets videoYear, which is whatever the last video buy method
            // set, or 0 if none has run.
            order.putInt("video_year", videoYear);

            // These three names are the only ones getYearlyFortuneName returns, so each yearly
            // fortune purchase passes this check.
            if (productId.equals(fortuneProductNames[5]) || productId.equals(fortuneProductNames[6])
                    || productId.equals(fortuneProductNames[7])) {

                String year = person.getString("buyliunian_time");
                try {
                    JSONArray array = new JSONArray(year);

                    if (array.length() > 0) {
                        // Takes the first element of the stored array, so "[2021]" is saved as
                        // "2021". An empty array leaves the key unset.
                        order.putString("buyliunian_time", String.valueOf((Integer) array.get(0)));
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // The order is saved before the success notice below, so listeners see it already
            // stored.
            PayOrderRecorder.saveOrder(getContext().getApplicationContext(), order);
        }

        boolean isMainActivity = getActivity() instanceof BaZiMainActivity;

        notifyPaySuccess(productId);
    }

    @Override
    public void onOrderFailure(String orderId, String payChannel, String productId, MMCPayController.ServiceContent content) {
        // Failure and cancellation only record the order id and notify; no OrderMap is saved.
        this.payOrderNo = orderId;

        notifyPayFailure();
    }

    @Override
    public void onOrderCancel(final String orderId, String payChannel, String productId, MMCPayController.ServiceContent content) {
        this.payOrderNo = orderId;

        notifyPayCancel();
    }

    @Override
    public void onPaySuccessed(String s, String s1, MMCPayController.ServiceContent serviceContent) {

    }

    @Override
    public void onPayFailture(String s, String s1, MMCPayController.ServiceContent serviceContent) {

    }

    @Override
    public void onPayCancel(String s, String s1, MMCPayController.ServiceContent serviceContent) {

    }

    public void buySingleVideo(PersonMap person, int productPosition, int year) {
        // Set before any checks, so it also changes when no purchase starts.
        videoYear = year;

        MMCPayController.ServiceContent content = buildYearOrderContent(person, year);

        // Only position 0, the full-service product, starts a purchase; every other position
        // returns without calling startPurchase.
        if (productPosition == 0) { // 全服务产品
            List<PayParams.Products> productsList = new ArrayList<>();
            PayParams.Products product1 = new PayParams.Products();

            JsonObject jsonObject = new JsonObject();
            // The product parameter carries the fixed year string "2021", while the order content
            // carries the year argument.
            jsonObject.addProperty("year", "2021");

            product1.setParameters(jsonObject);
            product1.setId(productIds[22]);
            productsList.add(product1);

            startPurchase(videoProductNames[productPosition], content, productsList);
        }
    }

    public void buyVideo(PersonMap person, int productPosition, int year) {
        videoYear = year;

        MMCPayController.ServiceContent content = buildYearOrderContent(person, year);
        PayParams.Products item = new PayParams.Products();

        JsonObject extras = new JsonObject();
        extras.addProperty("year", "2021");

        item.setParameters(extras);

        // Only positions 1, 2, 7 and 8 get an ID. For example, 2 selects productIds[19] and the
        // name "bzpp_taohua_video".
        if (productPosition == 1) {
            item.setId(productIds[18]);
        } else if (productPosition == 2) {
            item.setId(productIds[19]);
        } else if (productPosition == 7) {
            item.setId(productIds[20]);
        } else if (productPosition == 8) {
            item.setId(productIds[21]);
        }

        /** 未拿到对应的商品ID */
        if(item.getId() == null) {
            return;
        }

        startPurchase(videoProductNames[productPosition], content, Collections.singletonList(item));
    }


    public void buyBaziChart(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();
        // Group 4's only name, "bzpp_minggon_bazipaipan", also appears at the end of
        // videoProductNames.
        item.setId(productIds[10]);
        startPurchase(featureGroupNames[4][0], content, Collections.singletonList(item));
    }

    public void buyWealthAnalysis(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();
        // Group 0 covers three purchases with separate IDs: column 0 uses productIds[0], column 1
        // uses [2] and column 2 uses [1].
        item.setId(productIds[0]);
        startPurchase(featureGroupNames[0][0], content, Collections.singletonList(item));
    }

    public void buyInvestmentAnalysis(PersonMap person) {
        MMCPayController.ServiceContent content = buildOrderContent(person);
        PayParams.Products item = new PayParams.Products();
        item.setId(productIds[1]);
        startPurchase(featureGroupNames[0][2], content, Collections.singletonList(item));
    }
}
