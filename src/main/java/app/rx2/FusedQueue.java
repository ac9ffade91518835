package app.rx2;

/**
 * A SimpleQueue whose poll method declares no checked exception.
 *
 * @param <T> the value type
 */
public interface FusedQueue<T> extends SimpleQueue<T> {
    /**
     * Narrows the throws clause, so callers of poll need not catch Exception.
     */
    @Override
    T poll();
}
