// Stand-in for UMP ConsentInformation: the status is the one kept in preferences (key consent_status).
package consent;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.android.gms.internal.ads.ne;

import consentrequest.RequestParameters;

import java.util.concurrent.atomic.AtomicReference;

/** Consent status 0 unknown, 1 not required, 2 required, 3 obtained; a form is at hand for 2 and 3. */
public final class ConsentState {
    public static final String PREFS = "ump_consent";
    public static final String KEY_STATUS = "consent_status";

    public final Object lock = new Object();
    /** Set when an info update was requested; the stored status counts only from then on. */
    public boolean pending;
    public RequestParameters requestParameters;
    public final ne executorHolder = new ne();
    public final Storage storage;
    public final FormState formState = new FormState();

    public static final class Storage {
        public final SharedPreferences preferences;

        Storage(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }

    public static final class FormState {
        /** The consent form that can be loaded, or null when there is none. */
        public final AtomicReference<Object> formRef = new AtomicReference<>();
    }

    ConsentState(Context app) {
        storage = new Storage(app.getSharedPreferences(PREFS, Context.MODE_PRIVATE));
    }
}
