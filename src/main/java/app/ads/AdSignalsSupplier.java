/*
 * Supplies signal parameters for a fetch. Each call fetches a fresh configuration from the stored
 * provider and combines it with the shared gs.a event and the constant 1.
 */
package app.ads;

import app.checks.Checks;
import app.signals.SignalParams;

import com.google.android.gms.internal.ads.bf1;
import com.google.android.gms.internal.ads.fd0;
import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.gs;
import com.google.android.gms.internal.ads.hf1;
import com.google.android.gms.internal.ads.mn0;

public final class AdSignalsSupplier implements bf1 {
    public final hf1 adProvider;

    /**
     * Stored under the general provider type, but b casts it back to fd0, so only an fd0 works.
     */
    public AdSignalsSupplier(fd0 provider) {
        this.adProvider = provider;
    }

    public final Object b() {
        fs event = gs.a;
        // The shared event is checked for null before it goes into SignalParams.
        Checks.checkNotNull(event);
        mn0 config = ((fd0) this.adProvider).b();
        return new SignalParams(event, 1, config);
    }
}
