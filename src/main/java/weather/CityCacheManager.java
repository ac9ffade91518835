/*
 * Stores the user's weather cities as one JSON array string under a single SharedPreferences key,
 * with one JSON string per city. Under language type 1, names pass through
 * ChineseConverter.toSimplified before storing and toTraditional after reading. saveCity appends
 * without duplicating ids, removeCity filters by name, saveCityList overwrites the whole list, and
 * getCityList seeds a default city and the cached location when nothing is stored.
 */
package weather;

import android.content.Context;
import android.content.SharedPreferences;

import app.location.LocationManager2;

import com.velviria.almanac.modelnterface.module.weather.bean.CityInfo;
import com.velviria.almanac.modelnterface.module.weather.bean.ILocation;
import com.velviria.almanac.utils.Utils;
import com.velviria.almanac.weather.util.WeatherCache;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import app.util4.AppConfig;

import oms.mmc.util.ChineseConverter;

public class CityCacheManager extends WeatherCache {
    /**
     * A null context falls back to Utils.getContext; mode 0 is MODE_PRIVATE.
     */
    public static SharedPreferences getCachePrefs(Context context) {
        if (context == null) {
            context = Utils.getContext();
        }
        return context.getSharedPreferences("alc_weather_city_manager", 0);
    }

    public static void saveCity(Context context, CityInfo cityInfo) {
        SharedPreferences cachePrefs = getCachePrefs(context);
        String string = cachePrefs.getString("city_cache_key", null);
        boolean alreadyStored = false;
        try {
            JSONArray jSONArray;
            if (string == null) {
                jSONArray = new JSONArray();
            } else {
                jSONArray = new JSONArray(string);
            }
            // The conversion changes the caller's own object before the duplicate check, which is
            // why addLocationCity converts the name back afterwards.
            if (AppConfig.getLanguageType(context) == 1) {
                cityInfo.city = ChineseConverter.toSimplified(cityInfo.city);
            }
            // Duplicates are found by cityId alone; the loop keeps scanning after a match.
            for (int i = 0; i < jSONArray.length(); i++) {
                if (new CityInfo().toBean(jSONArray.getString(i)).cityId.equals(cityInfo.cityId)) {
                    alreadyStored = true;
                }
            }
            if (!alreadyStored) {
                jSONArray.put(cityInfo.toJson());
                cachePrefs.edit().putString("city_cache_key", jSONArray.toString()).apply();
            }
        } catch (Exception e) {
            // Any failure, including a malformed stored array, is logged and the city is not
            // saved.
            e.printStackTrace();
        }
    }

    public static CityInfo addLocationCity(Context context, ILocation iLocation) {
        if (iLocation == null || !iLocation.isValid()) {
            return null;
        }
        final CityInfo cityInfo = new CityInfo(iLocation);
        saveCity(context, cityInfo);
        // saveCity left the name converted by toSimplified, so it is converted back for the object
        // returned here.
        if (AppConfig.getLanguageType(context) == 1) {
            cityInfo.city = ChineseConverter.toTraditional(cityInfo.city);
        }
        return cityInfo;
    }

    public static List<CityInfo> getCityList(Context context) {
        String cityJson;
        boolean usingDefault;
        List<CityInfo> arrayList = new ArrayList<>();
        SharedPreferences cachePrefs = getCachePrefs(context);
        String string = cachePrefs.getString("city_cache_key", null);
        int languageType = AppConfig.getLanguageType(context);
        if (string == null) {
            // Nothing cached yet: fall back to a default city and add the cached location
            cityJson = "[{\"city_id\":\"WX4FBXXFKE4F\",\"city\":\"北京\"}]";
            usingDefault = true;
        } else {
            cityJson = string;
            usingDefault = false;
        }
        // With nothing stored, the cached location is saved, but this call returns only the
        // default city, which is not saved. The next call then returns the location city, or the
        // default again if the location was null or invalid.
        if (usingDefault) {
            addLocationCity(context, LocationManager2.getInstance(context).getCachedLocation());
        }
        if (arrayList.size() <= 0) {
            try {
                JSONArray jSONArray = new JSONArray(cityJson);
                for (int i = 0; i < jSONArray.length(); i++) {
                    CityInfo bean = new CityInfo().toBean(jSONArray.getString(i));
                    if (bean != null) {
                        if (languageType == 1) {
                            bean.city = ChineseConverter.toTraditional(bean.city);
                        }
                        new StringBuilder("[city name]:").append(bean.city).append(" 语言代号:").append(languageType);
                        arrayList.add(bean);
                        // Each stored city goes back through saveCity, which finds its id already
                        // present and writes nothing.
                        if (!usingDefault) {
                            saveCity(context, bean);
                        }
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return arrayList;
    }

    public static void removeCity(Context context, CityInfo cityInfo) {
        SharedPreferences cachePrefs = getCachePrefs(context);
        String string = cachePrefs.getString("city_cache_key", null);
        if (string == null) {
            return;
        }
        try {
            JSONArray jSONArray = new JSONArray(string);
            JSONArray jSONArray2 = new JSONArray();
            // A one-entry list is never shortened, so the last city cannot be removed.
            if (jSONArray.length() == 1) {
                return;
            }
            for (int i = 0; i < jSONArray.length(); i++) {
                String entry = jSONArray.getString(i);
                // Matches by city name rather than id, so every entry with that name is dropped.
                if (!new CityInfo().toBean(entry).city.equals(cityInfo.city)) {
                    jSONArray2.put(entry);
                }
            }
            cachePrefs.edit().putString("city_cache_key", jSONArray2.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Replaces the whole stored list. Null entries are skipped, and under language 1 the names in
     * the caller's objects are converted in place.
     */
    public static void saveCityList(Context context, List<CityInfo> list) {
        SharedPreferences cachePrefs = getCachePrefs(context);
        JSONArray jSONArray = new JSONArray();
        try {
            int h = AppConfig.getLanguageType(context);
            for (int i = 0; i < list.size(); i++) {
                CityInfo cityInfo = list.get(i);
                if (cityInfo != null) {
                    if (h == 1) {
                        cityInfo.city = ChineseConverter.toSimplified(cityInfo.city);
                    }
                    jSONArray.put(cityInfo.toJson());
                }
            }
            cachePrefs.edit().putString("city_cache_key", "").apply();
            new StringBuilder("[saveAllCitys]:").append(jSONArray.toString());
            cachePrefs.edit().putString("city_cache_key", jSONArray.toString()).apply();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
