// Stand-in for OkHttp Request (minimal working subset).
package http;

/** A request's headers; its parsed cache control is filled in lazily by whoever needs it. */
public final class Request {
    public final Headers headers;
    public CacheControl cacheControl;

    public Request(Headers headers) {
        this.headers = headers;
    }
}
