package app.rx2;

import app.rx.Subscriber;

/**
 * A Subscriber interface extension to support conditional subscribers and skipping items.
 *
 * @param <T> the value type
 */
public interface ConditionalSubscriber<T> extends Subscriber<T> {
    /**
     * Try consuming the value.
     * @param t the value
     * @return true if the value has been consumed
     */
    boolean tryOnNext(T t);
}
