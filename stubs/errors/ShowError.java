// Stand-in for GMA AdError (a full-screen ad that could not be shown).
package errors;

public final class ShowError {
    public final String message;

    public ShowError(String message) {
        this.message = message;
    }
}
