// Stand-in for UMP ConsentForm.OnConsentFormDismissedListener as a receiver the form result is forwarded to.
package forwarding;

import com.google.android.gms.internal.ads.um0;

public interface ResultForwarder {
    void forward(um0 formError);
}
