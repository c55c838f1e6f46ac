package settings;

/** The user's coin balance; it is saved as int "id" in the preferences "AlienSettings". */
public final class UserSettings {
    public static int coins;

    private UserSettings() {
    }

    /** Throws NullPointerException when value is null, else returns it. */
    public static Object require(Object value) {
        if (value == null) {
            throw new NullPointerException();
        }
        return value;
    }
}
