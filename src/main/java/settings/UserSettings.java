package settings;

/** The user's coin balance; it is saved as int "id" in the preferences "AlienSettings". */
public final class UserSettings {
    public static int coins;

    private UserSettings() {
    }
}
