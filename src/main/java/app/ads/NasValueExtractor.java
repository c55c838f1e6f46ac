package app.ads;

import com.google.android.gms.internal.ads.ew0;

import java.util.ArrayList;

import org.json.JSONObject;

public final class NasValueExtractor implements ew0 {
    public static final NasValueExtractor instance = new NasValueExtractor();

    public final Object a(Object objext) {
        JSONObject object_json = (JSONObject) objext;
        ArrayList context = AdBridge.SHARED_LIST;
        // A missing "nas" yields an empty string, which NasUrlAppender treats as no value.
        return object_json.optString("nas");
    }
}
