package rx.mainthread;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Callable;

import io.reactivex.Scheduler;
import io.reactivex.android.plugins.RxAndroidPlugins;

/**
 * <b>Static reference to the main thread {@link Scheduler} implementation.</b>
 * <p>
 * This is internally implemented using {@code Handler} with main {@code Looper}.
 */
public final class MainThreadScheduler {


    /**
     * Hooks may replace the default; the holder loads only if this callable is invoked.
     */
    private static final Scheduler mainScheduler = RxAndroidPlugins.initMainThreadScheduler(new Callable<Scheduler>() {
        @Override
        public Scheduler call() throws Exception {
            return MainSchedulerHolder.scheduler;
        }
    });

    /**
     * Get {@link Scheduler} instance implemented by main thread.
     *
     * @return an instance of {@link Scheduler} implemented by main thread.
     */
    public static Scheduler getMainScheduler() {
        // Hooks are applied on every call, so the returned scheduler can differ between calls.
        return RxAndroidPlugins.onMainThreadScheduler(mainScheduler);
    }

    /**
     * Holder class delays creating the main Handler until its first use.
     */
    private static final class MainSchedulerHolder {
        static final Scheduler scheduler = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
