package com.talvirix.hadrohzzzahiralbumoffline.ads.admob;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Gravity;
import android.widget.TextView;

import com.google.android.gms.internal.ads.xa_2;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import ads.AdRequestData;
import app.ads2.AdConfig;
import app.ads2.OpenAdLoadCallback;
import app.ads3.AdCallback;
import app.config.AdSettings;
import request.RequestBuilder;

/**
 * The launcher. Loads the ad settings if needed, then its own app open ad, and shows it as soon as
 * it is loaded; proceed() opens the offline playlist once the ad is dismissed, or after WAIT_MS
 * when no ad is showing by then.
 */
public class OpenAdSplash extends Activity {
    public static final long WAIT_MS = 5000;

    public static xa_2 appOpenAd;
    public static boolean isShowingAd;
    public long loadTime;
    private boolean requested;
    private boolean shown;
    private CountDownTimer timer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TextView title = new TextView(this);
        title.setGravity(Gravity.CENTER);
        title.setText(R.string.app_name);
        setContentView(title);
        if (!AdConfig.adsLoaded) {
            AdConfig.loadAdsId(getApplicationContext());
        }
        timer = new CountDownTimer(WAIT_MS, 250) {
            @Override
            public void onTick(long millisUntilFinished) {
                // The unit id is known once the settings have arrived.
                if (!requested && AdConfig.adsLoaded && AdSettings.useAds) {
                    requested = true;
                    xa_2.b(OpenAdSplash.this, AdSettings.openAdmob, new AdRequestData(new RequestBuilder(21)),
                            new OpenAdLoadCallback(1, OpenAdSplash.this));
                }
                if (appOpenAd != null && !shown) {
                    shown = true;
                    appOpenAd.b.s = new AdCallback(2, OpenAdSplash.this);
                    appOpenAd.c(OpenAdSplash.this);
                }
            }

            @Override
            public void onFinish() {
                // A failed show leaves isShowingAd false, so the splash still goes on.
                if (!isShowingAd) {
                    proceed();
                }
            }
        }.start();
    }

    public void proceed() {
        if (isFinishing()) {
            return;
        }
        timer.cancel();
        startActivity(new Intent(this, PlayListOff.class));
        finish();
    }
}
