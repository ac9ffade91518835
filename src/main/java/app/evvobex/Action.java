/*
 * Single-method interface whose cancel may throw any checked exception.
 */
package app.evvobex;

public interface Action {
    void cancel() throws Exception;
}
