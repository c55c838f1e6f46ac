package app.errors;

/** Thrown when an object cannot be made. */
public final class ObjectCreationException extends RuntimeException {
    public ObjectCreationException(String message) {
        super(message);
    }
}
