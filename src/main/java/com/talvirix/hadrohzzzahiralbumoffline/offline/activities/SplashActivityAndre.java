package com.talvirix.hadrohzzzahiralbumoffline.offline.activities;

import android.app.Activity;

/** The splash screen's shared state. */
public class SplashActivityAndre extends Activity {
    public static int initState;
}
