// Stand-in for an ads-SDK object built by a Dagger-style factory from a context and a source.
package ads;

import android.content.Context;

public final class AdManager {
    public final Context context;
    public final AdSource source;

    public AdManager(Context context, AdSource source) {
        this.context = context;
        this.source = source;
    }
}
