package app.rx2;

/**
 * An extension of the SimpleQueue interface that supports
 * requesting a fusion mode.
 *
 * @param <T> the content type
 */
public interface QueueSubscription<T> extends SimpleQueue<T> {
    /**
     * Requests a fusion mode from the upstream.
     *
     * @param requestedMode the requested fusion mode
     * @return the established fusion mode
     */
    int requestFusion(int requestedMode);
}
