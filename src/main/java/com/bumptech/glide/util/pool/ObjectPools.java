/*
 * Wraps an androidx Pools.Pool so that acquire falls back to a Factory when the pool has nothing
 * to hand out, and release runs a Resetter before handing the instance back. Instances that
 * implement Poolable have their StateVerifier marked not recycled on acquire and recycled on
 * release. The static builders put these wrappers together, including a synchronized pool of
 * ArrayLists that are cleared on release.
 */
package com.bumptech.glide.util.pool;

import androidx.annotation.NonNull;
import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

public final class ObjectPools {
    /**
     * Shared resetter that does nothing; noOpResetter hands out this one instance cast to any
     * element type, which works because reset never uses its argument.
     */
    public static final Resetter<Object> NO_OP_RESETTER = new Resetter<Object>() {
        @Override
        public void reset(@NonNull Object object) {
        }
    };

    public static final class FactoryPool<T> implements Pools.Pool<T> {
        public final Factory<T> factory;
        public final Pools.Pool<T> pool;
        public final Resetter<T> resetter;

        public FactoryPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
            this.pool = pool;
            this.factory = factory;
            this.resetter = resetter;
        }

        @Override
        public T acquire() {
            // The androidx pools return null when they are empty, so an empty pool leads to a new
            // instance from the factory.
            T result = this.pool.acquire();
            if (result == null) {
                result = this.factory.create();
            }
            // Pooled and newly created instances alike are marked as in use here.
            if (result instanceof Poolable) {
                ((Poolable) result).getStateVerifier().setRecycled(false);
            }
            return result;
        }

        @Override
        public boolean release(@NonNull T instance) {
            if (instance instanceof Poolable) {
                ((Poolable) instance).getStateVerifier().setRecycled(true);
            }
            // Runs after the recycled mark and before the pool sees the instance, so the instance
            // is reset even when the pool refuses it and release returns false.
            this.resetter.reset(instance);
            return this.pool.release(instance);
        }
    }

    public interface Factory<T> {
        T create();
    }

    public interface Poolable {
        @NonNull
        StateVerifier getStateVerifier();
    }

    public interface Resetter<T> {
        void reset(@NonNull T t);
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> newPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory) {
        return newPool(pool, factory, noOpResetter());
    }

    @NonNull
    public static <T> Pools.Pool<T> newPool(@NonNull Pools.Pool<T> pool, @NonNull Factory<T> factory, @NonNull Resetter<T> resetter) {
        return new FactoryPool<>(pool, factory, resetter);
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public static <T> Resetter<T> noOpResetter() {
        return (Resetter<T>) NO_OP_RESETTER;
    }

    @NonNull
    public static <T extends Poolable> Pools.Pool<T> newSynchronizedPool(int maxSize, @NonNull Factory<T> factory) {
        return newPool(new Pools.SynchronizedPool<T>(maxSize), factory);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> newListPool() {
        // Keeps at most 20 idle lists.
        return newListPool(20);
    }

    @NonNull
    public static <T> Pools.Pool<List<T>> newListPool(int maxSize) {
        return newPool(
                new Pools.SynchronizedPool<List<T>>(maxSize),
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
                        object.clear();
                    }
                });
    }
}
