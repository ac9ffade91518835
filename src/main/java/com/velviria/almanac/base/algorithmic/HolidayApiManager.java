/*
 * Downloads the country's holiday list at most once a day and writes it to the app cache
 * directory, one entry per line, in a file named after the country code. The request time and the
 * server's last_time are kept in preferences. A download is skipped while the last request is
 * under 24 hours old and the file exists. A received list is written only when its last_time is
 * newer than the stored one or the file is missing. Gson parses the response into HolidayReqBean,
 * and the file write runs on AsyncTask's thread pool.
 */
package com.velviria.almanac.base.algorithmic;

import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.velviria.almanac.base.api.ApiClient;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.almanac.util.res.IoUtils;
import com.velviria.base.http.HttpRequest;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Serializable;
import java.util.List;

import app.util4.AppConfig;
import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;

public class HolidayApiManager {

    /**
     * Unknown codes fall back to "zh_cn", the same as code 0.
     */
    private static String getLanguageCode(int countryCode) {
        switch (countryCode) {
            case 0:
                return "zh_cn";
            case 1:
                return "zh_hk";
            case 2:
                return "zh_tw";
            case 3:
                return "ms_my";
            case 4:
                return "zh_sg";
            case 5:
                return "in_id";
            case 6:
                return "other";
            default:
                return "zh_cn";
        }
    }

    /**
     * Returns without any network call when the last request is under a day old and the file
     * exists; a missing file forces a request whatever the timestamp.
     */
    public static void fetchHolidays(final Context context, final Object filterRegion) {
        long holidayrequesttime = AlmanacPreferences.getLong2(context, "last_holiday_request_key");
        final File holidayFile = new File(context.getCacheDir(), "holiday_" + AppConfig.getCountry() + ".txt");
        // Compares the absolute gap with 86,400,000 ms, so a request 25 hours ago passes, one 2
        // hours ago does not, and a clock moved back by more than a day also passes.
        boolean requestCondition =
                Math.abs(System.currentTimeMillis() - holidayrequesttime) > (1000 * 60 * 60 * 24);
        if (!requestCondition && holidayFile.exists()) {
            return;
        }

        HttpRequest.Builder builder = new HttpRequest.Builder(
                ApiClient.toHttpsUrl("holiday.example") + "/api/v3/festivals/holiday.json?lang=" + getLanguageCode(AppConfig.getCountry()));
        builder.setRetryPolicy(3000 * 2, 0, 1.0F);
        HttpRequest requester = builder.build();
        DownloadManager dm = DownloadManager.getInstance(context);
        dm.executeGson(GsonUtils.getGson(), HolidayReqBean.class, requester,
                new HttpCallback<HolidayReqBean>() {
                    @Override
                    public void onSuccess(HolidayReqBean bean) {

                        // Null or empty lists are ignored entirely, so neither timestamp changes
                        // and the next call requests again.
                        if (bean != null && bean.getHolidays() != null
                                && bean.getHolidays().size() > 0) {
                            long lasttime = AlmanacPreferences.getLong2(context,
                                    "last_holiday_update_key");

                            // The request time is saved before the freshness check, so an
                            // unchanged list still starts a new 24-hour wait.
                            AlmanacPreferences.setLongPreferenceAsync(context,
                                    "last_holiday_request_key", System.currentTimeMillis());
                            if (bean.getLastTime() <= lasttime && holidayFile.exists()) {
                                return;
                            }

                            // The update time is stored before the file is written. If writing
                            // then fails and leaves no file, the next call requests again and
                            // rewrites the file even when last_time is unchanged.
                            AlmanacPreferences.setLongPreferenceAsync(context,
                                    "last_holiday_update_key", bean.getLastTime());

                            try {
                                AsyncTask.THREAD_POOL_EXECUTOR.execute(new Runnable() {

                                    @Override
                                    public void run() {

                                        BufferedWriter br = null;
                                        FileOutputStream fos = null;
                                        try {
                                            fos = new FileOutputStream(holidayFile);// 创建文件内容的输出流
                                            br = new BufferedWriter(new OutputStreamWriter(fos));
                                            // Blank entries are skipped, each written entry except
                                            // the one at the list's last index is followed by a
                                            // newline, and the writer is flushed after every
                                            // entry.
                                            for (int i = 0; i < bean.getHolidays().size(); i++) {
                                                String value = bean.getHolidays().get(i);
                                                if (!TextUtils.isEmpty(value.trim())) {
                                                    br.write(value);
                                                    if (i != (bean.getHolidays().size() - 1)) {
                                                        br.newLine();
                                                    }
                                                    br.flush();
                                                }
                                            }

                                        } catch (IOException e) {
                                            e.printStackTrace();
                                        } finally {
                                            // 将所有IO对象关闭
                                            IoUtils.closeQuietly(br);
                                            IoUtils.closeQuietly(fos);
                                        }

                                    }
                                });
                            } catch (Exception e) {
                            }
                        }
                    }
                }, null);
    }

    /**
     * Gson target: the JSON field "list" fills holidays and "last_time" fills lastTime, which is
     * compared with the stored update time as a plain long.
     */
    private static class HolidayReqBean implements Serializable {

        private static final long serialVersionUID = -4568864021287647272L;
        @Expose
        @SerializedName(value = "list")
        private List<String> holidays;

        @SerializedName(value = "last_time")
        @Expose
        private long lastTime;

        public HolidayReqBean(long lastTime, List<String> holidays) {
            super();
            this.lastTime = lastTime;
            this.holidays = holidays;
        }

        public List<String> getHolidays() {
            return holidays;
        }

        public long getLastTime() {
            return lastTime;
        }

        public void setHolidays(List<String> holidays) {
            this.holidays = holidays;
        }

        public void setLastTime(long lastTime) {
            this.lastTime = lastTime;
        }
    }
}
