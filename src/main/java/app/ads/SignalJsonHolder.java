/*
 * Converts one JSON value from an Android JsonReader into org.json objects by recursive descent
 * and keeps the top-level object as body; paramsJson stays null until a caller assigns it.
 */
package app.ads;

import android.util.JsonReader;
import android.util.JsonToken;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/** A server response object read from JSON, with the request parameters it answers. */
public final class SignalJsonHolder {
    public final JSONObject body;
    public String paramsJson;

    public SignalJsonHolder(JsonReader reader) throws IOException {
        // The top-level value must be an object; an array or a scalar fails this cast.
        body = (JSONObject) read(reader);
    }

    /**
     * Each call consumes exactly one complete value, so the enclosing loop resumes at the next
     * name or element.
     */
    private static Object read(JsonReader reader) throws IOException {
        try {
            JsonToken token = reader.peek();
            if (token == JsonToken.BEGIN_OBJECT) {
                JSONObject object = new JSONObject();
                reader.beginObject();
                while (reader.hasNext()) {
                    object.put(reader.nextName(), read(reader));
                }
                reader.endObject();
                return object;
            } else if (token == JsonToken.BEGIN_ARRAY) {
                JSONArray array = new JSONArray();
                reader.beginArray();
                while (reader.hasNext()) {
                    array.put(read(reader));
                }
                reader.endArray();
                return array;
            } else if (token == JsonToken.BOOLEAN) {
                return reader.nextBoolean();
            } else if (token == JsonToken.NULL) {
                reader.nextNull();
                // JSONObject.NULL is used rather than Java null, because put with null would drop
                // the key.
                return JSONObject.NULL;
            } else if (token == JsonToken.NUMBER) {
                // Numbers are read as text first: "42" becomes Long 42, while "4.5" fails
                // parseLong and becomes Double 4.5.
                String number = reader.nextString();
                try {
                    return Long.parseLong(number);
                } catch (NumberFormatException e) {
                    return Double.parseDouble(number);
                }
            }
            return reader.nextString();
        } catch (JSONException e) {
            throw new IOException(e);
        }
    }

}
