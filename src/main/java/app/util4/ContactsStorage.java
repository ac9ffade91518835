/*
 * Keeps a contacts profile and the last fetched daily fortune data as raw JSON text in one private
 * preferences file, reached through the application context. Writes go through apply, so they show
 * at once in memory and reach disk later. Each read of the fortune cache parses the whole text
 * again and picks the entry whose date falls on the same local calendar day as the asked time.
 * getLevelIndex maps a score text to a level slot.
 */
package app.util4;

import android.content.Context;
import android.content.SharedPreferences;

import com.velviria.almanac.modelnterface.module.calendar.YunshiBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.Calendar;

/**
 * 每日运势的联系人档案（YunshiContacts 的 JSON）与最近一次取到的运势（各天 YunshiBean 的 JSON 数组，
 * date 为秒），存在 SharedPreferences "alc_yunshi" 里；另记写入时的应用版本号，供升级时清理
 */
public final class ContactsStorage {

    private static final String PREFS = "alc_yunshi";
    private static final String KEY_CONTACT = "alc_yunshi_contact";
    private static final String KEY_YUNSHI = "alc_yunshi_data";
    private static final String KEY_VERSION = "alc_yunshi_version";

    private ContactsStorage() {
    }

    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    /** 提前从磁盘载入，之后读取不必等待 */
    public static void init(Context context) {
        prefs(context);
    }

    /** 没有档案时为 null */
    public static String getContactsJson(Context context) {
        return prefs(context).getString(KEY_CONTACT, null);
    }

    public static void saveYunshiContact(Context context, String json) {
        prefs(context).edit().putString(KEY_CONTACT, json).apply();
    }

    /** 清除档案与运势缓存，版本号保留 */
    public static void clear(Context context) {
        prefs(context).edit().remove(KEY_CONTACT).remove(KEY_YUNSHI).apply();
    }

    public static int getStoredVersion(Context context) {
        return prefs(context).getInt(KEY_VERSION, 0);
    }

    public static void setStoredVersion(Context context, int version) {
        prefs(context).edit().putInt(KEY_VERSION, version).apply();
    }

    /** datas：接口返回的运势，一天一项的数组或单独一项 */
    public static void saveYunshiCache(Context context, String datas) {
        prefs(context).edit().putString(KEY_YUNSHI, datas).apply();
    }

    /**
     * 缓存里与 solar（秒）同一天的运势，没有时为 null
     */
    public static YunshiBean loadYunshiCache(Context context, long solar) {
        String datas = prefs(context).getString(KEY_YUNSHI, null);
        if (datas == null) return null;
        try {
            // Accepts both an array of days and a single object; a lone object is wrapped in a
            // one-item array so the loop below handles both.
            JSONArray items = datas.trim().startsWith("[") ? new JSONArray(datas) : new JSONArray().put(new JSONObject(datas));
            for (int i = 0; i < items.length(); i++) {
                YunshiBean bean = new YunshiBean().toBean(items.getJSONObject(i).toString());
                // The first item on the same local day wins; two times a few minutes apart on
                // either side of midnight never match.
                if (dayOf(bean.date) == dayOf(solar)) return bean;
            }
        } catch (JSONException e) {
            // Malformed cache text gives null, the same as having no cache.
            return null;
        }
        return null;
    }

    /** 今天的运势 */
    public static YunshiBean getYunshiBean(Context context) {
        return loadYunshiCache(context, System.currentTimeMillis() / 1000);
    }

    /**
     * 综合分数对应 alc_yunshi_remind_level 的档次：90 分起大吉，每低 10 分降一档，50 分以下为凶
     */
    public static int getLevelIndex(String score) {
        int value;
        try {
            value = Integer.parseInt(score.trim());
        } catch (RuntimeException e) {
            value = 0;
        }
        // Worked: 95 and 90 give 0, 89 gives 1, 50 gives 4, 49 gives 5. Scores over 99 give 0 or
        // less, held at 0. Null or non-numeric text counts as 0 and so lands in 5.
        return Math.min(5, Math.max(0, (99 - value) / 10));
    }

    private static long dayOf(long seconds) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(seconds * 1000);
        // Year times 1000 plus day of year (at most 366) gives one number per calendar day in the
        // default time zone, so two times compare equal only within the same local date.
        return calendar.get(Calendar.YEAR) * 1000L + calendar.get(Calendar.DAY_OF_YEAR);
    }
}
