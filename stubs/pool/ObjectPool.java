// Stand-in for AndroidX Pools.SynchronizedPool as wrapped by Glide FactoryPools.threadSafe.
package pool;

import java.util.ArrayDeque;
import java.util.function.Supplier;

/** Keeps up to maxSize released items; acquire makes a new one with the factory when empty. */
public final class ObjectPool {
    private final ArrayDeque<Object> items = new ArrayDeque<>();
    private final int maxSize;
    private final Supplier<Object> factory;

    public ObjectPool(int maxSize, Supplier<Object> factory) {
        this.maxSize = maxSize;
        this.factory = factory;
    }

    public synchronized Object acquire() {
        Object item = items.poll();
        return item != null ? item : factory.get();
    }

    public synchronized boolean release(Object item) {
        if (items.size() >= maxSize || items.contains(item)) {
            return false;
        }
        items.push(item);
        return true;
    }
}
