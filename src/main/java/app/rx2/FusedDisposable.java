package app.rx2;

import io.reactivex.disposables.Disposable;

/**
 * A QueueSubscription that can also be disposed.
 *
 * @param <T> the value type
 * @see FusedSubscription
 */
public interface FusedDisposable<T> extends QueueSubscription<T>, Disposable {

}
