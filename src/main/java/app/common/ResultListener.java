package app.common;

/**
 * Receives a successful response (the body as a String) of a request sent through the request
 * queue.
 */
public interface ResultListener {
    void onResult(Object response);
}
