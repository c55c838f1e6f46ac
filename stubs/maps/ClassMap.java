// Stand-in for AndroidX ArrayMap<MultiClassKey, List<Class<?>>> (a plain map).
package maps;

import java.util.HashMap;

public final class ClassMap extends HashMap<Object, Object> {
}
