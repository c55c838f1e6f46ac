package app.ads3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.LinearLayout;

import androidx.emoji2.text.v_2;

import com.talvirix.hadrohzzzahiralbumoffline.R;
import com.talvirix.hadrohzzzahiralbumoffline.ads.admob.TemplateNativeSmallNative;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ads.BannerSize;
import ads.BannerView;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    Activity activity;
    LinearLayout root;

    @Before
    public void setUp() throws Exception {
        AdTestSupport.reset();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        root = new LinearLayout(activity);
        activity.setContentView(root);
    }

    @After
    public void tearDown() throws Exception {
        AdTestSupport.clear();
    }

    @Test
    public void onlineNativeTimerAndStaticBannerLoaderWork() {
        TemplateNativeSmallNative template = new TemplateNativeSmallNative(activity);
        template.setId(R.id.native_ads_online_music_main);
        root.addView(template);
        v_2 nativeAds = new v_2(1);
        new NativeAdOnlineTimer(nativeAds, 1000, activity, "native-unit").start();
        AdTestSupport.idle(1100);
        assertSame(template, nativeAds.u);
        assertNotNull(template.nativeAd);

        LinearLayout container = new LinearLayout(activity);
        root.addView(container);
        BannerAdManager.loadBanner(activity, container, "banner-unit", 1000);
        AdTestSupport.idle(1100);
        BannerView banner = (BannerView) container.getChildAt(0);
        assertTrue(banner.isLoaded());
        assertSame(BannerSize.standardSize, banner.getAdSize());
    }
}
