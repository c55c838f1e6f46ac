// Stand-in for UMP ConsentForm.OnConsentFormDismissedListener (the FormError is null when there was none).
package formlisteners;

import com.google.android.gms.internal.ads.um0;

public interface ResultListener {
    void onResult(um0 formError);
}
