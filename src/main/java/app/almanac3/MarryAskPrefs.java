/*
 * Persists the marriage-question settings in the private preferences file "alc_marry_ask": an
 * on/off flag, a question URL, a button title and a query-style string of bound selection data.
 * Each save opens the file through getPrefs and writes one key with apply(), so writes are
 * asynchronous and each key is overwritten on its own.
 */
package app.almanac3;

import android.content.Context;
import android.content.SharedPreferences;

import app.util4.AppConfig;

/**
 * 适宜结婚提问
 */
public class MarryAskPrefs {

    /**
     * 保存开关状态
     */
    public static void saveOpenState(Context context, boolean isOpen) {
        getPrefs(context).edit().putBoolean("key_marry_ask_isopen", isOpen).apply();
    }

    /**
     * 保存提问url
     */
    public static void saveUrl(Context context, String url) {
        getPrefs(context).edit().putString("key_marry_ask_url", url).apply();
    }

    /**
     * 保存按钮标题
     */
    public static void saveButtonTitle(Context context, String title) {
        getPrefs(context).edit().putString("key_button_title", title).apply();
    }

    /**
     * 保存绑定数据
     * @param choice 适宜选项
     * @param choiceId 适宜选项Id
     * @param start 时间段开始
     * @param end 时间段结束
     * @param male 男
     * @param female 女
     * @param isWeek 是否在周末
     * @param isyi 是否是宜婚日
     */
    public static void saveBindData(Context context, String choice, int choiceId,
                                    long start, long end,
                                    long male, long female, int isWeek, int isyi) {
        // Pairs are joined with '&' in a fixed order and values are appended as they are, e.g.
        // choice=X&choice_id=2&start=...&end=...&male=...&female=...&lang=..., with the language
        // taken from AppConfig before is_week and isyi.
        StringBuilder sb = new StringBuilder();
        sb.append("choice=").append(choice)
                .append("&")
                .append("choice_id=").append(choiceId)
                .append("&")
                .append("start=").append(start)
                .append("&")
                .append("end=").append(end)
                .append("&")
                .append("male=").append(male)
                .append("&")
                .append("female=").append(female)
                .append("&")
                .append("lang=").append(getLanguage(context))
                .append("&")
                .append("is_week=").append(isWeek)
                .append("&")
                .append("isyi=").append(isyi);
        getPrefs(context).edit().putString("key_marry_ask_bind_data", sb.toString()).apply();
        new StringBuilder().append("binddata->").append(sb.toString());
    }

    private static String getLanguage(Context context) {
        return AppConfig.getLanguage(context);
    }

    private static SharedPreferences getPrefs(Context context) {
        // Every method uses this one file name in private mode and fetches it again on each call,
        // so all keys share one store.
        return context.getSharedPreferences("alc_marry_ask", Context.MODE_PRIVATE);
    }
}
