// Stand-in for UMP OnConsentInfoUpdateSuccessListener.
package formlisteners;

public interface ConsentUpdateListener {
    /** The consent info was updated. */
    void showConsentFormIfRequired();
}
