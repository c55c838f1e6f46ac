// Stand-in for Glide FactoryPools.threadSafe: a pool of up to size items made by the factory.
package com.bumptech.glide.util.pool;

public final class FactoryPools {
    private FactoryPools() {
    }

    public static pool.ObjectPool threadSafe(int size, app.dispatch.CallbackHolder factory) {
        return new pool.ObjectPool(size, factory::create);
    }
}
