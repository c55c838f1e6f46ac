package app.ads;

import android.net.Uri;
import android.text.TextUtils;

import com.google.android.gms.internal.ads.ew0;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NasUrlAppender implements ew0 {
    public final int kind;
    public final AdBridge owner;
    public final Object input;

    public NasUrlAppender(AdBridge owner, Object input, int type) {
        this.kind = type;
        this.owner = owner;
        this.input = input;
    }

    public final Object a(Object value) {
        int type_cidoang = this.kind;
        Object object_music = this.input;

        switch (type_cidoang) {
            case 0:
                Uri uri = (Uri) object_music;
                String nas_value = (String) value;
                // A null or empty nas value leaves the URI unchanged.
                return TextUtils.isEmpty(nas_value) ? uri : AdBridge.withQueryParameter(uri, "nas", nas_value);
            default:
                List uris = (List) object_music;
                String nas_values = (String) value;
                AdBridge owner = this.owner;
                // A new list is built, so the input list is not modified.
                ArrayList arrayList = new ArrayList();
                Iterator iterator = uris.iterator();
                while (iterator.hasNext()) {
                    Uri uri_path = (Uri) iterator.next();
                    // Only URIs matching both the host and path patterns get the nas parameter.
                    // Others are copied as they are, in order.
                    if (AdBridge.matchesPatterns(uri_path, owner.hostPatterns, owner.pathPatterns) && !TextUtils.isEmpty(nas_values)) uri_path = AdBridge.withQueryParameter(uri_path, "nas", nas_values);
                    arrayList.add(uri_path);
                }
                return arrayList;
        }
    }
}
