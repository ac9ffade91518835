/*
 * Stores weather state in one private SharedPreferences file: cached weather JSON per city id, the
 * city list as a JSON string, the update schedule, the widget status and timestamps. It also holds
 * helpers for icons, unit suffixes and paging. Every write uses commit(), which blocks until the
 * value is written. Saving the update frequency, start time, end time, status or widget status
 * also starts WethUpdateService with a fixed auto-update action. migrateLastDetail moves an old
 * single detail record into the per-city data and city list, and getLastDetail runs it before
 * reading.
 */
package app.weather2;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.WethAll;
import com.velviria.almanac.weather.R;
import com.velviria.almanac.weather.bean.CityManagerItem;
import com.velviria.almanac.weather.service.WethRequestService;
import com.velviria.almanac.weather.service.WethUpdateService;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import oms.mmc.util.JsonUtils;
import common.NetworkUtils;

public class WethUtils {

    /**
     * Every preference in this class lives under this one file name.
     */
    private static String PREFS_NAME = "alc_weth";

    /**
     * Util for Preferences
     */

    private static SharedPreferences getPrefs(Context context) {
        return context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    public static long getTimestamp(Context context, String key) {
        // A missing key gives 0, so the first isTimeExpired check on a new key reports expired.
        long timestamp = getPrefs(context).getLong(key, 0);
        return timestamp;
    }

    public static void saveTimestamp(Context context, String key, long timestamp) {
        getPrefs(context).edit().putLong(key, timestamp).commit();
    }
    public static boolean isTimeExpired(Context context, String key, int expiredTime) {
        long timestamp = getTimestamp(context, key);
        long now = System.currentTimeMillis() / 1000;
        // Both values are in seconds, and abs means a stored time far in the future also counts as
        // expired. Example: stored 1000, now 4700 and a limit of 3600 give 3700 > 3600, so the
        // result is expired.
        boolean isExpired = Math.abs(timestamp - now) > expiredTime;

        if (isExpired) {
            // Saving now on expiry makes later calls return false until the limit passes again, so
            // each window reports true once.
            saveTimestamp(context, key, now);
        }

        return isExpired;
    }




    /*************** weather data ****************/

    @Deprecated
    public static String getLastDetail(Context context) {
        // Migration runs first, so a leftover old record is already in the city list before the
        // first city is read.
        migrateLastDetail(context);

        List<CityManagerItem> list = getCityList(context);
        if (list.size() == 0) {
            return null;
        }
        // Only the first city's data is returned; an empty city list gives null.
        CityManagerItem cityItem = list.get(0);
        String data = getWeatherData(context, cityItem.id);

        return data;
    }

    @Deprecated
    public static void saveLastDetail(Context context, String value) {
        getPrefs(context).edit().putString("alc_weth_last_detail", value).commit();
    }

    public static String getWeatherData(Context context, int id) {
        // The key is the prefix plus the id, e.g. id 3 reads "alc_weth_datas_3"; it returns null
        // when nothing was ever saved.
        String value = getPrefs(context).getString("alc_weth_datas_" + id, null);
        return value;
    }

    public static void saveWeatherData(Context context, String value, int id) {
        getPrefs(context).edit().putString("alc_weth_datas_" + id, value).commit();
    }

    /* migrate data Start*/
    public static void migrateLastDetail(Context context) {
        String lastDetail = getPrefs(context).getString("alc_weth_last_detail", null);
        // Runs only while the old key holds non-empty text; the end of this block stores "" there,
        // so migration happens once.
        if (!TextUtils.isEmpty(lastDetail)) {
            JSONObject jsonObject = JsonUtils.parse(lastDetail);  //老版本
            // Renames old keys to snake case: twentyFour becomes twenty_four, fiveDay becomes
            // five_day, and wind_direc inside current becomes wind_direct.
            JSONArray twentyFour = jsonObject.optJSONArray("twentyFour");
            jsonObject.remove("twentyFour");
            JsonUtils.put(jsonObject, "twenty_four", twentyFour);

            JSONArray fiveDay = jsonObject.optJSONArray("fiveDay");
            jsonObject.remove("fiveDay");
            JsonUtils.put(jsonObject, "five_day", fiveDay);

            // The old record must contain a "current" object, because optString is called on this
            // result directly.
            JSONObject current = jsonObject.optJSONObject("current");
            String windDirec = current.optString("wind_direc");
            current.remove("wind_direc");
            JsonUtils.put(current, "wind_direct", windDirec);
            jsonObject.remove("current");
            JsonUtils.put(jsonObject, "current", current);

            String data = jsonObject.toString();
            WethAll wethAll = new WethAll().toBean(data);

            saveWeatherData(context, data, wethAll.getCityId());

            CityManagerItem cityManagerItem = new CityManagerItem();
            cityManagerItem.id = wethAll.getCityId();
            cityManagerItem.temMin = wethAll.current.getTempMin();
            cityManagerItem.temMax = wethAll.current.getTempMax();
            cityManagerItem.city = wethAll.getCity();
            // The migrated city is marked as the location city when an auto-request city is
            // stored.
            cityManagerItem.isLocation = getLastAutoRequestCity(context) != null;
            addCityItem(context, cityManagerItem);

            saveWeatherData(context, data, cityManagerItem.id);
            // Emptying the old detail key stops further migration, and the old last-request city
            // is cleared as well.
            saveLastDetail(context, "");
            saveLastRequestCity(context, null);
        }
    }

    /* migrate data End*/


    /*************** CityInfo ****************/
    public static CityInfo getLastAutoRequestCity(Context context) {
        // The empty default means no city was stored, and null is returned in that case.
        String value = getPrefs(context).getString("alc_weth_last_req_c_auto", "");
        if (!TextUtils.isEmpty(value)) {
            CityInfo city = new CityInfo().toBean(value);
            return city;
        }
        return null;
    }


    @Deprecated
    public static void saveLastRequestCity(Context context, CityInfo value) {
        // A null city is stored as "", so later reads see an empty value.
        String json = value != null ? value.toJson() : "";
        getPrefs(context).edit().putString("alc_weth_last_req_c", json).commit();
    }


    /*************** City List ****************/
    public static List<CityManagerItem> getCityList(Context context) {
        List<CityManagerItem> list = new ArrayList<CityManagerItem>();
        // The list is stored as {"list":[...]}, each element being a serialized CityManagerItem;
        // an absent or empty value gives an empty list.
        String value = getPrefs(context).getString("alc_weth_city_list", null);
        if (!TextUtils.isEmpty(value)) {
            JSONObject jsonObject = JsonUtils.parse(value);
            JSONArray array = jsonObject.optJSONArray("list");
            for (int i = 0; i < array.length(); i++) {
                // optString turns an object element back into its JSON text, which toBean then
                // reads.
                CityManagerItem cityManagerItem = new CityManagerItem().toBean(array.optString(i));
                list.add(cityManagerItem);
            }
        }
        return list;
    }

    public static void addCityItem(Context context, CityManagerItem cityManagerItem) {
        List<CityManagerItem> list = getCityList(context);
        // The whole list is read, appended to and rewritten; no duplicate check is made, so adding
        // the same city twice stores it twice.
        list.add(cityManagerItem);

        saveCityList(context, list);
    }

    public static void saveCityList(Context context, List<CityManagerItem> list) {
        JSONArray array = new JSONArray();
        for (CityManagerItem item : list) {
            try {
                JSONObject jsonObject = new JSONObject(item.toJson());
                array.put(jsonObject);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject jsonObject = new JSONObject();
        JsonUtils.put(jsonObject, "list", array);

        getPrefs(context).edit().putString("alc_weth_city_list", jsonObject.toString()).commit();
    }


    /***** update cycle *****/
    public static int getUpdateFrequency(Context context) {
        // Returns -1 when the frequency was never set; frequencyToHours maps that to 3 hours.
        return getPrefs(context).getInt("alc_weth_update_frequency", -1);
    }

    public static void saveUpdateFrequency(Context context, int value) {
        getPrefs(context).edit().putInt("alc_weth_update_frequency", value).commit();
        startAutoUpdateService(context);
    }


    public static long getUpdateStartTime(Context context) {
        return getPrefs(context).getLong("alc_weth_update_s_time", 1429747200);
    }

    public static void saveUpdateStartTime(Context context, long value) {
        getPrefs(context).edit().putLong("alc_weth_update_s_time", value).commit();
        startAutoUpdateService(context);
    }


    public static long getUpdateEndTime(Context context) {
        return getPrefs(context).getLong("alc_weth_update_e_time", 1429797600);
    }

    public static void saveUpdateEndTime(Context context, long value) {
        getPrefs(context).edit().putLong("alc_weth_update_e_time", value).commit();
        startAutoUpdateService(context);
    }

    public static boolean getUpdateStatus(Context context) {
        // Updates count as enabled when the value was never set.
        return getPrefs(context).getBoolean("alc_weth_update_status", true);
    }

    public static void saveUpdateStatus(Context context, boolean value) {
        getPrefs(context).edit().putBoolean("alc_weth_update_status", value).commit();
        startAutoUpdateService(context);
    }

    public static void startAutoUpdateService(Context context) {
        Intent intent = new Intent(context, WethUpdateService.class);
        intent.setAction("oms.mmc.almanac.ACTION_WETH_AUTO_UPDATE");
        NetworkUtils.startService(context, intent);
    }

    /**
     * Sets frequency 1 and the start and end times to today's 08:00 and 22:00 in local time, both
     * in milliseconds from Calendar. Each of the three saves starts the update service again.
     */
    public static void resetUpdateSchedule(Context context) {
        saveUpdateFrequency(context, 1);
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, 8);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        WethUtils.saveUpdateStartTime(context, calendar.getTimeInMillis());

        calendar.set(Calendar.HOUR_OF_DAY, 22);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        WethUtils.saveUpdateEndTime(context, calendar.getTimeInMillis());
    }

    public static int frequencyToHours(int frequency) {
        int hours = 1;

        // Mapping: 0 gives 1 hour, 2 gives 6, 3 gives 12 and 4 gives 24, while 1 and any other
        // value, including -1, give 3.
        switch (frequency) {
            case 3:
                hours = 12;
                break;
            case 4:
                hours = 24;
                break;
            case 0:
                break;
            case 2:
                hours = 6;
                break;
            case 1:
            default:
                hours = 3;
                break;
        }

        return hours;
    }

    // 请求刷新
    public static void requestAllCities(Context context, String action, Bundle bundle) {
        List<CityManagerItem> list = WethUtils.getCityList(context);
        // Builds a comma-separated id list, e.g. ids 1 and 5 give "1,5,". The trailing comma is
        // cut off before the request, and an empty city list sends "".
        StringBuffer idArray = new StringBuffer();
        for (CityManagerItem item : list) {
            idArray.append(item.id);
            idArray.append(",");
        }

        WethRequestService.startUpdateWithAction(context, !TextUtils.isEmpty(idArray) ? idArray.substring(0, idArray.length() - 1) : "", bundle, action);
    }

    public static void saveLastRequestTime(Context context, long value) {
        getPrefs(context).edit().putLong("alc_weth_last_req_t", value).commit();
    }

    /***** Noti Udpate *****/

    public static boolean isNotiUpdateExpired(Context context) {
        // The window is one hour in seconds, and a true result also resets the stored time.
        return isTimeExpired(context, "alc_weth_noti_update_time", 60 * 60);
    }

    public static void saveNotiUpdateTime(Context context, long value) {
        // isTimeExpired compares this against the current time in seconds, so value is expected in
        // seconds.
        saveTimestamp(context, "alc_weth_noti_update_time", value);
    }

    /**
     * Counts cities in pages of 50 and returns ceil(count / 50) - 1: 1 to 50 gives 0, 51 to 100
     * gives 1 and up to 200 gives 3. From 201 to 300 it gives 4, from 301 to 500 it gives 5, and 0
     * or more than 500 gives 0.
     */
    public static int calcPageIndex(int cityCount) {
        int pageIndex = 1;
        if (cityCount != 0) {
            if (cityCount <= 200) {
                pageIndex = cityCount / 50;
                if (cityCount % 50 != 0) pageIndex++;
            } else if (cityCount > 200 && cityCount <= 300) {
                pageIndex = 5;
            } else if (cityCount > 300 && cityCount <= 500) {
                pageIndex = 6;
            }
        }
        return --pageIndex;
    }

    /**
     * 启动/关闭 桌面天气插件中的监控服务
     */
    public static void saveWidgetStatus(Context context, boolean value) {
        getPrefs(context).edit().putBoolean("alc_weth_widget_status", value).commit();
        startAutoUpdateService(context);
    }

    /**
     * 判断桌面天气是否启动监控服务
     */
    public static boolean isWidgetEnabled(Context context) {
        return getPrefs(context).getBoolean("alc_weth_widget_status", false);
    }

    public static int getWeatherIconRes(Context context, int code) {
        if (context == null) {
            return 0;
        }
        //Data mapping
        switch (code) {
            case 5:
            case 7:
                code = 4;
                break;
            case 6:
            case 8:
                code = 6;
                break;
            case 17:
            case 18:
                code = 16;
                break;
            case 32:
                code = 33;
                break;
            case 35:
                code = 36;
                break;
        }
        String name = "wel_code_" + code;
        // The icon is looked up by name at runtime, e.g. code 17 looks up mipmap "wel_code_16". A
        // name with no resource returns 0 and falls back to wel_code_99.
        int resId = context.getResources().getIdentifier(name, "mipmap", context.getPackageName());
        if (resId == 0) {
            resId = R.mipmap.wel_code_99;
        }
        return resId;
    }

    public static int getWeatherIconResFromString(Context context, String code) {
        if (context == null || code == null) {
            return 0;
        }

        // Only null input returns 0 here; non-numeric text makes Integer.parseInt throw
        // NumberFormatException.
        return getWeatherIconRes(context, Integer.parseInt(code));
    }

    public static String formatTemperature(String temperature) {
        // The unit is appended without checking the input, so null gives "null°C".
        return temperature + "°C";
    }

    public static String formatWindSpeed(String speed) {
        return speed + "km/h";
    }

    public static String formatPercent(String percent) {
        return percent + "%";
    }

    public static String formatPressure(String pressure) {
        return pressure + "mb";
    }

}
