// Stand-in for AndroidX ResourcesCompat's shared TypedValue cache (sTempTypedValue).
package res;

import android.util.TypedValue;

public final class ResourceCache {
    public static final ThreadLocal<TypedValue> tempTypedValue = new ThreadLocal<>();

    private ResourceCache() {
    }
}
