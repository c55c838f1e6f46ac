/*
 * Exposes one shared instance whose converter turns an Android Bundle into a JSONObject key by
 * key.
 */
package app.client;

import android.os.Bundle;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/** Shared services of the ads helpers. */
public final class ClientServices {
    public static ClientServices instance = new ClientServices();

    public final BundleConverter converter = new BundleConverter();

    public static final class BundleConverter {
        /** Each entry becomes a JSON value; nested Bundles become objects. */
        public JSONObject toJson(Bundle bundle) throws JSONException {
            JSONObject json = new JSONObject();
            for (String key : bundle.keySet()) {
                Object value = bundle.get(key);
                if (value instanceof Bundle) {
                    // Recursion turns nesting into nested objects, e.g. a Bundle under "a" holding
                    // b=1 gives {"a":{"b":1}}.
                    json.put(key, toJson((Bundle) value));
                } else if (value != null && value.getClass().isArray()) {
                    json.put(key, new JSONArray(value));
                } else {
                    // wrap maps null to JSONObject.NULL and collections to JSON; a value it cannot
                    // wrap comes back null, so put drops that key.
                    json.put(key, JSONObject.wrap(value));
                }
            }
            return json;
        }
    }
}
