// Stand-in for the ThreadPoolExecutorFactory of Alibaba's ACCS (the Umeng push channel): runs
// tasks on a background thread pool.
package com.taobao.accs.common;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class ThreadPoolExecutorFactory {
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public static void execute(Runnable task) {
        EXECUTOR.execute(task);
    }
}
