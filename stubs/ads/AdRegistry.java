// Stand-in for an ads-SDK registry of entries by name.
package ads;

import java.util.LinkedHashMap;
import java.util.Map;

public final class AdRegistry {
    public final Map<String, AdEntry> entries = new LinkedHashMap<>();
}
