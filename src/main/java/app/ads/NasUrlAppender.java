/*
 * Adds a "nas" query parameter to URIs once a signal value is known. Kind 0 handles a single Uri;
 * every other kind handles a list and only rewrites entries whose host and path match the owner's
 * patterns.
 */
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

    public NasUrlAppender(AdBridge owner, Object input, int kind) {
        this.kind = kind;
        this.owner = owner;
        this.input = input;
    }

    public final Object a(Object value) {
        switch (kind) {
            case 0:
                Uri uri = (Uri) input;
                String nas = (String) value;
                // TextUtils.isEmpty is true for both null and "", so in either case the URI comes
                // back unchanged.
                return TextUtils.isEmpty(nas) ? uri : AdBridge.withQueryParameter(uri, "nas", nas);
            default:
                List uris = (List) input;
                String nasValue = (String) value;
                // A new list is built in the input's order, so the input list is not modified.
                ArrayList arrayList = new ArrayList();
                Iterator iterator = uris.iterator();
                while (iterator.hasNext()) {
                    Uri listedUri = (Uri) iterator.next();
                    // For example, with [a, b], only a matching, and value "x", the result is [a
                    // with nas=x, b].
                    if (AdBridge.matchesPatterns(listedUri, owner.hostPatterns, owner.pathPatterns) && !TextUtils.isEmpty(nasValue)) listedUri = AdBridge.withQueryParameter(listedUri, "nas", nasValue);
                    arrayList.add(listedUri);
                }
                return arrayList;
        }
    }
}
