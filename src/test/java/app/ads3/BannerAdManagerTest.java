/*
 * Checks banner placement on the offline and online playlist screens under the settings from
 * AdTestSupport.reset(). The slot turns visible at 60 dp, but the banner view is attached only
 * once the 1000 ms countdown has passed, and it then follows the screen's pause, resume and
 * destroy. With nativeAndBanner off the slot stays hidden and empty. A top placement with
 * collapsible on fills the online top slot instead.
 */
package app.ads3;

import static org.junit.Assert.*;

import android.view.View;
import android.widget.LinearLayout;

import com.talvirix.hadrohzzzahiralbumoffline.OnlineScreen;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.BannerView;
import app.ads2.AdConfig;
import app.config.AdSettings;
import server.StubServer;

@RunWith(RobolectricTestRunner.class)
public class BannerAdManagerTest {

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        // The online test starts a stub server through OnlineScreen.serve(), so it is stopped
        // before the statics are cleared.
        StubServer.stop();
        AdTestSupport.clear();
    }

    static int dp(View view, int dp) {
        // Converts dp to pixels with rounding: at density 1.5, 60 dp gives (int)(90 + 0.5) = 90.
        return (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Test
    public void offlineBannerFillsBottomSlotAfterDelayAndFollowsTheScreen() {
        ActivityController<PlayListOff> controller = Robolectric.buildActivity(PlayListOff.class).setup();
        PlayListOff screen = controller.get();
        View slot = screen.findViewById(R.id.bottomADSRLOffline);
        LinearLayout container = screen.findViewById(R.id.ad_view_container_offline);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(dp(slot, 60), slot.getLayoutParams().height);
        // 900 ms is still short of the 1000 ms countdown, so nothing is attached yet, and the next
        // 200 ms crosses it.
        AdTestSupport.idle(900);
        assertEquals(0, container.getChildCount());
        AdTestSupport.idle(200);
        BannerView banner = screen.bannerManager.bannerView;
        assertSame(banner, container.getChildAt(0));
        assertTrue(banner.isLoaded());

        // The banner tracks the activity lifecycle: pause pauses it, resume resumes it and destroy
        // destroys it.
        controller.pause();
        assertTrue(banner.isPaused());
        controller.resume();
        assertFalse(banner.isPaused());
        controller.pause().stop().destroy();
        assertTrue(banner.isDestroyed());

        // A second screen built with nativeAndBanner off must hide the slot and add no banner,
        // even after the countdown has passed.
        AdSettings.nativeAndBanner = false;
        PlayListOff hidden = Robolectric.buildActivity(PlayListOff.class).setup().get();
        AdTestSupport.idle(1100);
        assertEquals(View.GONE, hidden.findViewById(R.id.bottomADSRLOffline).getVisibility());
        assertEquals(0, ((LinearLayout) hidden.findViewById(R.id.ad_view_container_offline)).getChildCount());
    }

    @Test
    public void onlineCollapsibleBannerFillsTopSlot() throws Exception {
        AdSettings.adPlacement = "top";
        AdSettings.isCollapsible = true;
        // the screen fetches the ad config at start: a missing one keeps these settings
        AdConfig.adsUrl = OnlineScreen.serve() + "none.json";
        PlayListOnAli screen = OnlineScreen.launchLoaded();
        View slot = screen.findViewById(R.id.topADSRLOnline);
        assertEquals(View.VISIBLE, slot.getVisibility());
        assertEquals(dp(slot, 60), slot.getLayoutParams().height);
        // 1100 ms passes the 1000 ms countdown from reset(), so the top container now holds the
        // banner.
        AdTestSupport.idle(1100);
        BannerView banner = (BannerView) ((LinearLayout) screen.findViewById(R.id.top_ad_view_container_online)).getChildAt(0);
        assertTrue(banner.isLoaded());
        // The slot sits at the top, yet the collapsible extra on the request reads "bottom", and
        // this test pins that value.
        assertEquals("bottom", banner.getRequest().extras.getString("collapsible"));
    }
}
