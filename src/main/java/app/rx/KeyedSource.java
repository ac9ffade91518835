package app.rx;

import stream.Source;

/**
 * A helper base class that takes a typed key and makes it available
 * as the {@link #key} field.
 * @param <K> the key type
 * @param <T> the value type
 */
public abstract class KeyedSource<K, T> extends Source<T> {
    /** The key. */
    final K key;

    /**
     * Constructs a keyed source with the given key.
     * @param key the key
     */
    protected KeyedSource(K key) {
        // The key is stored as given; null is not rejected.
        this.key = key;
    }
}
