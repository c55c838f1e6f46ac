// Stand-in for UMP OnConsentInfoUpdateFailureListener (no-op; the stand-in request does not fail).
package dispatch;

public final class DispatchCallback {
}
