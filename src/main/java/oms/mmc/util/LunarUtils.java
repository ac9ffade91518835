/*
 * Formats dates and durations as display strings and fetches a server timestamp. The calendar and
 * lunar formatters pick month and day names from string-array resources and fill them into a
 * format string resource. formatDuration gives mm:ss or hh:mm:ss text, and fetchServerTime always
 * answers its listener, falling back to the local time taken when the request was made.
 */
package oms.mmc.util;

import android.content.Context;

import com.velviria.base.http.HttpRequest;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;

import oms.mmc.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 时间工具类
 */
public class LunarUtils {

    /**
     * 为公历日期添加格式
     *
     * @param context 上下文
     * @param year 年
     * @param month 月
     * @param date 日
     * @return 按照规则格式化后的新日期
     */
    public static String formatCalendarDate(Context context, int year, int month, int date) {

        String monthString = "";
        int format = R.string.oms_mmc_date_calendar_format;
        // A month outside 1..12 leaves the month name empty instead of failing.
        if (month >= 1 && month <= 12) {
            String[] months = context.getResources().getStringArray(R.array.oms_mmc_calendar_month);
            monthString = months[month - 1];
        }
        String dateString = String.valueOf(date);
        return context.getString(format, year, monthString, dateString);
    }

    /**
     * 为农历日期添加前缀
     *
     * @param context 上下文
     * @param year 年
     * @param month 月
     * @param date 日
     * @param isLeap 是否闰月
     * @return 按照规则格式化后的新日期
     */
    public static String formatLunarDate(Context context,
                                                 int year, int month, int date,
                                                 boolean isLeap) {

        String monthString;
        if (!isLeap) {
            String[] months = context.getResources().getStringArray(R.array.oms_mmc_lunar_month);
            // No range check here: month must be 1-based and within the array, or the index
            // throws.
            monthString = months[month - 1];
        } else {
            String[] months = context.getResources().getStringArray(R.array.oms_mmc_leap_month);
            monthString = months[month - 1];
        }
        // The day name also comes from a resource array, so date must be between 1 and that
        // array's length.
        String dateString = context.getResources().getStringArray(R.array.oms_mmc_lunar_day)[date - 1];
        return context.getString(R.string.oms_mmc_date_lunar_format, year, monthString, dateString);
    }

    /**
     * 格式化日期
     *
     * @param dateLong 时间毫秒值
     * @param formatStyle yyMMdd, yyyyMMdd
     * @return 格式化之后的日期
     */
    public static String formatDate(long dateLong, String formatStyle) {
        // Built on each call with the default locale, so the output language follows the device
        // setting.
        DateFormat format = new SimpleDateFormat(formatStyle, Locale.getDefault());
        Date resultDate = new Date(dateLong);
        try {
            return format.format(resultDate);
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * Input is in seconds. Below one hour the result is mm:ss, for example 75 gives 01:15. From
     * one hour up it is hh:mm:ss, for example 3725 gives minute 62, then hour 1, minute 2, second
     * 5, so "01:02:05".
     */
    public static String formatDuration(int time) {
        // Zero and negative durations both show as "00:00".
        if (time <= 0) {
            return "00:00";
        }

        int minute = time / 60;

        String str;
        if (minute < 60) {
            int sec = time % 60;
            str = twoDigits(minute) + ":" + twoDigits(sec);
        } else {
            int hour = minute / 60;
            // Anything of 100 hours or more (time >= 360000) is capped at this fixed text.
            if (hour > 99) return "99:59:59";
            minute = minute % 60;
            int second = time - hour * 3600 - minute * 60;
            str = twoDigits(hour) + ":" + twoDigits(minute) + ":" + twoDigits(second);
        }
        return str;
    }

    public static String twoDigits(int n) {
        // Pads only 0..9; negative numbers and numbers of 10 or more are printed unchanged, for
        // example -5 gives "-5".
        return (n >= 0 && n < 10) ? "0" + Integer.toString(n) : ("" + n);
    }

    public static void fetchServerTime(final Context context, final TimestampListener listener) {
        // Taken before the request, so every fallback reports the time of the call rather than the
        // time of the reply.
        final long localTime = System.currentTimeMillis();
        String url = "https://appapi.example/v3/server/timestamp?mmc_channel=demo_channel" +
                "&mmc_appid=YOUR_APP_ID&mmc_lang=zh_cn&mmc_platform=Android&mmc_devicesn=YOUR_DEVICE_SN&" +
                "mmc_code_tag=9.6.4&mmc_operate_tag=9.6.4&mmc_package=oms.mmc.fortunetelling";
        HttpRequest httpRequest = new HttpRequest.Builder(url)
                .setRetryPolicy(5000, 1, 1.0f).setMethod(0).build();
        HttpCallback<String> callback = new HttpCallback<String>() {
            @Override
            public void onSuccess(String response) {
                try {
                    JSONObject timestampObject = new JSONObject(response);
                    // optLong gives 0 when the field is missing or not a number, and that falls to
                    // the local time.
                    long time = timestampObject.optLong("timestamp");
                    if (time > 0) {
                        // Scaled by 1000 so both branches hand the listener a value in the same
                        // millisecond unit as the local fallback.
                        listener.onTimestamp(time * 1000);
                    } else {
                        listener.onTimestamp(localTime);
                    }
                } catch (JSONException e) {
                    listener.onTimestamp(localTime);
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(WeatherError error) {
                listener.onTimestamp(localTime);
            }
        };
        DownloadManager.getInstance(context).executeString(httpRequest, callback, context);
    }

    /**
     * Called exactly once per fetchServerTime call, with the server time or the local fallback.
     */
    public interface TimestampListener {

        void onTimestamp(long timestamp);
    }
}
