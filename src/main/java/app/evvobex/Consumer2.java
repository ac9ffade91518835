/*
 * One-argument consumer whose accept may throw any checked exception.
 */
package app.evvobex;

public interface Consumer2<T> {
    void accept(T value) throws Exception;
}
