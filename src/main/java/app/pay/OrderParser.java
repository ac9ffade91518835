/*
 * Turns payment data into PersonMap objects and reads purchase-time fields out of a service's JSON
 * content. parsePersonMap and the getBuy methods parse the service content as a JSON object and
 * pull out one field each, returning null or an empty string when the content is missing or
 * malformed. createPersonMap instead builds the person from an order's record attributes and pay
 * point, and adds a buyliuyue_time value for two specific product ids. The static tables pair
 * product keys with numeric flags and list groups of keys. dateFormat, and toMillis when
 * createPersonMap calls it with the same pattern, convert yyyyMMddHHmmss strings to epoch
 * milliseconds.
 */
package app.pay;

import android.text.TextUtils;

import com.talvavan.pay.model.PayPointModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.app.eightcharacters.pay.bean.ZwPayOrderModel;
import oms.mmc.pay.MMCPayController;
import oms.mmc.user.PersonMap;
import oms.mmc.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderParser {

    /**
     * Has the same length as productFlags, and the entries line up by index. A key that joins
     * several product names holds, at the same index, the sum of those products' single flags. For
     * example, bzpp_shiyefenxi_jiankangfenxi is 256 + 4096 = 4352.
     */
    public static final String[] productKeys = {"bzpp_shiyefenxi", "bzpp_jiankangfenxi", "bzpp_hunpeijianyi",
            "bzpp_shiyefenxi_jiankangfenxi", "bzpp_shiyefenxi_hunpeijianyi", "bzpp_jiankangfenxi_hunpeijianyi",
            "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi", "caiyunfenxi", "caiyunfenxi_shiyefenxi",
            "caiyunfenxi_jiankangfenxi", "caiyunfenxi_hunlianfenxi", "caiyunfenxi_shiyefenxi_jiankangfenxi",
            "caiyunfenxi_shiyefenxi_hunlianfenxi", "caiyunfenxi_jiankangfenxi_hunlianfenxi",
            "caiyunfenxi_shiyefenxi_hunlianfenxi_jiankangfenxi", "bzpp_shiniandayun", "bzpp_shiyefenxi_shiniandayun",
            "bzpp_jiankangfenxi_shiniandayun", "bzpp_hunpeijianyi_shiniandayun",
            "bzpp_shiyefenxi_jiankangfenxi_shiniandayun", "bzpp_shiyefenxi_hunpeijianyi_shiniandayun",
            "bzpp_jiankangfenxi_hunpeijianyi_shiniandayun", "bzpp_shiyefenxi_jiankangfenxi_hunpeijianyi_shiniandayun",
            "caiyunfenxi_shiniandayun", "caiyunfenxi_shiyefenxi_shiniandayun", "caiyunfenxi_hunlianfenxi_shiniandayun",
            "caiyunfenxi_jiankangfenxi_shiniandayun", "caiyunfenxi_shiyefenxi_jiankangfenxi_shiniandayun",
            "caiyunfenxi_shiyefenxi_hunlianfenxi_shiniandayun", "caiyunfenxi_jiankangfenxi_hunlianfenxi_shiniandayun",
            "caiyunfenxi_shiyefenxi_jiankangfenxi_hunlianfenxi_shiniandayun", "bzpp_shishenjieshuo",
            "bzpp_shishenjieshuo_shiniandayun", "bzpp_threemonthsyuncheng", "bzpp_allmonthsyuncheng",
            "bzpp_liuyueyuncheng", "bzpp_liunian_next", "bzpp_shiyefenxi_nextliunian", "bzpp_jiankangfenxi_nextliunian",
            "bzpp_hunlianfenxi_nextliunian", "bzpp_caiyunfenxi_nextliunian",
            "bzpp_shiyefenxi_jiankangfenxi_nextliunian", "bzpp_shiyefenxi_hunlianfenxi_nextliunian",
            "bzpp_shiyefenxi_caiyunfenxi_nextliunian", "bzpp_jiankangfenxi_hunlianfenxi_nextliunian",
            "bzpp_jiankangfenxi_caiyunfenxi_nextliunian", "bzpp_hunlianfenxi_caiyunfenxi_nextliunian",
            "bzpp_jiankangfenxi_hunlianfenxi_caiyunfenxi_nextliunian",
            "bzpp_shiyefenxi_hunlianfenxi_caiyunfenxi_nextliunian",
            "bzpp_shiyefenxi_jiankangfenxi_caiyunfenxi_nextliunian",
            "bzpp_shiyefenxi_jiankangfenxi_hunlianfenxi_nextliunian",
            "bzpp_caiyunfenxi_shiyefenxi_jiankangfenxi_hunlianfenxi_liuniannext", "bzpp_quanpan_liuniannext"
    };
    public static final long[] productFlags = {256L, 4096L, 65536L, 4352L, 65792L, 69632L, 69888L,
            268435456L, 268435712L, 268439552L, 268500992L, 268439808L, 268501248L, 268505088L, 268505344L,
            4294967296L, 4294967552L, 4294971392L, 4295032832L, 4294971648L, 4295033088L, 4295036928L, 4295037184L,
            4563402752L, 4563403008L, 4563468288L, 4563406848L, 4563407104L, 4563468544L, 4563472384L, 4563472640L,
            68719476736L, 73014444032L, 17592186044416L, 281474976710656L, 12345L,
            8L, 264L, 4104L, 65544L, 268435464L, 4360L, 65800L, 268435720L, 69640L, 268439560L, 268501000L,
            268505096L, 268501256L, 268439816L, 69896L, 268505352L, 73282949384L
    };

    public static final String[] liunianKeys = {"bzpp_liunian_single", "bzpp_liunian_next", "bzpp_liunian_double"};
    /**
     * Eight values, each of which also appears in productFlags, starting with the one paired with
     * bzpp_quanpan_liuniannext.
     */
    public static long[] flagsArray = {73282949384L, 256L, 268435456L, 65536L, 4096L, 68719476736L, 4294967296L, 8L};

    public static final String[] shishenKeys = {"bzpp_shishenanddayun_first", "bzpp_shishenanddayun_second",
            "bzpp_shishenanddayun_double"};

    /**
     * A shared formatter for 14-digit year-to-second strings, used by parsePersonMap.
     */
    public static final SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");


    /**
     * Returns 0 when date is null, shorter than five characters, or fails to parse; a parse error
     * is printed, not thrown. For date 20200101123000 and pattern yyyyMMddHHmmss, it returns the
     * epoch milliseconds of that moment in the device's default time zone.
     */
    public static long toMillis(String date, String format) {
        SimpleDateFormat sdf = new SimpleDateFormat();
        sdf.applyPattern(format);
        long date_millis = 0;
        //兼容出生时间null,
        if (date != null && date.length() >= 5) {
            Date date1 = null;
            try {
                date1 = sdf.parse(date);
            } catch (ParseException e) {
                e.printStackTrace();
            }
            if (date1 != null) {
                date_millis = date1.getTime();
            }
        }
        return date_millis;
    }

    /**
     * Returns null for null content. A missing or non-numeric date makes Long.valueOf throw; that,
     * like any other failure here, is logged and yields null.
     */
    public static PersonMap parsePersonMap(MMCPayController.ServiceContent ctx) {
        String preTest = ctx.getContent();
        if (preTest == null) return null;
        try {
            JSONObject jsonObject = new JSONObject(preTest);
            String name = jsonObject.optString("name");
            // Integer division by 1000 followed by multiplication by 1000 zeroes the last three
            // digits. So 20200101123745 becomes 20200101123000, which dateFormat reads as
            // 12:30:00.
            String tempDate = String.valueOf(Long.valueOf(jsonObject.optString("date")) / 1000 * 1000);
            int gender = jsonObject.optInt("gender");
            long unHourTime = dateFormat.parse(tempDate).getTime();
            // order_new_flag defaults to false here, while createPersonMap always sets it to true.
            boolean isNewModel = jsonObject.optBoolean("order_new_flag", false);
            String buyLiuyueTime = jsonObject.optString("buyliuyue_time", "");
            // The fourth argument is always 0 here, unlike createPersonMap, which derives it from
            // the calendar type.
            PersonMap person = PersonMap.newInstance(name, gender, unHourTime, 0, "EightCharacters_Zhan");
            person.putBoolean("order_new_flag", isNewModel);
            person.putString("buyliuyue_time", buyLiuyueTime);
            return person;
        }
        catch (Exception e) {
            LogUtil.log("ServiceContent ---> PersonMap 转换出错！");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns null for null attributes. A null payPointModel, a missing params key or a too-short
     * month string throws inside the try; the exception is printed and the method also returns
     * null, so the whole person is lost.
     */
    public static PersonMap createPersonMap(ZwPayOrderModel.RecordAttributesBean attributesBean, PayPointModel payPointModel) {
        if (attributesBean == null) return null;
        try {
            String gender = attributesBean.getGender();
            //female 为 0，其余为 1
            int registerGender = 1;
            if (gender != null && gender.equals("female")) {
                registerGender = 0;
            }
            String birthday = attributesBean.getBirthday();
            // Stays 0 when the birthday is empty. toMillis also returns 0 for strings it cannot
            // parse.
            long unHourTime = 0;
            if (!TextUtils.isEmpty(birthday)) {
                unHourTime = toMillis(birthday, "yyyyMMddHHmmss");
            }
            String calendarType = attributesBean.getCalendarType();
            //solar 或为空时为 0，其他历法为 1
            int type = 0;
            if (!TextUtils.isEmpty(calendarType) && !calendarType.equals("solar")) {
                type = 1;
            }
            PersonMap person = PersonMap.newInstance(attributesBean.getName(), registerGender, unHourTime, type, "EightCharacters_Zhan");
            person.putBoolean("order_new_flag", true);
            String id = payPointModel.getId();
            // For this product, the pivot params hold a month such as 202403. Characters 0-4 give
            // the year and 4-6 the month, and Integer.valueOf drops the leading zero, giving
            // 2024-3.
            if (id != null && id.equals(BaZiPayHelper.productIds[16])) {
                String params = payPointModel.getPivot().getParams();
                String month = new JSONObject(params).getString("month");
                if (!TextUtils.isEmpty(month)) {
                    String yearS = month.substring(0, 4);
                    String monthS = month.substring(4, 6);
                    if (!TextUtils.isEmpty(monthS)) {
                        int buyMonth = Integer.valueOf(monthS);
                        String buyyueTime = yearS + "-" + buyMonth;
                        person.putString("buyliuyue_time", buyyueTime);
                    }
                }
            }
            // For this product, the params hold a year, which is stored as a whole-year range. For
            // example, 2024 becomes 2024-1~12.
            if (id != null && id.equals(BaZiPayHelper.productIds[17])) {
                String params = payPointModel.getPivot().getParams();
                String year = new JSONObject(params).getString("year");
                if (!TextUtils.isEmpty(year)) {
                    String buyyueTime = year + "-1~12";
                    person.putString("buyliuyue_time", buyyueTime);
                }
            }

            return person;
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Reads buyliunian_time as a JSON array string. A missing key gives an empty string, which
     * JSONArray rejects, so the method returns null. For [2023,2024] it returns {2023, 2024}.
     */
    public static int[] getBuyLiunianTimes(MMCPayController.ServiceContent content) {
        String preTest = content.getContent();
        if (TextUtils.isEmpty(preTest)) return null;
        try {
            JSONObject jsonObject = new JSONObject(preTest);
            String times = jsonObject.optString("buyliunian_time");
            JSONArray types = new JSONArray(times);
            int[] resultTime = new int[types.length()];
            for (int i = 0; i < types.length(); i++) {
                resultTime[i] = types.getInt(i);
            }
            return resultTime;
        }
        catch (Exception e) {
            LogUtil.log("ServiceContent ---> 购买流年时间字符串  转换出错！");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Follows the same steps as getBuyLiunianTimes with the key buyshishenanddayun_time, but only
     * JSONException is caught here; other runtime exceptions reach the caller.
     */
    public static int[] getBuyShishenDayunTimes(MMCPayController.ServiceContent content) {
        String preTest = content.getContent();
        if (TextUtils.isEmpty(preTest)) return null;
        try {
            JSONObject jsonObject = new JSONObject(preTest);
            String times = jsonObject.optString("buyshishenanddayun_time");
            JSONArray types = new JSONArray(times);
            int[] resultTime = new int[types.length()];
            for (int i = 0; i < types.length(); i++) {
                resultTime[i] = types.getInt(i);
            }
            return resultTime;
        }
        catch (JSONException e) {
            LogUtil.log("ServiceContent ---> 购买十神解说和大运流年时间字符串  转换出错！");
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Returns an empty string for null content, unparseable JSON or a missing key. Otherwise it
     * returns the raw buyliuyue_time text.
     */
    public static String getBuyLiuyueTime(MMCPayController.ServiceContent content) {
        String preTest = content.getContent();
        if (preTest == null) return "";
        try {
            JSONObject jsonObject = new JSONObject(preTest);
            String buyLiuyueTime = jsonObject.optString("buyliuyue_time");
            return buyLiuyueTime;
        }
        catch (Exception e) {
            LogUtil.log("ServiceContent ---> 购买流月时间字符串  转换出错！");
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as getBuyLiuyueTime, but reads buyallmonthsliuyue_time.
     */
    public static String getBuyAllMonthsLiuyueTime(MMCPayController.ServiceContent content) {
        String preTest = content.getContent();
        if (preTest == null) return "";
        try {
            JSONObject jsonObject = new JSONObject(preTest);
            String buyLiuyueTime = jsonObject.optString("buyallmonthsliuyue_time");
            return buyLiuyueTime;
        }
        catch (Exception e) {
            LogUtil.log("ServiceContent ---> 购买全年流月时间字符串  转换出错！");
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Same as getBuyLiuyueTime, but reads buy3monthsliuyue_time.
     */
    public static String getBuyThreeMonthsLiuyueTime(MMCPayController.ServiceContent content) {
        String preTest = content.getContent();
        if (preTest == null) return "";
        try {
            JSONObject jsonObject = new JSONObject(preTest);
            String buyLiuyueTime = jsonObject.optString("buy3monthsliuyue_time");
            return buyLiuyueTime;
        }
        catch (Exception e) {
            LogUtil.log("ServiceContent ---> 购买3个月流月时间字符串  转换出错！");
            e.printStackTrace();
        }
        return "";
    }

}
