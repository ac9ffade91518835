/*
 * Runs a batch of Task2 jobs, each on its own new thread, either one after another (SYNC) or all
 * at once (ASYNC), and reports to a TaskListener. Tasks are queued with addTask before start4, and
 * each queued task gets this object as its TaskCallback and a five-second delay. A task calling
 * cancel reports onTaskFinished, which in SYNC starts the next queued task and in ASYNC counts
 * completions; the end of the batch triggers onFinish. A task that sleeps through its delay
 * without being cancelled reports onTaskReady instead, which clears running and posts onCancelled.
 * Listener calls go through the main looper when Android classes are present.
 */
package oms.mmc.fast.base.util;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayDeque;

/**
 * <p>MultiAsyncTask</p>
 * <p>多任务处理器</p>
 * title: MultiAsyncTask.java
 * <p>Description: 提供任务队列的管理和异步任务的启动机制</p>
 *
 */
public class MultiAsyncTask implements TaskCallback {
    private ArrayDeque<Task2> tasks = new ArrayDeque<>();
    private final Object queueLock = new Object();
    private final Object stateLock = new Object();
    private int finishedCount = 0;
    private int delayMillis = 1000*5;
    private boolean running = false;

    public enum InvokeMode {
        SYNC, /** 同步 */
        ASYNC, /** 异步 */
    }

    private InvokeMode mode;
    private TaskListener listener;

    public MultiAsyncTask(InvokeMode mode, TaskListener listener) {
        this.mode = mode;
        this.listener = listener;
    }

    /**
     * Loading android.os.Build tests for the Android runtime; without it the listener is called on
     * the current thread and running is cleared here.
     */
    private void dispatchFinish() {
        try {
            Class.forName("android.os.Build");
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    listener.onFinish();
                }
            });
        } catch (ClassNotFoundException e) {
            listener.onFinish();
            running = false;
        }
    }

    @Override
    public void onTaskReady() {
        // Only the first report after start4 acts, because it clears running; later reports find
        // running false and do nothing.
        synchronized (stateLock) {
            if (running) {
                running = false;
                try {
                    Class.forName("android.os.Build");
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            listener.onCancelled();
                        }
                    });
                } catch (ClassNotFoundException e) {
                    listener.onCancelled();
                }
            }
        }
    }

    @Override
    public void onTaskFinished() {
        synchronized (queueLock) {
            switch (mode) {
                case SYNC:
                    if (tasks.isEmpty()) {
                        dispatchFinish();
                    } else {
                        // SYNC removes each task as it starts, so the queue holds only tasks not
                        // yet started, and an empty queue means the batch is done.
                        Task2 tester = tasks.pollFirst();
                        new Thread(tester).start();
                    }
                    break;
                case ASYNC:
                    // ASYNC never removes tasks, so completions are compared with the full batch:
                    // with three tasks, the third onTaskFinished makes 3 == 3 and dispatches
                    // onFinish.
                    finishedCount++;
                    if (finishedCount == tasks.size()) {
                        dispatchFinish();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public void addTask(Task2 task) {
        // Tasks added while running are dropped without notice.
        if (!running) {
            task.setManager(this);
            task.setDelay(delayMillis);
            tasks.add(task);
        }
    }

    public void start4() {
        synchronized (stateLock) {
            running = true;
            finishedCount = 0;

            // With an empty queue, running stays true and no listener call follows.
            if (tasks.isEmpty()) {
                return;
            }
            switch (mode) {
                case SYNC:
                    Task2 tester = tasks.pollFirst();
                    new Thread(tester).start();
                    break;
                case ASYNC:
                    for (Task2 t : tasks) {
                        new Thread(t).start();
                    }
                    break;
                default:
                    break;
            }
        }
    }

    public static abstract class Task2 implements Runnable {
        private TaskCallback manager;
        private int delay = -1;
        private boolean cancelled = false;

        public abstract void execute();

        public void cancel() {
            cancelled = true;
            if (manager != null) {
                manager.onTaskFinished();
            }
        }

        public void setManager(TaskCallback manager) {
            this.manager = manager;
        }

        public void setDelay(int delay) {
            this.delay = delay;
        }
      @Override
        public void run() {
            execute();
            // A delay of -1, the default for a task never passed to addTask, skips the wait and
            // the onTaskReady report.
            if (delay != -1) {
                try {
                    Thread.sleep(delay);
                    if (!cancelled) {
                        manager.onTaskReady();
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public interface TaskListener {
        void onFinish();

        void onCancelled();
    }
}
