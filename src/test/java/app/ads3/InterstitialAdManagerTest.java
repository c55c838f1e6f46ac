package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.CountDownTimer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.config.AdSettings;
import interstitial.InterstitialHandle;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    Activity activity;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        AdTestSupport.clear();
    }

    @Test
    public void byDelayLoadsAfterDelayShowsAndReloadsAfterClose() {
        InterstitialAdManager.loadInterstitial(activity, "inter-unit", true, true, 1000, 1000);
        AdTestSupport.idle(500);
        assertNull(InterstitialAdManager.interstitialAd);
        AdTestSupport.idle(600);
        InterstitialHandle first = InterstitialAdManager.interstitialAd;
        assertNotNull(first);
        assertTrue(InterstitialAdManager.loading);

        InterstitialAdManager.showInterstitial(activity);
        AdTestSupport.idle(10);
        assertNull(InterstitialAdManager.interstitialAd);
        assertFalse(InterstitialAdManager.loading);
        // closed: the next ad is ready after timeoutMs + delay
        AdTestSupport.idle(2100);
        assertNotNull(InterstitialAdManager.interstitialAd);
        assertNotSame(first, InterstitialAdManager.interstitialAd);
    }

    @Test
    public void closeResetsCounterOnlyInCounterMode() {
        AdSettings.useInterval = true;
        InterstitialAdManager.retryCount = 3;
        InterstitialAdManager.loadInterstitial(activity, "inter-unit", false, false, 0, 0);
        AdTestSupport.idle(100);
        assertFalse(InterstitialAdManager.autoShow);
        InterstitialAdManager.showInterstitial(activity);
        AdTestSupport.idle(100);
        assertEquals(0, InterstitialAdManager.retryCount);
        assertTrue(InterstitialAdManager.autoShow);
        // no reload without showAfterLoad
        AdTestSupport.idle(5000);
        assertNull(InterstitialAdManager.interstitialAd);

        AdSettings.useInterval = false;
        InterstitialAdManager.retryCount = 3;
        InterstitialAdManager.loadInterstitial(activity, "inter-unit", false, false, 0, 0);
        AdTestSupport.idle(100);
        InterstitialAdManager.showInterstitial(activity);
        AdTestSupport.idle(100);
        assertEquals(3, InterstitialAdManager.retryCount);
        assertFalse(InterstitialAdManager.autoShow);
    }

    @Test
    public void failedLoadsRetryOnTheirTimers() {
        // countdown path: retries after cd_to_load_ad only when retryOnFail
        InterstitialAdManager.loadInterstitial(activity, "", false, false, 0, 0);
        AdTestSupport.idle(100);
        CountDownTimer after = InterstitialAdManager.timer;
        AdTestSupport.idle(3000);
        assertSame(after, InterstitialAdManager.timer);

        InterstitialAdManager.loadInterstitial(activity, "", true, false, 0, 0);
        AdTestSupport.idle(100);
        assertTrue(InterstitialAdManager.timer instanceof RetryTimer);
        CountDownTimer retry = InterstitialAdManager.timer;
        AdTestSupport.idle(1100);
        assertNotSame(retry, InterstitialAdManager.timer);
        assertNull(InterstitialAdManager.interstitialAd);

        // scheduleLoad path: a failure schedules the same load again after retryDelay
        InterstitialAdManager.timer.cancel();
        new InterstitialAdManager().scheduleLoad(activity, "", 500, true, 200, 300);
        AdTestSupport.idle(400);
        assertTrue(InterstitialAdManager.timer instanceof RetryTimer);
        AdTestSupport.idle(600);
        assertTrue(InterstitialAdManager.timer instanceof InterstitialRetryTimer);
    }

    @Test
    public void scheduleLoadShowsAndLoadsAgainAfterClose() {
        InterstitialAdManager manager = new InterstitialAdManager();
        manager.scheduleLoad(activity, "inter-unit", 500, true, 200, 300);
        AdTestSupport.idle(400);
        assertNotNull(InterstitialAdManager.interstitialAd);
        InterstitialAdManager.showInterstitial(activity);
        AdTestSupport.idle(10);
        assertNull(InterstitialAdManager.interstitialAd);
        assertFalse(manager.adShowing);
        AdTestSupport.idle(700);
        assertNotNull(InterstitialAdManager.interstitialAd);
    }
}
