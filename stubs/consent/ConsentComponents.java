// Stand-in for the UMP component registry (UserMessagingPlatform's consent information and form loader).
package consent;

import android.content.Context;

/** One consent state per application, with providers for it and for the form loader. */
public final class ConsentComponents {

    public interface Provider {
        Object provide();
    }

    private static ConsentComponents instance;

    public final Context app;
    public final ConsentState state;
    public final Provider consentProvider;
    public final Provider loaderProvider;

    private ConsentComponents(Context app) {
        this.app = app;
        this.state = new ConsentState(app);
        this.consentProvider = () -> state;
        this.loaderProvider = () -> new FormLoader(state);
    }

    public static synchronized ConsentComponents get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new ConsentComponents(app);
        }
        return instance;
    }
}
