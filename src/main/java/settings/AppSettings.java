package settings;

import android.content.SharedPreferences;

/** The app's preferences, when a screen has opened them. */
public final class AppSettings {
    public static SharedPreferences sharedPreferences;
}
