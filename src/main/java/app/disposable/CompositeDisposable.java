/*
 * Tracks a group of RxJava disposables so they can all be disposed together, once. add, remove and
 * dispose use double-checked locking on the volatile disposed flag: the unlocked read skips
 * locking once disposed, and the recheck inside the lock covers a race with dispose. After dispose
 * the list is dropped, and every later add disposes its argument at once.
 */
package app.disposable;

import io.reactivex.disposables.Disposable;
import io.reactivex.exceptions.CompositeException;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.util.ExceptionHelper;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

public final class CompositeDisposable implements Disposable, DisposableContainer {
    List<Disposable> disposables;
    volatile boolean disposed;

    @Override
    public boolean delete(Disposable d) {
        // d is disposed only if it was actually in the list; when it is absent, or the container
        // is disposed, false is returned and d is left untouched.
        if (remove(d)) {
            d.dispose();
            return true;
        }
        return false;
    }

    @Override
    public boolean add(Disposable d) {
        ObjectHelper.requireNonNull(d, "d is null");
        if (!disposed) {
            synchronized (this) {
                if (!disposed) {
                    List<Disposable> c = disposables;
                    // The list is created on first add, so a container that is never used
                    // allocates nothing.
                    if (c == null) {
                        c = new LinkedList<>();
                        disposables = c;
                    }
                    c.add(d);
                    return true;
                }
            }
        }
        // Reached only when already disposed, so an item added late is still disposed.
        d.dispose();
        return false;
    }

    @Override
    public boolean remove(Disposable d) {
        ObjectHelper.requireNonNull(d, "Disposable item is null");
        if (disposed) {
            return false;
        }
        synchronized (this) {
            if (disposed) {
                return false;
            }

            List<Disposable> c = disposables;
            if (c == null || !c.remove(d)) {
                return false;
            }
        }
        return true;
    }

    /**
     * Disposes every item even if some throw; fatal errors escape at once through throwIfFatal,
     * and the others are collected. One failure is rethrown through ExceptionHelper.wrapOrThrow,
     * and two or more become a single CompositeException.
     */
    void disposeAll(List<Disposable> disposables) {
        if (disposables == null) {
            return;
        }
        List<Throwable> errors = null;

        for (Disposable b : disposables) {
            try {
                b.dispose();
            } catch (Throwable ex) {
                Exceptions.throwIfFatal(ex);
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(ex);
            }
        }
        if (errors != null) {
            if (errors.size() == 1) {
                throw ExceptionHelper.wrapOrThrow(errors.get(0));
            }
            throw new CompositeException(errors);
        }
    }

    @Override
    public void dispose() {
        if (!disposed) {
            List<Disposable> set;
            // The flag is set and the list detached under the lock, then items are disposed
            // outside it, so their dispose code runs without this lock held; a second dispose
            // returns at the flag check.
            synchronized (this) {
                if (disposed) {
                    return;
                }
                disposed = true;
                set = disposables;
                disposables = null;
            }
            disposeAll(set);
        }
    }

    @Override
    public boolean isDisposed() {
        return disposed;
    }
}
