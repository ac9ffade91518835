package app.rx2;

import app.rx.Flowable;

/**
 * Interface to indicate that a particular reactive type can be converted to
 * a Flowable.
 *
 * @param <T> the value type
 */
public interface HasFlowable<T> {
    /**
     * Returns a Flowable that signals the events of this reactive type.
     * @return the Flowable instance
     */
    Flowable<T> getFlowable();
}
