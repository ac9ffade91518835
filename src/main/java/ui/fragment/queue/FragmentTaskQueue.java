/*
 * Runs FragmentTask objects one at a time on a handler, waiting after each one before starting the
 * next. A task stays at the head of the queue while it executes and during its delay.
 */
package ui.fragment.queue;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedList;
import java.util.Queue;

import me.yokeyword.fragmentation.ISupportFragment;
import me.yokeyword.fragmentation.SupportHelper;

public class FragmentTaskQueue {
    private Handler handler;
    private Queue<FragmentTask> queue;

    public FragmentTaskQueue(Handler handler) {
        queue = new LinkedList<>();
        this.handler = handler;
    }

    private void enqueue(FragmentTask task) {
        queue.add(task);
        // Because the running task stays queued, size 1 means nothing was running, so only this
        // case starts the chain; later tasks wait for the delayed poll.
        if (queue.size() == 1) {
            runNext();
        }
    }

    private void runWithDelay(FragmentTask task) {
        if (task.type == 1) {
            ISupportFragment support = SupportHelper.getBackStackTopFragment(task.fragmentManager);
            // For type 1 the wait is the exit animation length of the top back-stack fragment,
            // read after the task has executed, or 300 ms when there is none.
            task.delayMillis = support == null ? 300 : support.getSupportDelegate().getExitAnimDuration();
        }

        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queue.poll();
                runNext();
            }
        }, task.delayMillis);
    }

    private void runNext() {
        if (queue.isEmpty()) return;
        FragmentTask task = queue.peek();
        task.execute();
        runWithDelay(task);
    }

    private boolean shouldSkip(FragmentTask task) {
        // A type 3 task is dropped while a type 1 task sits at the head.
        if (task.type == 3) {
            FragmentTask top = queue.peek();
            return top != null && top.type == 1;
        }
        return false;
    }

    public void post(final FragmentTask task) {
        if (shouldSkip(task)) return;

        // Type 4 runs at once and unqueued only if nothing is pending and the caller is on the
        // main thread; all other tasks are enqueued through the handler.
        if (task.type == 4 && queue.isEmpty() && Thread.currentThread() == Looper.getMainLooper().getThread()) {
            task.execute();
        } else {
            handler.post(new Runnable() {
                @Override
                public void run() {
                    enqueue(task);
                }
            });
        }
    }
}
