/*
 * Guards provider results: checkNotNull returns any non-null value unchanged and throws
 * NullPointerException for null.
 */
package app.checks;

public final class Checks {
    private Checks() {
    }

    /** Providers may not give null. */
    public static Object checkNotNull(Object value) {
        if (value == null) {
            throw new NullPointerException("Cannot return null from a non-@Nullable @Provides method");
        }
        return value;
    }
}
