// Stand-in for Glide util.LruCache (minimal working subset).
package util;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

/** Holds at most maxSize entries and drops the least recently used one on overflow. */
public class LruCache {
    private final LinkedHashMap<Object, Object> map = new LinkedHashMap<>(100, 0.75f, true);
    private final long maxSize;

    public LruCache(long maxSize) {
        this.maxSize = maxSize;
    }

    public synchronized Object get(Object key) {
        return map.get(key);
    }

    public synchronized Object put(Object key, Object value) {
        Object old = map.put(key, value);
        Iterator<Map.Entry<Object, Object>> it = map.entrySet().iterator();
        while (map.size() > maxSize && it.hasNext()) {
            it.next();
            it.remove();
        }
        return old;
    }
}
