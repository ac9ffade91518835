/*
 * Wraps androidx Pools.Pool so that acquire builds a new object through a Factory when the pool is
 * empty, and release runs a Resetter before handing the object back. Objects that implement
 * Poolable have their state holder's recycled flag cleared on acquire and set on release.
 * createPool gives a size-bounded SynchronizedPool of Poolable objects with a no-op reset.
 * createListPool gives a pool of ArrayLists that are cleared on release, and createDefaultListPool
 * fixes that size at 20.
 */
package pool;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class FactoryPools {

    public interface Poolable {
        @NonNull
        StateVerifier getStateHolder();
    }

    public interface Resetter<T> {

        void reset(@NonNull T object);
    }

    public interface Factory<T> {

        T create();
    }


    @NonNull
    private static <T> Pools.Pool<T> newFactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    private static final class FactoryPool<T> implements Pools.Pool<T> {

        private final Factory<T> factory;
        private final Pools.Pool<T> pool;
        private final Resetter<T> resetter;


        FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The underlying pool returns null when it holds no idle object, and only then does
            // the factory run.
            T result = pool.acquire();
            if (result == null) {
                result = factory.create();
                if (Log.isLoggable("FactoryPools", Log.VERBOSE)) {
                    new StringBuilder().append("Created new ").append(result.getClass());
                }
            }
            // The recycled flag is cleared for both reused and newly created objects.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateHolder().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateHolder().setRecycled(true);
            }
            // Reset runs before the pool decides whether to keep the object, so it happens even if
            // the pool is full and the object is then dropped.
            resetter.reset(instance);
            // Returns false when the pool already holds its maximum, and the instance is
            // discarded. The androidx pool throws if the same instance is released while it is
            // still pooled.
            return pool.release(instance);
        }
    }

    private static final Resetter<Object> EMPTY_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
            // Do nothing.
        }
    };

    @NonNull
    private static <T> Resetter<T> emptyResetter() {

        // A single shared no-op instance serves every type, because its reset never looks at its
        // argument.
        return (Resetter<T>) EMPTY_RESETTER;
    }

    @NonNull
    private static <T extends Poolable> Pools.Pool<T> attachFactory(@NonNull Pools.Pool<T> pool,
                                                                    @NonNull Factory<T> factory) {

        // Poolable pools get no reset step, so any clearing of object state is left to the objects
        // or their users.
        return newFactoryPool(pool, factory, FactoryPools.<T>emptyResetter());
    }

    /**
     * Creates a new {@link Pools.Pool} whose objects implement {@link Poolable}.
     *
     * @param size    The maximum number of objects in the pool,
     *                the same as the parameter `maxPoolSize` passed to {@link androidx.core.util.Pools.SynchronizedPool#SynchronizedPool(int)}.
     * @param factory Factory that creates a new object when
     *                the pool is empty.
     * @param <T>     the type of object the pool contains.
     * @return a pool.
     */
    @NonNull
    public static <T extends Poolable> Pools.Pool<T> createPool(int size, @NonNull Factory<T> factory) {
        // The size limits only how many idle objects are kept. Acquire can still hand out any
        // number, since the factory makes new ones on demand.
        return attachFactory(new Pools.SynchronizedPool<T>(size), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createDefaultListPool() {
        return createListPool(20);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> createListPool(int size) {
        return newFactoryPool(new Pools.SynchronizedPool<List<T>>(size),
                new Factory<List<T>>() {
                    @Override
                    @NonNull
                    public List<T> create() {
                        return new ArrayList<>();
                    }
                },
                new Resetter<List<T>>() {
                    @Override
                    public void reset(@NonNull List<T> object) {
                        // Clearing on release drops the element references and means the next
                        // acquire always returns an empty list.
                        object.clear();
                    }
                });

    }
}
