// Stand-in for GMA LoadAdError.
package ads;

public final class LoadError {
    public final int code;
    public final String message;

    public LoadError(int code, String message) {
        this.code = code;
        this.message = message;
    }

    public String getMessage() {
        return message;
    }

    @Override
    public String toString() {
        // Plain text here; GMA's LoadAdError gives JSON.
        return "LoadError " + code + ": " + message;
    }
}
