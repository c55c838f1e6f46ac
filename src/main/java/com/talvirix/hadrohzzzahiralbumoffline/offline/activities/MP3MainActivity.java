package com.talvirix.hadrohzzzahiralbumoffline.offline.activities;

import android.app.Activity;

/** The main menu's shared state: the online data addresses (set by MyApplication) and flags. */
public class MP3MainActivity extends Activity {
    /** The categories JSON. */
    public static String apiUrl;
    /** The songs JSON. */
    public static String dataUrl;
    public static boolean isOpen;
    /** While set, no interstitial is reloaded after one closes. */
    public static boolean adsPaused;
}
