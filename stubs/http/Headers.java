// Stand-in for OkHttp Headers (minimal working subset).
package http;

import java.util.ArrayList;
import java.util.List;

/** An ordered list of header name/value pairs; names match case-insensitively. */
public final class Headers {
    private final String[] namesAndValues;

    /**
     * An odd count or a null entry is not rejected here, unlike OkHttp's Headers.of, which throws.
     */
    public Headers(String... namesAndValues) {
        this.namesAndValues = namesAndValues.clone();
    }

    public String get(String name) {
        for (int i = namesAndValues.length - 2; i >= 0; i -= 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                return namesAndValues[i + 1];
            }
        }
        return null;
    }

    public List<String> values(String name) {
        List<String> result = new ArrayList<>();
        for (int i = 0; i < namesAndValues.length; i += 2) {
            if (name.equalsIgnoreCase(namesAndValues[i])) {
                result.add(namesAndValues[i + 1]);
            }
        }
        return result;
    }
}
