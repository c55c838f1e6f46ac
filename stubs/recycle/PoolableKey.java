// Stand-in for Glide Poolable (a pooled key that goes back to its pool when no longer used).
package recycle;

public interface PoolableKey {
    void release();
}
