/*
 * Tests the ad signal helpers built around an AdBridge. These append a "nas" query value to click
 * and impression URLs, load signals and read JSON streams, pull out the nas value, log errors, map
 * ad format names, and build and fetch signal requests. The fixture bridge runs tasks inline and
 * matches host ads.example.com with paths /click.* or /imp. It answers every signal function with
 * {"nas":"N1"} and records each function name it is asked for.
 */
package app.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.net.Uri;
import android.os.Bundle;

import app.async.AsyncResult;
import app.client.ClientSettings;
import app.futures.FutureUtils;
import app.signals.SignalParams;

import com.google.android.gms.internal.ads.fd0;
import com.google.android.gms.internal.ads.gs;
import com.google.android.gms.internal.ads.jr0;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.mn0;
import com.google.android.gms.internal.ads.so;
import com.google.android.gms.internal.ads.sw;
import com.google.android.gms.internal.ads.ub;
import com.google.android.gms.internal.ads.x00;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeoutException;

@RunWith(RobolectricTestRunner.class)
public class AdsHelpersTest {
    private final List<String> calledFunctions = new ArrayList<>();
    /**
     * Runnable::run executes bridge work on the calling thread, so results are ready without
     * waiting.
     */
    private final AdBridge bridge = new AdBridge(Runnable::run, Arrays.asList("ads\\.example\\.com"),
            Arrays.asList("/click.*", "/imp"), name -> {
                calledFunctions.add((String) name);
                try {
                    return new JSONObject("{\"nas\":\"N1\"}");
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });

    @Test
    public void nasIsAddedToTheUriAndOnlyToMatchingListEntries() {
        Uri click = Uri.parse("https://ads.example.com/click?a=1");
        // A matching URI gets nas appended after its existing query; an empty value returns the
        // same Uri object unchanged.
        assertEquals("https://ads.example.com/click?a=1&nas=v", new NasUrlAppender(bridge, click, 0).a("v").toString());
        assertSame(click, new NasUrlAppender(bridge, click, 0).a(""));

        Uri other = Uri.parse("https://other.org/imp");
        Uri imp = Uri.parse("https://ads.example.com/imp");
        List<Uri> input = Arrays.asList(other, imp);
        // Kind 1 handles a list: only entries whose host and path match are rewritten, order is
        // kept, and the input list is left as it was.
        List result = (List) new NasUrlAppender(bridge, input, 1).a("v");
        assertEquals(Arrays.asList(other, Uri.parse("https://ads.example.com/imp?nas=v")), result);
        assertEquals(Arrays.asList(other, imp), input);
    }

    @Test
    public void signalsLoaderAddsTheNasValueAndReadsStreams() throws Exception {
        Uri click = Uri.parse("https://ads.example.com/click");
        // Kind 0 asks the bridge for click signals and appends the returned N1. Kind 1 asks for
        // impression signals and applies them across a list, leaving the x.org URL alone.
        assertEquals(Uri.parse("https://ads.example.com/click?nas=N1"), new AdSignalsLoader(0, bridge).f(click).get());
        ArrayList<Uri> urls = new ArrayList<>(Arrays.asList(click, Uri.parse("https://x.org/imp")));
        assertEquals(Arrays.asList(Uri.parse("https://ads.example.com/click?nas=N1"), Uri.parse("https://x.org/imp")),
                new AdSignalsLoader(1, bridge).f(urls).get());
        // One recorded call per load, click before impression, shows each load queries the bridge
        // exactly once.
        assertEquals(Arrays.asList("google.afma.nativeAds.getPublisherCustomRenderedClickSignals",
                "google.afma.nativeAds.getPublisherCustomRenderedImpressionSignals"), calledFunctions);

        Bundle params = new Bundle();
        params.putString("q", "x");
        // Kind 2 parses the stream as JSON and pairs it with the params bundle rendered as JSON
        // text.
        SignalJsonHolder holder = (SignalJsonHolder) new AdSignalsLoader(2, new so(params))
                .f(new ByteArrayInputStream("{\"ok\":true}".getBytes(StandardCharsets.UTF_8))).get();
        assertEquals("{\"q\":\"x\"}", holder.paramsJson);
        assertTrue(holder.body.getBoolean("ok"));
        // NaN cannot be written as JSON, so the params text falls back to "{}" instead of failing
        // the load.
        params.putDouble("bad", Double.NaN);
        holder = (SignalJsonHolder) new AdSignalsLoader(2, new so(params))
                .f(new ByteArrayInputStream("{}".getBytes(StandardCharsets.UTF_8))).get();
        assertEquals("{}", holder.paramsJson);
    }

    @Test
    public void extractorLoggerAndUnwrapper() throws Exception {
        // A missing nas key yields an empty string rather than null or an exception.
        assertEquals("", NasValueExtractor.instance.a(new JSONObject()));
        assertEquals("z", NasValueExtractor.instance.a(new JSONObject("{\"nas\":\"z\"}")));
        ShadowLog.clear();
        // The logger returns null after logging the throwable, which ShadowLog captures along with
        // its message.
        assertNull(ErrorLogger.instance.a(new IllegalStateException("engine down")));
        assertTrue(ShadowLog.getLogs().stream().anyMatch(l -> l.throwable != null
                && "engine down".equals(l.throwable.getMessage())));
        AdBridge broken = new AdBridge(Runnable::run, List.of(), List.of(), name -> {
            throw new IllegalStateException("no engine");
        });
        // When the bridge's function throws, requestSignals completes with null instead of
        // failing.
        assertNull(broken.requestSignals("f").get());
        AsyncResult pending = new AsyncResult();
        // The unwrapper returns the very future the response supplier yields, without wrapping it.
        assertSame(pending, ResponseUnwrapper.instance.f(new sw(() -> pending)));
    }

    @Test
    public void suppliersAndSignalsFetcher() throws Exception {
        // Kind 0 maps upper-case format names to ub constants, with NATIVE mapping to AD_LOADER;
        // matching is case-sensitive, so "banner" falls to AD_INITIATER_UNSPECIFIED.
        assertEquals(ub.BANNER, new AdSettingsSupplier(new AdSettingsParser(0, "BANNER"), 0).b());
        assertEquals(ub.INTERSTITIAL, new AdSettingsSupplier(new AdSettingsParser(0, "INTERSTITIAL"), 0).b());
        assertEquals(ub.AD_LOADER, new AdSettingsSupplier(new AdSettingsParser(0, "NATIVE"), 0).b());
        assertEquals(ub.REWARD_BASED_VIDEO_AD, new AdSettingsSupplier(new AdSettingsParser(0, "REWARDED"), 0).b());
        assertEquals(ub.AD_INITIATER_UNSPECIFIED, new AdSettingsSupplier(new AdSettingsParser(0, "banner"), 0).b());
        // Kind 1 lower-cases the name, and kind 2 returns a one-element set of it, e.g. "Native"
        // gives {"native"}.
        assertEquals("banner", new AdSettingsSupplier(new AdSettingsParser(0, "BANNER"), 1).b());
        assertEquals(Set.of("native"), new AdSettingsSupplier(new AdSettingsParser(0, "Native"), 2).b());

        mn0 config = new mn0("req-1");
        // Each b call builds a new SignalParams with event gs.a, version 1 and the config from the
        // supplier.
        AdSignalsSupplier paramsSupplier = new AdSignalsSupplier(new fd0(config));
        SignalParams params = (SignalParams) paramsSupplier.b();
        assertSame(gs.a, params.event);
        assertEquals(1, params.version);
        assertSame(config, params.config);
        assertNotSame(params, paramsSupplier.b());

        // When the source already holds a completed result, the fetcher's future yields that
        // value.
        AsyncResult signals = (AsyncResult) new SignalsFetcher(jr0::new, paramsSupplier,
                new x00(() -> FutureUtils.immediate("signals"))).b();
        assertEquals("signals", signals.get());
        // a source that never answers fails after the flag's timeout (seconds)
        ClientSettings.instance.flags.set(le.F4, 0);
        try {
            ((AsyncResult) new SignalsFetcher(jr0::new, paramsSupplier, new x00(AsyncResult::new)).b()).get();
            fail();
        } catch (ExecutionException e) {
            assertTrue(e.getCause() instanceof TimeoutException);
        } finally {
            // ClientSettings.instance is shared, so the flag is restored to 10; otherwise later
            // tests would time out immediately.
            ClientSettings.instance.flags.set(le.F4, 10);
        }
    }
}
