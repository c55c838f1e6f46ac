/*
 * Drives the static interstitial state (interstitialAd, loading, playCount, autoShow and timer)
 * through the online and offline playlist screens and through the manager directly, advancing the
 * main looper so that delayed loads fire. A load is started by the countdown delay, by the play
 * counter reaching intervalCount, or by scheduleLoad. Showing an ad clears the held ad and the
 * loading flag, and closing it schedules the next load. A load with an empty unit id fails, and
 * with retry enabled it leaves a RetryTimer in timer.
 */
package app.ads3;

import static app.ads3.InterstitialAdManager.autoShow;
import static app.ads3.InterstitialAdManager.interstitialAd;
import static app.ads3.InterstitialAdManager.loading;
import static app.ads3.InterstitialAdManager.playCount;
import static app.ads3.InterstitialAdManager.timer;
import static org.junit.Assert.*;

import android.app.Activity;
import android.os.CountDownTimer;

import com.talvirix.hadrohzzzahiralbumoffline.OnlineScreen;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.ads2.AdConfig;
import app.config.AdSettings;
import server.StubServer;
import interstitial.InterstitialHandle;
import player.PlayerManager;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdManagerTest {
    /**
     * A plain activity that serves as the context for calls that bypass the playlist screens.
     */
    Activity activity;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void tearDown() throws Exception {
        StubServer.stop();
        AdTestSupport.clear();
    }

    @Test
    public void onlineByDelayLoadsAfterDelayNextPlayShowsAndReloadsAfterClose() throws Exception {
        AdSettings.useInters = AdSettings.intersInPlaylist = true;
        AdConfig.adsUrl = OnlineScreen.serve() + "none.json";
        // playCount is 5 before launch and still 5 after the ad shows, so the online delay path
        // leaves the counter untouched.
        playCount = 5;
        PlayListOnAli screen = OnlineScreen.launchLoaded();
        AdTestSupport.idle(1100);
        InterstitialHandle first = interstitialAd;
        assertNotNull(first);
        // loading stays true while a loaded ad is held, and drops back to false once that ad is
        // shown.
        assertTrue(loading);

        screen.showInterstitialIfReady();
        // 10 ms is enough for the posted show and dismiss callbacks to run.
        AdTestSupport.idle(10);
        assertNull(interstitialAd);
        assertFalse(loading);
        assertEquals(5, playCount);
        // closed: the next ad is ready after timeoutMs + delay
        AdTestSupport.idle(2100);
        assertNotNull(interstitialAd);
        assertNotSame(first, interstitialAd);
    }

    @Test
    public void offlineCounterReachesThresholdLoadsNextPlayShowsCloseResets() {
        AdSettings.useInters = AdSettings.intersInPlaylist = AdSettings.useInterval = true;
        AdSettings.intervalCount = 3;
        // playCount 3 already equals intervalCount 3, so the offline screen loads at start. The
        // first onSongStarted then shows that ad and resets the counter to 0.
        playCount = 3;
        PlayListOff screen = Robolectric.buildActivity(PlayListOff.class).setup().get();
        AdTestSupport.idle(100);
        assertNotNull(interstitialAd);
        PlayerManager.onSongStarted(screen, screen);
        AdTestSupport.idle(100);
        assertNull(interstitialAd);
        assertEquals(0, playCount);
        assertTrue(autoShow);
        assertFalse(loading);

        // each play counts; the third starts a load, the fourth shows the ad
        for (int play = 1; play <= 3; play++) {
            assertNull(interstitialAd);
            PlayerManager.onSongStarted(screen, screen);
            AdTestSupport.idle(100);
        }
        // After three counted plays the counter has reached intervalCount again, so an ad is held
        // and loading is true.
        assertNotNull(interstitialAd);
        assertTrue(loading);
        PlayerManager.onSongStarted(screen, screen);
        AdTestSupport.idle(100);
        assertNull(interstitialAd);
        assertEquals(0, playCount);
    }

    @Test
    public void backShowsReadyInterstitialBeforeLeaving() {
        AdSettings.useInters = AdSettings.intersInPlaylist = AdSettings.intersInBackPress = true;
        PlayListOff screen = Robolectric.buildActivity(PlayListOff.class).setup().get();
        AdTestSupport.idle(1100);
        // loading is true once the countdown load has produced an ad. Back press shows it, and the
        // screen still finishes.
        assertTrue(loading);
        screen.onBackPressed();
        AdTestSupport.idle(10);
        assertTrue(screen.isFinishing());
        assertFalse(loading);
    }

    @Test
    public void failedLoadsRetryOnTheirTimers() {
        // a failed countdown load with retryOnFail tries again after cd_to_load_ad
        InterstitialAdManager.loadInterstitial(activity, "", true, false, 0, 0);
        AdTestSupport.idle(100);
        // The empty unit id makes the load fail, and because retryOnFail is true the failure
        // installs a RetryTimer.
        assertTrue(timer instanceof RetryTimer);
        CountDownTimer retry = timer;
        // By then the retry has fired and replaced the timer, but there is still no ad because the
        // unit id is still empty.
        AdTestSupport.idle(1100);
        assertNotSame(retry, timer);
        assertNull(interstitialAd);
    }

    @Test
    public void scheduleLoadRetriesFailuresShowsAndLoadsAgainAfterClose() {
        InterstitialAdManager manager = new InterstitialAdManager();
        // With an empty unit id the first attempt fails within 400 ms and leaves a RetryTimer. By
        // 1000 ms an InterstitialRetryTimer has replaced it.
        manager.scheduleLoad(activity, "", 500, true, 200, 300);
        AdTestSupport.idle(400);
        assertTrue(timer instanceof RetryTimer);
        AdTestSupport.idle(600);
        assertTrue(timer instanceof InterstitialRetryTimer);
        // Cancelled so that the failing retry loop cannot replace the timer during the successful
        // run below.
        timer.cancel();

        manager.scheduleLoad(activity, "inter-unit", 500, true, 200, 300);
        AdTestSupport.idle(400);
        assertNotNull(interstitialAd);
        InterstitialAdManager.showInterstitial(activity);
        AdTestSupport.idle(10);
        assertNull(interstitialAd);
        // adShowing is false again once the shown ad has been dismissed.
        assertFalse(manager.adShowing);
        // 700 ms after the dismissal, the reload scheduled on close has produced a new ad.
        AdTestSupport.idle(700);
        assertNotNull(interstitialAd);
    }
}
