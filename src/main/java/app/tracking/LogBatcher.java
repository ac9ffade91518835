/*
 * Batches finished log envelopes, mirrors each into the LogStore cache and uploads them as
 * newline-separated JSON over HTTP POST. An upload starts when 10 logs are pending, every 60
 * seconds from a single-thread scheduler, or when flushLogs is called. Each upload puts the saved
 * failed-log text from the last failed attempt before the new logs. Success clears both the failed
 * log and the cache; failure saves the whole body as the failed log unless it is too large. A
 * non-timer flush restarts the scheduler.
 */
package app.tracking;

import android.content.Context;
import android.text.TextUtils;

import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.request.PostRequest;

import com.lzy.okgo.OkGo;
import callback.ResponseCallback;
import net.alvatec.HttpResponse;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import app.tracking2.Logger;
import app.core.SdkManager;
import data.LogStore;

import oms.mmc.util.LogUploadBody;

import org.json.JSONObject;

class LogBatcher {
    private Context context;
    /**
     * Copy-on-write so flushLogs can iterate while another thread adds logs.
     */
    private List<JSONObject> pendingLogs;
    private boolean useSandbox; // 是否使用测试环境地址
    private ScheduledExecutorService scheduler;
    /**
     * Once uploadFailedCache sets this, every later flush also clears the LogStore cache.
     */
    private boolean clearCache = false;
    /**
     * Serializes addLog; the size-triggered flushLogs runs while the lock is held.
     */
    private Lock lock = new ReentrantLock();

    LogBatcher(Context context) {
        this.context = context;
        pendingLogs = new CopyOnWriteArrayList<>(); // 用于存储待上报的日志数据
        schedulePeriodicUpload(); // 启动定时上传任务
    }

    /**
     * First run after 60 seconds, then every 60 seconds at a fixed rate, each run a timer flush.
     */
    private void schedulePeriodicUpload() {
        if (scheduler == null) scheduler = Executors.newSingleThreadScheduledExecutor();
        scheduler.scheduleAtFixedRate(new Runnable() {
            @Override
            public void run() {
                Logger.info("日志收集", "定时上传");
                flushLogs(true); // 调用 flush() 方法上传日志
            }
        }, 60, 60, TimeUnit.SECONDS); // 定时任务间隔为60秒
    }

    private boolean isBatchFull() {
        return pendingLogs.size() >= 10;
    }

    /**
     * When the SDK is disabled, the saved failed log is discarded and nothing is sent. The POST
     * completes asynchronously through the callback.
     */
    private void uploadLogs(final String logs) {
        if (!SdkManager.getInstance().isEnabled()) {
            LogStore.getInstance().clearFailedLog();
            return;
        }
        Logger.info("日志收集", "数据采集: " + "请求上传接口:" + getUploadUrl());
        PostRequest post = OkGo.post(getUploadUrl()).upString(LogUploadBody.encode(logs));
        post.cacheMode(CacheMode.NO_CACHE).execute(new ResponseCallback() {
            @Override
            public void onSuccess(final HttpResponse<String> response) {
                Logger.info("日志收集", "上传成功" + ":\n" + logs);
                LogStore.getInstance().clearFailedLog();
                //上传成功后则删除 清除本地文件数据
                LogStore.getInstance().clearCache();
            }

            @Override
            public void onError(final HttpResponse<String> response) {
                Throwable throwable = response.getError();
                Logger.info("日志收集", "数据采集: " + "上传失败！原因：" + throwable.getMessage());
                int length = logs.length();
                // 超过1M则不再保存
                if (length / 1024 > 1024) {
                    Logger.info("日志收集", "数据采集: " + "上传失败：" + "--->清除");
                    //上传失败后则删除 清除文件数据
                    LogStore.getInstance().saveFailedLog("");
                } else {
                    Logger.info("日志收集", "数据采集: " + "上传失败：" + "--->" + length);
                    // logs already begins with the previous failed text, so replacing the saved
                    // value keeps both.
                    LogStore.getInstance().saveFailedLog(logs);
                }
            }
        });
    }

    private String getUploadUrl() {
        if (useSandbox) return "https://sandbox-sdklog-v2.tracker.example/";
        return com.velviria.almanac.base.api.ApiClient.toHttpsUrl("sdk-log-v2.tracker.example") + "/";
    }

    /**
     * A new scheduler is created only when the old one reports terminated after stopScheduler.
     */
    private void restartScheduler() {
        stopScheduler();
        Logger.info("日志收集", "收到消息，定时任务取消");
        if (scheduler != null && scheduler.isShutdown()) {
            Logger.info("日志收集", "定时任务已经停止");
        }
        if (scheduler != null && scheduler.isTerminated()) {
            scheduler = null;
            // 已经完全终止，可以重新初始化或重启任务
            schedulePeriodicUpload();
            Logger.info("日志收集", "定时任务重新启动");
        }
    }

    /**
     * Each flushed record ends with a newline, so putting saved text before new logs keeps one
     * record per line. If both are empty, nothing is sent.
     */
    private void sendLogs(final String logs, boolean isTimer) {
        if (!isTimer) {
            //重新定时
            restartScheduler();
        }
        //上传失败的日志与新日志拼接
        String newLogs = LogStore.getInstance().getFailedLog() + logs;
        if (TextUtils.isEmpty(newLogs)) return;
        uploadLogs(newLogs);
    }

    /**
     * Also appends "\n" plus the record to the raw cache, first emptying a cache longer than 50000
     * characters. For example, 50,010 characters become just the new record. Any exception clears
     * the cache.
     */
    void addLog(JSONObject logData) {
        try {
            lock.lock();
            pendingLogs.add(logData);
            //最原始的日志，多写一份
            String s = LogStore.getInstance().getCache();
            int length = s.length();
            //超过50000字符则清除缓存
            if (length > 50000) {
                LogStore.getInstance().clearCache();
                s = "";
            }
            LogStore.getInstance().saveCache(s + "\n" + logData.toString());
            Logger.debugWithCaller("测试:线程" + Thread.currentThread().getName() + "----length:" + length + "---listSize:" + pendingLogs.size());
            if (isBatchFull()) {
                flushLogs(false);
            }
        } catch (Exception e) {
            LogStore.getInstance().clearCache();
        } finally {
            lock.unlock();
        }
    }

    /**
     * Sends even when nothing is pending, so a timer tick still retries saved failed logs.
     */
    public void flushLogs(boolean isTimer) {
        StringBuilder logStrings = new StringBuilder();
        for (JSONObject logData : pendingLogs) {
            logStrings.append(logData.toString());
            logStrings.append("\n");
        }
        pendingLogs.clear();
        if (clearCache) {
            LogStore.getInstance().clearCache();
            Logger.debugWithCaller("测试:清除缓存");
        }
        sendLogs(logStrings.toString(), isTimer);
    }

    /**
     * Waits up to 2 seconds for a running upload, then forces shutdown; errors are ignored. The
     * stopped executor stays in the field, so periodic uploads stop until restartScheduler
     * replaces it.
     */
    void stopScheduler() {
        try {
            if (scheduler != null) {
                scheduler.shutdown(); // 停止调度器
                // 等待任务完成或取消
                try {
                    if (!scheduler.awaitTermination(2, TimeUnit.SECONDS)) {
                        // 超过超时时间后，强制取消任务
                        scheduler.shutdownNow();
                    }
                } catch (Exception e) {
                    scheduler.shutdownNow();
                }
            }
        } catch (Exception ignore) {
        }
    }

    /**
     * Pending logs can be cleared without sending because addLog already copied each one into the
     * cache that is uploaded here, unless that cache was trimmed at 50000 characters.
     */
    public void uploadFailedCache() {
        try {
            //上传失败的日志
            String failedMsg = LogStore.getInstance().getFailedLog();
            //缓存的日志
            String cacheMsg = LogStore.getInstance().getCache();

            // 清理列表缓存队列
            clearCache = true;
            pendingLogs.clear();
            // 清空缓存的日志
            LogStore.getInstance().clearCache();

            Logger.info("日志收集", "上传失败日志:" + "\n" + failedMsg);
            Logger.info("日志收集", "缓存日志:" + "\n" + cacheMsg);

            String newLogs = failedMsg + cacheMsg;
            if (TextUtils.isEmpty(newLogs)) return;
            uploadLogs(newLogs);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
