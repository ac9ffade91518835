/*
 * Holds one app-wide executor, created with the class; getInstance always returns the same
 * instance, so every caller shares the single diskIO thread.
 */
package com.velviria.almanac.base.util;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/**
 * The app's shared background executors; diskIO runs database reads off the main thread, one at a time.
 */
public final class AppExecutors {

    private static final AppExecutors INSTANCE = new AppExecutors();

    private final Executor diskIO = Executors.newSingleThreadExecutor();

    private AppExecutors() {
    }

    public static AppExecutors getInstance() {
        return INSTANCE;
    }

    public Executor diskIO() {
        return diskIO;
    }
}
