/*
 * Holds one process-wide cached thread pool for background work, plus a way to post work onto the
 * main looper. Callers share INSTANCE, queue tasks through execute, which sets the worker's
 * priority before running the task, and hand results back with runOnUiThread.
 */
package oms.mmc.fu.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs ShotUtils' saving off the main thread, and its listener calls back on the main thread.
 */
public class TaskRunner {

    private static final TaskRunner INSTANCE = new TaskRunner();

    private final ExecutorService executor = Executors.newCachedThreadPool();

    public static TaskRunner getInstance() {
        return INSTANCE;
    }

    public static void runOnUiThread(Context context, Runnable runnable) {
        new Handler(Looper.getMainLooper()).post(runnable);
    }

    public ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Runs the task on the pool at the given thread priority (a Process.THREAD_PRIORITY value).
     */
    public void execute(final int priority, final Runnable runnable) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                // Pooled threads are reused, so the priority set here stays on the thread for
                // whatever task it runs next.
                Process.setThreadPriority(priority);
                runnable.run();
            }
        });
    }
}
