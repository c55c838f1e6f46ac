// Stand-in for an ads-SDK unchecked failure.
package errors;

public final class FailureException extends RuntimeException {
    public FailureException(String message) {
        super(message);
    }
}
