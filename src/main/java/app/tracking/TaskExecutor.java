/*
 * One process-wide instance whose single worker thread keeps tasks in the order they were
 * submitted.
 */
package app.tracking;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Runs the tracker's log tasks one after another on its own thread, in the order they came.
 */
class TaskExecutor {

    private static final TaskExecutor INSTANCE = new TaskExecutor();

    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    static TaskExecutor getInstance() {
        return INSTANCE;
    }

    void execute(Runnable task) {
        // Returns at once; a task that throws ends only itself, and the executor replaces the
        // thread for the next one.
        executor.execute(task);
    }
}
