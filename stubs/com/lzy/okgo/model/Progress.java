// Stand-in for OkGo's Progress (com.lzy.net:okgo, not served): how far a transfer has got, with the
// speed, handed to an Action at most every REFRESH_TIME ms and once at the end.
package com.lzy.okgo.model;

import android.os.SystemClock;

public class Progress {
    public static final long REFRESH_TIME = 300;

    public String tag;
    public String url;
    public String filePath;
    public String fileName;
    public float fraction;
    public long totalSize;
    public long currentSize;
    public transient long speed;
    public int status;

    private transient long lastRefreshTime = SystemClock.elapsedRealtime();
    private transient long bytesSinceRefresh;

    public interface Action {
        void call(Progress progress);
    }

    public static Progress changeProgress(Progress progress, long writeSize, Action action) {
        progress.currentSize += writeSize;
        progress.bytesSinceRefresh += writeSize;
        if (progress.totalSize > 0) progress.fraction = progress.currentSize * 1.0f / progress.totalSize;
        long now = SystemClock.elapsedRealtime();
        long elapsed = now - progress.lastRefreshTime;
        boolean done = progress.totalSize > 0 && progress.currentSize >= progress.totalSize;
        if (elapsed >= REFRESH_TIME || done) {
            if (elapsed > 0) progress.speed = progress.bytesSinceRefresh * 1000 / elapsed;
            progress.lastRefreshTime = now;
            progress.bytesSinceRefresh = 0;
            if (action != null) action.call(progress);
        }
        return progress;
    }
}
