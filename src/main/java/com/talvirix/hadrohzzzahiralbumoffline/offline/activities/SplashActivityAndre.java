package com.talvirix.hadrohzzzahiralbumoffline.offline.activities;

import android.app.Activity;

/** The splash screen. */
public class SplashActivityAndre extends Activity {
}
