// Stand-in for UMP ConsentRequestParameters and its Builder (merged: new RequestParameters(builder) builds).
package consentrequest;

/** Parameters of a consent info request; the stand-in needs none. */
public final class RequestParameters {
    public RequestParameters() {
    }

    public RequestParameters(RequestParameters builder) {
    }
}
