package app.client;

import com.google.android.gms.internal.ads.he;

import java.util.HashMap;
import java.util.Map;

/** Flag values of the ads helpers; a flag not set gives its default. */
public final class ClientSettings {
    public static ClientSettings instance = new ClientSettings();

    public final Flags flags = new Flags();

    public static final class Flags {
        private final Map<String, Object> values = new HashMap<>();

        public Object get(he flag) {
            return values.containsKey(flag.name) ? values.get(flag.name) : flag.defaultValue;
        }

        public void set(he flag, Object value) {
            values.put(flag.name, value);
        }
    }
}
