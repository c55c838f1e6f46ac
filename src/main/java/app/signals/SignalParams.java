/*
 * Carries one signal request's event, version and config together; each field is final and set
 * only by the constructor.
 */
package app.signals;

import com.google.android.gms.internal.ads.fs;
import com.google.android.gms.internal.ads.mn0;

/** Parameters of one signal-generation request. */
public final class SignalParams {
    public final fs event;
    public final int version;
    public final mn0 config;

    public SignalParams(fs event, int version, mn0 config) {
        this.event = event;
        this.version = version;
        this.config = config;
    }
}
