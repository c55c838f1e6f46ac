// Stand-in for the UMP consent form loader (UserMessagingPlatform.loadConsentForm).
package consent;

import android.os.Handler;
import android.os.Looper;

import dispatch.FormErrorListener;
import formlisteners.ConsentFormListener;

/** Hands the available form to the success listener on the main looper; without a form nothing happens. */
public final class FormLoader {
    public final ConsentState state;

    FormLoader(ConsentState state) {
        this.state = state;
    }

    public void load(ConsentFormListener success, FormErrorListener failure) {
        Object form = state.formState.formRef.get();
        if (form != null) {
            new Handler(Looper.getMainLooper()).post(() -> success.onConsentInfoUpdated((ConsentDialog) form));
        }
    }
}
