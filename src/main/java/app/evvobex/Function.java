/*
 * One-argument function whose apply may throw any checked exception.
 */
package app.evvobex;

public interface Function<T, R> {
    R apply(T value) throws Exception;
}
