/*
 * Two-argument function whose apply may throw any checked exception.
 */
package app.evvobex;

public interface BiFunction<T1, T2, R> {
    R apply(T1 first, T2 second) throws Exception;
}
