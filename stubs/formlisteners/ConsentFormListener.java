// Stand-in for UMP OnConsentFormLoadSuccessListener.
package formlisteners;

import consent.ConsentDialog;

public interface ConsentFormListener {
    /** The consent form was loaded. */
    void onConsentInfoUpdated(ConsentDialog form);
}
