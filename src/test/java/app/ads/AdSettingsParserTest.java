/*
 * Tests how ad settings reach AdSettings and AdConfig, once end to end from a stub server's JSON
 * and once by giving AdSettingsParser bodies directly. Setup clears the loaded flag and the
 * interstitial id so each test starts from known static state, and teardown stops the server.
 */
package app.ads;

import static org.junit.Assert.*;

import com.talvirix.hadrohzzzahiralbumoffline.OnlineScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.ads2.AdConfig;
import app.ads3.AdTestSupport;
import app.config.AdSettings;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class AdSettingsParserTest {

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        AdConfig.adsLoaded = false;
        // Clearing the id matters because the first test waits until it becomes non-null, and the
        // second test checks that it stays null.
        AdSettings.interAdmob = null;
    }

    @After
    public void tearDown() throws Exception {
        StubServer.stop();
        AdTestSupport.clear();
    }

    @Test
    public void adConfigFromServerSetsTheSettings() throws Exception {
        AdConfig.adsUrl = StubServer.start(0) + "ads.json";
        AdConfig.loadAdsId(RuntimeEnvironment.getApplication());
        // The load completes asynchronously, so the test polls until the interstitial id, checked
        // last, has been set before asserting.
        OnlineScreen.waitFor(() -> AdSettings.interAdmob != null);

        assertTrue(AdConfig.adsLoaded);
        assertTrue(AdSettings.useAds);
        assertEquals(1000, AdSettings.countdownToLoadAd);
        assertEquals(3, AdSettings.intervalCount);
        assertEquals("bottom", AdSettings.adPlacement);
        assertEquals("local/interstitial-1", AdSettings.interAdmob);
        assertEquals("local/rewarded-1", AdSettings.rewardAdmob);
    }

    @Test
    public void parseStopsAtFirstMissingKey() {
        // The package name passed here is the top-level key whose array holds this app's settings.
        AdSettingsParser parser = new AdSettingsParser(1, "pkg");
        AdSettings.useAds = false;
        AdSettings.intersInPlaylist = false;
        // "inters_in_back_press" is missing: keys before it are set, the rest keep their values
        parser.onResult("{\"pkg\":[{\"use_online_playlist\":true,\"downloadable\":false,\"ad_muted\":true,"
                + "\"use_ads\":true,\"native_ad_listview\":true,\"cd_to_load_ad\":2500,\"use_inters\":true,"
                + "\"inters_in_menu\":true,\"inters_menu_countdown\":false,\"inters_in_playlist\":true}]}");
        // The loaded flag is set even though parsing stopped early, and values read before the
        // missing key are kept.
        assertTrue(AdConfig.adsLoaded);
        assertTrue(AdSettings.useAds);
        assertEquals(2500, AdSettings.countdownToLoadAd);
        // Fields the parser would set after the missing key keep their preset values, even where
        // the body supplies them.
        assertFalse(AdConfig.showAds);
        assertFalse(AdSettings.intersInPlaylist);
        assertEquals(null, AdSettings.interAdmob);

        // another package's entry, or a body that is no JSON, changes nothing
        parser.onResult("{\"other\":[{\"use_ads\":false}]}");
        // A malformed body must not throw out of onResult, and the earlier values stay in place.
        parser.onResult("<html>");
        assertTrue(AdSettings.useAds);
    }
}
