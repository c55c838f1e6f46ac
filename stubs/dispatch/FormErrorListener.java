// Stand-in for UMP OnConsentFormLoadFailureListener (no-op; the stand-in loader does not fail).
package dispatch;

public final class FormErrorListener {
}
