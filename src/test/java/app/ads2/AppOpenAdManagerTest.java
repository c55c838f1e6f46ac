/*
 * Tests the app-open ad flow. It covers the application's manager loading an ad at start, showing
 * it when a screen returns to the foreground, then reloading. It also covers expiry after four
 * hours, recovery from a failed show, the splash screen's own ad, and the online screen's ads
 * initialisation. Setup resets shared ad state and builds a plain activity for direct showAd
 * calls, and shows are counted from the manager's log lines.
 */
package app.ads2;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.internal.ads.xa_2;
import com.talvirix.hadrohzzzahiralbumoffline.MyApplication;
import com.talvirix.hadrohzzzahiralbumoffline.OnlineScreen;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.R;
import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.OpenAdSplash;
import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.MP3MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

import app.ads3.AdTestSupport;
import app.config.AdSettings;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AppOpenAdManagerTest {
    MyApplication app;
    AppOpenAdManager manager;
    Activity activity;
    int completed;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        app = (MyApplication) RuntimeEnvironment.getApplication();
        manager = app.appOpenAdManager;
        activity = Robolectric.buildActivity(Activity.class).create().get();
    }

    @After
    public void tearDown() throws Exception {
        StubServer.stop();
        AdTestSupport.clear();
    }

    /**
     * Counts log entries carrying the show callback's message under the manager's tag, which is
     * how these tests detect a completed show.
     */
    private static long shows() {
        return ShadowLog.getLogsForTag("AppOpenAdManager").stream().filter(log -> log.msg.equals("onAdShowedFullScreenContent.")).count();
    }

    @Test
    public void appStartLoadsAdAndShowsItWhenTheAppComesBackThenReloads() {
        // Application startup has already stored the context and the URLs from string resources,
        // and has started the first load.
        assertSame(app, AdSettings.appContext);
        assertEquals(app.getString(R.string.ads_url), AdConfig.adsUrl);
        assertEquals(app.getString(R.string.api_url), MP3MainActivity.apiUrl);
        assertEquals(app.getString(R.string.data_url), MP3MainActivity.dataUrl);
        assertTrue(manager.isLoading);
        ActivityController<PlayListOff> screen = Robolectric.buildActivity(PlayListOff.class).setup();
        // Idling 2100 ms lets the load started at launch finish; a fresh launch does not show it.
        AdTestSupport.idle(2100);
        assertTrue(manager.isAdAvailable());
        assertEquals(0, shows());

        // Stopping and then restarting the screen counts as the app coming back, which starts a
        // show.
        screen.pause().stop();
        screen.restart();
        assertTrue(manager.isShowing);
        AdTestSupport.idle(10);
        assertEquals(1, shows());
        // After the show the ad is consumed and a new load begins at once, so the next return has
        // one ready.
        assertNull(manager.ad);
        assertFalse(manager.isShowing);
        assertTrue(manager.isLoading);
        AdTestSupport.idle(2100);
        assertTrue(manager.isAdAvailable());

        // the splash shows its own ad: the manager's stays
        screen.pause().stop();
        // Launching the splash does not make the manager show, and its cached ad stays available.
        Robolectric.buildActivity(OpenAdSplash.class).setup();
        assertFalse(manager.isShowing);
        assertTrue(manager.isAdAvailable());
    }

    @Test
    public void adOlderThanFourHoursIsGoneAndFailedShowReloads() {
        AdTestSupport.idle(2100);
        xa_2 ad = manager.ad;
        long now = System.currentTimeMillis();
        // 14_400_000 ms is four hours; one minute short the ad is still valid, exactly at the
        // limit it is expired, so the bound is exclusive.
        manager.loadTime = now - 14_400_000L + 60_000;
        assertTrue(manager.isAdAvailable());
        manager.loadTime = now - 14_400_000L;
        assertFalse(manager.isAdAvailable());
        // With no valid ad, showAd runs the completion callback at once and starts a load instead
        // of showing.
        manager.showAd(activity, () -> completed++);
        assertEquals(1, completed);
        assertTrue(manager.isLoading);
        AdTestSupport.idle(2100);

        // an ad that was already shown fails to show: the caller is released and a load starts
        manager.ad = ad;
        ad.c(activity);
        manager.loadTime = System.currentTimeMillis();
        // The used ad fails to show; the callback still runs once, the ad is dropped and a new
        // load starts.
        manager.showAd(activity, () -> completed++);
        AdTestSupport.idle(10);
        assertEquals(2, completed);
        assertNull(manager.ad);
        assertTrue(manager.isLoading);
    }

    @Test
    public void splashShowsItsAdThenOpensOfflineScreenOrGoesOnWithoutOne() {
        // After 1000 ms the splash has shown its ad, started PlayListOff and cleared its static ad
        // reference.
        OpenAdSplash splash = Robolectric.buildActivity(OpenAdSplash.class).setup().get();
        AdTestSupport.idle(1000);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(PlayListOff.class.getName(), next.getComponent().getClassName());
        assertNull(OpenAdSplash.appOpenAd);

        // without an ad it goes on after a short wait
        AdSettings.openAdmob = "";
        // With an empty open-ad id no ad loads; nothing starts 500 ms before WAIT_MS, and
        // PlayListOff has started one second later.
        splash = Robolectric.buildActivity(OpenAdSplash.class).setup().get();
        AdTestSupport.idle(OpenAdSplash.WAIT_MS - 500);
        assertNull(shadowOf(splash).getNextStartedActivity());
        AdTestSupport.idle(1000);
        assertEquals(PlayListOff.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void onlineScreenInitialisesMobileAdsAndLogsAdapters() throws Exception {
        // The flag is reset so the assertion proves that launching the online screen performs the
        // initialisation itself.
        MobileAds.initialized = false;
        ShadowLog.clear();
        AdConfig.adsUrl = OnlineScreen.serve() + "none.json";
        OnlineScreen.launch(PlayListOnAli.class);
        AdTestSupport.idle(10);
        assertTrue(MobileAds.initialized);
        // The initialisation callback logs each adapter's name, state description and latency
        // under the MyApp tag.
        assertTrue(ShadowLog.getLogsForTag("MyApp").stream().anyMatch(log -> log.msg.equals(
                "Adapter name: com.google.android.gms.ads.MobileAds, Description: Ready, Latency: 0")));
    }
}
