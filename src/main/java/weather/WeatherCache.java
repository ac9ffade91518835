package weather;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 缓存的天气：城市列表第一个城市的天气 JSON，读 WethUtils 存下的数据
 */
public class WeatherCache {

    public static String getWeatherJson(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("alc_weth", Context.MODE_PRIVATE);
        String cities = prefs.getString("alc_weth_city_list", null);
        if (TextUtils.isEmpty(cities)) {
            return null;
        }
        try {
            JSONArray list = new JSONObject(cities).optJSONArray("list");
            if (list == null || list.length() == 0) {
                return null;
            }
            int id = new JSONObject(list.optString(0)).optInt("city_id");
            return prefs.getString("alc_weth_datas_" + id, null);
        } catch (Exception e) {
            return null;
        }
    }
}
