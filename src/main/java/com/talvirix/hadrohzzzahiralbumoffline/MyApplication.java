package com.talvirix.hadrohzzzahiralbumoffline;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.OpenAdSplash;
import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.MP3MainActivity;

import app.ads2.AdConfig;
import app.ads2.AppOpenAdManager;
import app.config.AdSettings;

/**
 * The application: takes the server addresses from the string resources, keeps the application
 * context for the ad code, starts loading an app open ad and shows it when the app comes back to
 * the foreground (an activity starts after every activity had stopped), except over the splash,
 * which shows its own.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks {
    public AppOpenAdManager appOpenAdManager;
    private int startedActivities;
    private boolean inBackground;

    @Override
    public void onCreate() {
        super.onCreate();
        AdSettings.appContext = getApplicationContext();
        MP3MainActivity.apiUrl = getString(R.string.api_url);
        MP3MainActivity.dataUrl = getString(R.string.data_url);
        AdConfig.adsUrl = getString(R.string.ads_url);
        appOpenAdManager = new AppOpenAdManager(this);
        appOpenAdManager.loadAd(this);
        registerActivityLifecycleCallbacks(this);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
        if (inBackground && !(activity instanceof OpenAdSplash)) {
            appOpenAdManager.showAd(activity, () -> { });
        }
        inBackground = false;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        startedActivities--;
        if (startedActivities == 0 && !activity.isChangingConfigurations()) {
            inBackground = true;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
