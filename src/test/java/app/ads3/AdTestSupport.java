/*
 * Puts the shared static ad state into a known shape for Robolectric tests. reset() wipes
 * everything through clear() and then switches ads on with fixed unit ids. clear() returns the
 * statics to the defaults of a fresh process. idle() advances the main looper's clock so that
 * delayed loads and timers fire.
 */
package app.ads3;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.OpenAdSplash;

import java.lang.reflect.Field;
import java.time.Duration;

import app.ads2.AdConfig;
import app.config.AdSettings;

public final class AdTestSupport {

    /** Ads on, a banner slot at the bottom, one unit id per format; every other switch off. */
    public static void reset() throws Exception {
        // Clearing first means a test that calls reset never inherits switches that an earlier
        // test turned on.
        clear();
        AdConfig.adsLoaded = true;
        AdSettings.useAds = AdSettings.adInMusicList = AdSettings.nativeAndBanner = true;
        AdSettings.countdownToLoadAd = 1000;
        AdSettings.adPlacement = "bottom";
        AdSettings.chooseNativeOrBanner = "banner";
        AdSettings.bannerAdmob = "banner-unit";
        AdSettings.interAdmob = "inter-unit";
        AdSettings.nativeBannerAdmob = "native-unit";
        AdSettings.openAdmob = "open-unit";
    }

    /** The state a fresh process starts with (other test classes share these statics). */
    public static void clear() throws Exception {
        // Reflection resets each public AdSettings field by its type: booleans to false, ints to
        // 0, longs to 0L and anything else to null, while Context fields are left alone.
        for (Field f : AdSettings.class.getFields()) {
            if (f.getType() != Context.class) f.set(null, f.getType() == boolean.class ? false
                    : f.getType() == int.class ? 0 : f.getType() == long.class ? (Object) 0L : null);
        }
        AdConfig.adsLoaded = false;
        AdConfig.showAds = true;
        InterstitialAdManager.loading = false;
        InterstitialAdManager.autoShow = true;
        InterstitialAdManager.playCount = 0;
        InterstitialAdManager.interstitialAd = null;
        // A pending timer is cancelled so its callback cannot fire during a later test.
        if (InterstitialAdManager.timer != null) InterstitialAdManager.timer.cancel();
        OpenAdSplash.appOpenAd = null;
        OpenAdSplash.isShowingAd = false;
    }

    public static void idle(long ms) {
        // Runs every main-looper task that falls due within ms of simulated time, so idle(1100)
        // passes the 1000 ms countdown set by reset().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }
}
