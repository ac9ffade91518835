package app.rx2;

import java.util.concurrent.Callable;

/**
 * A Callable whose call method declares no checked exception.
 * @param <T> the type of the element
 */
public interface ScalarCallable<T> extends Callable<T> {
    /**
     * The method with the scalar value.
     * @return the value to return
     */
    @Override
    T call();
}
