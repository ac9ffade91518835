/*
 * Supplies daily entries from the local cache first, and requests the list from the server when
 * the cache lacks a current entry for today. A successful fetch is written to the cache through
 * DailyCacheUtils, trimmed to the latest week, passed to the callback, and then has its images
 * requested. The single shared instance holds a loading flag that blocks a second fetch while one
 * is running. Preferences keep the time of the last non-empty result, so another request waits
 * until more than an hour has passed. Praise changes are posted separately.
 */
package app.daily;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;

import androidx.collection.LongSparseArray;

import com.velviria.almanac.daily.bean.DailyPraiseBean;
import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyList;
import com.velviria.almanac.util.res.AlmanacPreferences;
import com.velviria.almanac.util.res.GsonUtils;
import com.velviria.base.http.HttpRequest;

import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;

import app.util4.AppConfig;
import app.calendar.CalendarUtils;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;
import image.loader.ImageLoader2;
import net.jalvovia.DownloadManager;
import net.jalvovia.HttpCallback;
import net.sydalor.WeatherError;
import com.velviria.almanac.modelnterface.module.daily.data.HuangLiDailyBean;

public class DailyRepository {
    /**
     * This flag is true from the start of a fetch until its onFinish. While it is set, further
     * fetch calls return without calling back.
     */
    private boolean       loading;
    /**
     * Static fields are initialised in the order written, so BASE_URL must stay above the two URLs
     * built from it.
     */
    private static final String BASE_URL      = getBaseUrl();
    private static final String CONTENTS_URL  = BASE_URL + "contents";
    private static final String PRAISES_URL   = BASE_URL + "praises";

    /**
     * The holder class loads on the first getInstance call, which creates the single instance
     * lazily under the class-loading lock.
     */
    private static class InstanceHolder {
        private static final DailyRepository INSTANCE = new DailyRepository();
        static DailyRepository getInstance() {
            return INSTANCE;
        }
    }

    /**
     * 预加载图片
     * @param data 数据列表
     */
    private void preloadImages(List<HuangLiDailyBean> data) {
        if (data==null || data.size()<=0) return;

        for (HuangLiDailyBean bean : data) {
            if (TextUtils.isEmpty(bean.getImg()))
                continue;

            // The listener only passes through to its parent; the loaded bitmap is not kept here.
            ImageLoader2.getInstance().loadImage(bean.getImg(), new SimpleImageLoadingListener() {
                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                    super.onLoadingComplete(imageUri, view, loadedImage);
                }
            });
        }
    }

    private static String getBaseUrl() {
        return "https://daily.example/api/v3/daily/";
    }
    /**
     * 单例，通过 getInstance() 获取
     */
    private DailyRepository() {}

    public static DailyRepository getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * 从网络获取每日数据
     * @param context  context
     * @param tag      可以查找、定位的唯一标记
     * @param callback 回调
     */
    private void fetchDailyList(final Context context, Object tag, final HttpCallback<HuangLiDailyList> callback) {

        // 是否超过1个小时了
        long lastReq = AlmanacPreferences.getLastReqDailyTime(context);
        long cur = System.currentTimeMillis();
        //超过1个小时,才去请求
        if (Math.abs(lastReq - cur) > 1 * 60 * 60 * 1000) {
            //开始任务必须标记
            if(loading) return;
            loading = true;
            HttpRequest.Builder builder = new HttpRequest.Builder(CONTENTS_URL).addParam("lang",AppConfig.getLanguage(context)).addParam("timezone",TimeZone.getDefault().getID());
            DownloadManager.getInstance(context).executeGson(GsonUtils.getGson(), HuangLiDailyList.class, builder.build(), new HttpCallback<HuangLiDailyList>() {

                @Override
                public void onError(WeatherError error) {
                    super.onError(error);

                    if (callback != null) {
                        callback.onError(error);
                    }
                }

                @Override
                public void onSuccess(HuangLiDailyList result) {
                    super.onSuccess(result);
                    // The time is stamped only after a non-empty result, so an empty or failed
                    // response leaves the next call free to retry. The full list is cached before
                    // trimming, but the callback sees only the latest week.
                    if (result != null && result.getData() != null && result.getData().size() > 0) {
                        DailyCacheUtils.saveDailyList(context, result.getData());
                        AlmanacPreferences.setLastReqDailyTime(context);
                        result.setData(DailyCacheUtils.getRecentWeek(result.getData()));

                        if (callback != null) {
                            callback.onSuccess(result);
                        }

                        preloadImages(result.getData());
                    } else {
                        if (callback != null) {
                            callback.onSuccess(null);
                        }
                    }
                }

                @Override
                public void onFinish() {
                    super.onFinish();
                    if (callback != null) {
                        callback.onFinish();
                    }
                    // The flag is cleared after the caller's onFinish runs, so a fetch started
                    // from inside that onFinish still returns early.
                    loading = false;
                }
            },tag);
        }
    }

    /**
     * 取消网络请求，通过tag取消网络请求
     */
    public void cancelRequests(Context context,Object tag) {
        DownloadManager.getInstance(context).cancel(tag);
    }

    /**
     * 从本地加载数据，必要时再请求网络
     * @param context context
     * @param callback 回调
     */
    public void loadDailyData(final Context context,String tag, HttpCallback<HuangLiDailyList> callback) {
        List<HuangLiDailyBean> data = DailyCacheUtils.loadRecentDays(context);

        // Cached rows are sent first as a code-200 list with onSuccess and onFinish. If a fetch
        // follows, the same callback can receive a second onSuccess and onFinish.
        if (data != null && data.size() > 0) {
            HuangLiDailyList list = new HuangLiDailyList();
            list.setCode(200);
            list.setData(data);
            callback.onSuccess(list);
            callback.onFinish();

            // The last row counts as current only if it is flagged as today and its time, in
            // seconds and multiplied by 1000 to get milliseconds, also falls on today. A row
            // stored yesterday with the today flag fails the second test and triggers a fetch.
            HuangLiDailyBean curBean = data.get(data.size() - 1);
            if (curBean.getIsToday()==1 && CalendarUtils.isTodayMillis(curBean.getTime() * 1000)) {
                return;
            } else {// 请求网络
                fetchDailyList(context,tag,callback);
            }
        } else {
            // With no cache, the callback first gets null, and the fetch may deliver data
            // afterwards.
            if (callback != null) {
                callback.onSuccess(null);
            }
            // 请求网络
            fetchDailyList(context,tag, callback);
        }
    }

    /**
     * 点赞或是取消点赞后，上传到网络
     * @param list 数据列表
     * @param tag  每个Tag对应一个请求,通过这个tag可以找到对应的这个请求
     */
    public void uploadPraises(Context context,LongSparseArray<HuangLiDailyBean> list, Object tag) {
        if (list==null || context==null || list.size()<=0) return;

        List<DailyPraiseBean> praiseBeans = new ArrayList<>();
        for(int i=0; i<list.size(); i++){
            // Fake entries are skipped; if no entries remain, no request is sent.
            if(list.valueAt(i).isFakeData()) continue;

            DailyPraiseBean bean = new DailyPraiseBean(list.valueAt(i).getDailyId(),list.valueAt(i).getIsPraise());
            praiseBeans.add(bean);
        }
        if(praiseBeans.size() <= 0) return;

        HttpRequest.Builder builder = new HttpRequest.Builder(PRAISES_URL);
        builder.setMethod(1);
        builder.addParam("list",GsonUtils.getGson().toJson(praiseBeans));


        // No callback is passed, so the response goes unhandled here; the tag lets cancelRequests
        // cancel the request.
        DownloadManager.getInstance(context).executeString(builder.build(),null,tag);
    }
}
