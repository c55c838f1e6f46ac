// Stand-in for the UMP consent info update task (requestConsentInfoUpdate): reads the stored status.
package tasks;

import android.app.Activity;

import com.google.android.gms.internal.ads.ne;

import consent.ConsentComponents;
import consent.ConsentDialog;
import consent.ConsentState;
import consentrequest.RequestParameters;
import dispatch.DispatchCallback;
import formlisteners.ConsentUpdateListener;

/** Updates the consent info from the stored status, makes a form available for status 2 or 3, then reports success. */
public final class RequestTask implements Runnable {
    public final ne executorHolder;
    public final Activity activity;
    public final RequestParameters parameters;
    public final ConsentUpdateListener success;
    public final DispatchCallback failure;
    public final int kind;
    public final int flags;

    public RequestTask(ne executorHolder, Activity activity, RequestParameters parameters, ConsentUpdateListener success, DispatchCallback failure, int kind, int flags) {
        this.executorHolder = executorHolder;
        this.activity = activity;
        this.parameters = parameters;
        this.success = success;
        this.failure = failure;
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public void run() {
        ConsentState state = (ConsentState) ConsentComponents.get(activity).consentProvider.provide();
        int status = state.storage.preferences.getInt(ConsentState.KEY_STATUS, 0);
        state.formState.formRef.set(status == 2 || status == 3 ? new ConsentDialog(state) : null);
        success.showConsentFormIfRequired();
    }
}
