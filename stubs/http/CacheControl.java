// Stand-in for OkHttp CacheControl (minimal working subset).
package http;

import java.util.Locale;

/** The Cache-Control directives of a request or response. */
public final class CacheControl {
    public int maxAgeSeconds = -1;
    public boolean isPublic;
    public boolean isPrivate;
    public boolean noStore;

    /** Reads max-age, public, private and no-store from every Cache-Control header. */
    public static CacheControl parse(Headers headers) {
        CacheControl result = new CacheControl();
        for (String value : headers.values("Cache-Control")) {
            for (String part : value.split(",")) {
                String directive = part.trim().toLowerCase(Locale.US);
                if (directive.equals("public")) {
                    result.isPublic = true;
                } else if (directive.equals("private")) {
                    result.isPrivate = true;
                } else if (directive.equals("no-store")) {
                    result.noStore = true;
                } else if (directive.startsWith("max-age=")) {
                    String seconds = directive.substring(8).replace("\"", "").trim();
                    try {
                        // Out-of-range values give -1 here; OkHttp clamps them to
                        // Integer.MAX_VALUE, and negatives to 0.
                        result.maxAgeSeconds = Integer.parseInt(seconds);
                    } catch (NumberFormatException e) {
                        result.maxAgeSeconds = -1;
                    }
                }
            }
        }
        return result;
    }
}
