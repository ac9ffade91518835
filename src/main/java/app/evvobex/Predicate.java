/*
 * One-argument predicate whose test may throw any checked exception.
 */
package app.evvobex;

public interface Predicate<T> {
    boolean test(T value) throws Exception;
}
