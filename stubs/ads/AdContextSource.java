// Stand-in for an ads-SDK context module (provides the application context).
package ads;

import android.content.Context;

import javax.inject.Provider;

public final class AdContextSource implements Provider {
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
