/*
 * Reads the "nas" field from a signals JSON object.
 */
package app.ads;

import com.google.android.gms.internal.ads.ew0;

import org.json.JSONObject;

public final class NasValueExtractor implements ew0 {
    public static final NasValueExtractor instance = new NasValueExtractor();

    public final Object a(Object signals) {
        // optString returns "" when the field is absent, and NasUrlAppender leaves URIs unchanged
        // for an empty value.
        return ((JSONObject) signals).optString("nas");
    }
}
