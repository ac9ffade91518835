/*
 * Two-argument predicate whose test may throw any checked exception.
 */
package app.evvobex;

public interface BiPredicate<T1, T2> {
    boolean test(T1 first, T2 second) throws Exception;
}
