/*
 * Background worker that takes Transactions from a blocking queue one at a time, in arrival order,
 * and calls runTransaction on each. Callers start it with startIfNotAlive and add work with
 * enqueue, which skips a transaction already waiting. A RuntimeException from one transaction is
 * logged and the loop moves on, so one failure does not stop later work.
 */
package transaction;

import android.os.Looper;
import android.os.Process;

import com.raizlabs.android.dbflow.config.FlowLog;

import java.util.concurrent.LinkedBlockingQueue;

public class TransactionThread extends Thread implements TransactionQueue {

    private final LinkedBlockingQueue<Transaction> queue = new LinkedBlockingQueue<>();
    private boolean quitRequested = false;

    public TransactionThread(String name) {
        super(name);
    }

    @Override
    public void startIfNotAlive() {
        // Locking on the thread object makes the alive check and start a single step for
        // concurrent callers.
        synchronized (this) {
            if (!isAlive()) {
                try {
                    // A thread that has already ended is not alive, yet cannot be started again.
                    // In that case start throws IllegalThreadStateException, which is logged
                    // instead of propagated.
                    start();
                } catch (IllegalThreadStateException e) {
                    FlowLog.e(FlowLog.Level.E, e);
                }
            }
        }
    }

    @Override
    public void enqueue(Transaction queue) {
        synchronized (this.queue) {
            // The check and the add happen under one lock, so two callers cannot both add the same
            // transaction. A transaction already taken for running is no longer queued and can be
            // added again.
            if (!this.queue.contains(queue)) {
                this.queue.add(queue);
            }
        }
    }

    @Override
    public void run() {
        Looper.prepare();
        Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
        while (true) {
            try {
                // take blocks until a transaction is available.
                Transaction queue = this.queue.take();
                try {
                    queue.runTransaction();
                } catch (RuntimeException t) {
                    FlowLog.e(FlowLog.Level.E, t);
                }
            } catch (InterruptedException e) {
                // An interrupt ends the loop only when quitRequested is set, and pending work is
                // then cleared. Otherwise the thread goes back to waiting.
                if (quitRequested) {
                    synchronized (this.queue) {
                        this.queue.clear();
                    }
                    break;
                }
            }
        }
    }
}
