package app.ads3;

import androidx.recyclerview.widget.i0_2;

/**
 * Fill every field before building AdInterleavingAdapter. adInterval must be positive, because the
 * adapter divides by it.
 */
public final class AdGridConfig {

    public i0_2 wrappedAdapter;
    public boolean adEnabled;
    public int adInterval;
    public int adLayoutId;
    public int adContainerId;
}
