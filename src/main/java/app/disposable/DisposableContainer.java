/*
 * Contract for holding disposables: add stores the item, or disposes it at once if the container
 * is finished; remove only detaches it; delete detaches it and then disposes it. Implementations
 * such as CompositeDisposable require a non-null argument and return a boolean telling whether the
 * operation succeeded.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;

public interface DisposableContainer {
    /**
     * Attempts to remove and dispose the Disposable if it is part of this
     * container.
     * @param d the disposable to remove and dispose, not null
     * @return true if the operation was successful
     */
    boolean delete(Disposable d);

    /**
     * Adds a Disposable to this container or disposes it if the
     * container has been disposed.
     * @param d the Disposable to add, not null
     * @return true if successful, false if this container has been disposed
     */
    boolean add(Disposable d);

    /**
     * Removes (but does not dispose) the Disposable if it is part of this
     * container.
     * @param d the Disposable to be removed, not null
     * @return true if the operation was successful
     */
    boolean remove(Disposable d);
}
