package app.rx2;

import app.rx.Publisher;

/**
 * Lets a reactive type expose its events as a Publisher.
 */
public interface HasPublisher<T> {
    /**
     * Returns a Publisher that signals the events of this reactive type.
     * @return the Publisher instance
     */
    Publisher<T> getPublisher();
}
