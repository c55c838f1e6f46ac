package com.talvirix.hadrohzzzahiralbumoffline;

import android.app.Application;

import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.MP3MainActivity;

import app.ads2.AdConfig;
import app.ads2.AppOpenAdManager;
import app.config.AdSettings;

/**
 * The application: takes the server addresses from the string resources, keeps the application
 * context for the ad code, and starts loading an app open ad.
 */
public class MyApplication extends Application {
    public AppOpenAdManager appOpenAdManager;

    @Override
    public void onCreate() {
        super.onCreate();
        AdSettings.appContext = getApplicationContext();
        MP3MainActivity.apiUrl = getString(R.string.api_url);
        MP3MainActivity.dataUrl = getString(R.string.data_url);
        AdConfig.adsUrl = getString(R.string.ads_url);
        appOpenAdManager = new AppOpenAdManager(this);
        appOpenAdManager.loadAd(this);
    }
}
