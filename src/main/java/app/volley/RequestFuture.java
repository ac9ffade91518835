/*
 * Turns a callback-style request result into a blocking Future: the response callbacks store the
 * outcome and wake every thread waiting in get. All state is guarded by this object's monitor, and
 * isDone turns true on the first of success, error or cancel. A waiting thread checks cancel
 * before error before result, so a success that arrives after cancel still ends in
 * CancellationException.
 */
package app.volley;

import com.android.volley.VolleyError;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

import volley.ResponseCallback;

/**
 * The result of a Volley request, for a caller off the main thread to wait on.
 */
public class RequestFuture<T> implements Future<T>, ResponseCallback<T> {

    /**
     * Kept apart from result so that a successful null response still counts as done.
     */
    private boolean resultReceived;
    private T result;
    private VolleyError exception;
    private boolean cancelled;

    public static <E> RequestFuture<E> newFuture() {
        return new RequestFuture<>();
    }

    private RequestFuture() {
    }

    @Override
    public synchronized boolean cancel(boolean mayInterruptIfRunning) {
        // A finished future cannot be cancelled; mayInterruptIfRunning is ignored, and cancelling
        // only wakes the waiters.
        if (isDone()) {
            return false;
        }
        cancelled = true;
        notifyAll();
        return true;
    }

    @Override
    public T get() throws InterruptedException, ExecutionException {
        try {
            return doGet(null);
        } catch (TimeoutException e) {
            // Without a deadline doGet waits until done, so the timeout branch cannot be reached
            // here.
            throw new AssertionError(e);
        }
    }

    @Override
    public T get(long timeout, TimeUnit unit) throws InterruptedException, ExecutionException, TimeoutException {
        return doGet(TimeUnit.MILLISECONDS.convert(timeout, unit));
    }

    private synchronized T doGet(Long timeoutMs) throws InterruptedException, ExecutionException, TimeoutException {
        if (timeoutMs == null) {
            while (!isDone()) {
                // Loops because wait can return spuriously or on a notifyAll that did not finish
                // the future.
                wait(0);
            }
        } else {
            long end = System.currentTimeMillis() + timeoutMs;
            while (!isDone() && System.currentTimeMillis() < end) {
                // Waits at least 1 ms because wait(0) would mean no limit; a zero or negative
                // timeout skips the loop and, if nothing has arrived, ends in TimeoutException.
                wait(Math.max(1, end - System.currentTimeMillis()));
            }
        }
        if (cancelled) {
            throw new CancellationException();
        }
        if (exception != null) {
            throw new ExecutionException(exception);
        }
        // Reached only on the timed path, when the deadline passed with no outcome.
        if (!resultReceived) {
            throw new TimeoutException();
        }
        return result;
    }

    @Override
    public synchronized boolean isCancelled() {
        return cancelled;
    }

    @Override
    public synchronized boolean isDone() {
        return resultReceived || exception != null || cancelled;
    }

    @Override
    public synchronized void onSuccess(T response) {
        resultReceived = true;
        result = response;
        notifyAll();
    }

    @Override
    public synchronized void onError(VolleyError error) {
        exception = error;
        notifyAll();
    }
}
