/*
 * Fetches generated signals with a time limit. b obtains a fetcher, builds SignalParams through an
 * AdSignalsSupplier, and reads the signal source. It then starts a GENERATE_SIGNALS fetch with
 * those parameters, bounded by a timeout in seconds from the client flags.
 */
package app.ads;

import app.client.ClientSettings;
import app.common.SignalSource;
import app.signals.SignalParams;

import com.google.android.gms.internal.ads.ak0;
import com.google.android.gms.internal.ads.bf1;
import com.google.android.gms.internal.ads.fr0;
import com.google.android.gms.internal.ads.hf1;
import com.google.android.gms.internal.ads.hr0;
import com.google.android.gms.internal.ads.jr0;
import com.google.android.gms.internal.ads.le;
import com.google.android.gms.internal.ads.x00;

import java.util.concurrent.TimeUnit;

public final class SignalsFetcher implements bf1 {
    public final hf1 fetcherProvider;
    public final hf1 configProvider;
    public final hf1 signalProvider;

    /**
     * configProvider must be an AdSignalsSupplier; b casts it directly rather than only using the
     * provider interface.
     */
    public SignalsFetcher(hf1 fetcherProvider, hf1 configProvider, x00 signalProvider) {
        this.fetcherProvider = fetcherProvider;
        this.configProvider = configProvider;
        this.signalProvider = signalProvider;
    }

    public final Object b() {
        fr0 fetcher = (jr0) this.fetcherProvider.b();
        AdSignalsSupplier config = (AdSignalsSupplier) this.configProvider;
        SignalParams params = (SignalParams) config.b();
        SignalSource signal = ((x00) this.signalProvider).b();
        ak0 future = fetcher.b(signal.signals(), hr0.GENERATE_SIGNALS).s(params);
        // The flag is read on every call, so a changed value applies to the next fetch; it must
        // hold an Integer, for example 5 for a five-second limit.
        int timeoutSeconds = (Integer) ClientSettings.instance.flags.get(le.F4);
        return future.y(timeoutSeconds, TimeUnit.SECONDS).g();
    }
}
