package app.rx2;

/**
 * A subset of the queue methods that is allowed
 * for a simple queue implementation.
 *
 * @param <T> the value type
 */
public interface SimpleQueue<T> {
    /**
     * Removes all of the elements from this queue.
     */
    void clear();

    /**
     * Returns {@code true} if this queue is empty.
     *
     * @return {@code true} if this queue is empty
     */
    boolean isEmpty();

    /**
     * Inserts the given value into the queue.
     * @param value the value to insert
     * @return true if the value has been accepted, false otherwise.
     */
    boolean offer(T value);

    /**
     * Retrieves and removes the head of this queue.
     *
     * @return the head of this queue
     */
    T poll() throws Exception;
}
