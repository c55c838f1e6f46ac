/*
 * Checks native ads on the offline playlist screen, and the standalone native and banner loaders.
 * With chooseNativeOrBanner set to "native", the bottom slot is sized at 70 dp and, after the
 * countdown, the template holds a native ad that is destroyed with the screen. An empty native
 * unit id makes the native load fail, and one countdown later a collapsible banner takes its
 * place. With "either", each screen picks one kind, and the slot height and the banner's presence
 * must agree. NativeAdOnlineTimer and BannerAdManager.loadBanner are exercised on a bare activity.
 */
package app.ads3;

import static org.junit.Assert.*;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;


import com.google.android.gms.internal.ads.cn_2;
import com.talvirix.hadrohzzzahiralbumoffline.PlayListOff;
import com.talvirix.hadrohzzzahiralbumoffline.R;
import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import ads.BannerView;
import app.config.AdSettings;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
    }

    @After
    public void tearDown() throws Exception {
        AdTestSupport.clear();
    }

    @Test
    public void offlineNativeFillsTemplateAndIsDestroyedWithTheScreen() {
        AdSettings.chooseNativeOrBanner = "native";
        ActivityController<PlayListOff> controller = Robolectric.buildActivity(PlayListOff.class).setup();
        PlayListOff screen = controller.get();
        View slot = screen.findViewById(R.id.bottomADSRLOffline);
        // Native slots are 70 dp tall, against 60 dp for banners.
        assertEquals(BannerAdManagerTest.dp(slot, 70), slot.getLayoutParams().height);
        AdTestSupport.idle(1100);
        TemplateNativeSmallNative template = screen.findViewById(R.id.native_ads_online_music_offline);
        assertSame(template, screen.nativeAds.template);
        assertEquals(View.VISIBLE, template.getVisibility());
        // The ad is cast to its concrete type so that its destruction can be checked after the
        // screen is destroyed.
        cn_2 ad = (cn_2) template.nativeAd;
        controller.pause().stop().destroy();
        assertTrue(ad.a.destroyed);
    }

    @Test
    public void failedNativeFallsBackToCollapsibleBannerAndRandomSizesSlot() {
        AdSettings.chooseNativeOrBanner = "native";
        AdSettings.nativeBannerAdmob = "";
        PlayListOff screen = Robolectric.buildActivity(PlayListOff.class).setup().get();
        LinearLayout container = screen.findViewById(R.id.ad_view_container_offline);
        // After the first countdown the native load has failed, so there is neither a template nor
        // a banner yet.
        AdTestSupport.idle(1100);
        assertNull(screen.nativeAds.template);
        assertEquals(0, container.getChildCount());
        // A second countdown later the fallback banner is attached, and its request asks to
        // collapse from the bottom.
        AdTestSupport.idle(1100);
        BannerView banner = (BannerView) container.getChildAt(0);
        assertTrue(banner.isLoaded());
        assertEquals("bottom", banner.getRequest().extras.getString("collapsible"));

        AdSettings.chooseNativeOrBanner = "either";
        AdSettings.nativeBannerAdmob = "native-unit";
        // Four fresh screens under "either": a screen that picks a banner must have a 60 dp slot
        // with one child, and one that picks native must have a 70 dp slot with an empty
        // container.
        for (int i = 0; i < 4; i++) {
            PlayListOff random = Robolectric.buildActivity(PlayListOff.class).setup().get();
            AdTestSupport.idle(1100);
            View slot = random.findViewById(R.id.bottomADSRLOffline);
            boolean banner60 = random.nativeAds.template == null;
            assertEquals(BannerAdManagerTest.dp(slot, banner60 ? 60 : 70), slot.getLayoutParams().height);
            assertEquals(banner60, ((LinearLayout) random.findViewById(R.id.ad_view_container_offline)).getChildCount() == 1);
        }
    }

    @Test
    public void onlineNativeTimerAndStaticBannerLoaderWork() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        activity.setContentView(root);
        TemplateNativeSmallNative template = new TemplateNativeSmallNative(activity);
        // The template carries the main online native id, and the timer must find it by that id,
        // as the assertSame below checks.
        template.setId(R.id.native_ads_online_music_main);
        root.addView(template);
        NativeAdManager nativeAds = new NativeAdManager(1);
        new NativeAdOnlineTimer(nativeAds, 1000, activity, "native-unit").start();
        AdTestSupport.idle(1100);
        assertSame(template, nativeAds.template);
        assertNotNull(template.nativeAd);

        LinearLayout container = new LinearLayout(activity);
        root.addView(container);
        // The static loader attaches a banner to the given container once its 1000 ms delay has
        // passed.
        BannerAdManager.loadBanner(activity, container, "banner-unit", 1000);
        AdTestSupport.idle(1100);
        BannerView banner = (BannerView) container.getChildAt(0);
        assertTrue(banner.isLoaded());
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        // Adaptive width is widthPixels / density, truncated: 480 px at density 1.5 gives 320.
        assertEquals("adaptive to the screen", (int) (metrics.widthPixels / metrics.density), banner.getAdSize().width);
    }
}
