// Stand-in for an ads-SDK context module (provides the application context).
package ads;

import android.content.Context;

import components.SourceProvider;

public final class AdContextSource implements SourceProvider {
    private final Context context;

    public AdContextSource(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public Object get() {
        return context;
    }
}
