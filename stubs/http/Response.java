// Stand-in for OkHttp Response (minimal working subset).
package http;

/** A response's status code and headers. */
public final class Response {
    public final int code;
    public final Headers headers;
    private CacheControl cacheControl;

    public Response(int code, Headers headers) {
        this.code = code;
        this.headers = headers;
    }

    public String header(String name) {
        return headers.get(name);
    }

    public CacheControl cacheControl() {
        if (cacheControl == null) {
            cacheControl = CacheControl.parse(headers);
        }
        return cacheControl;
    }
}
