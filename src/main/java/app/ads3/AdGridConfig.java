/*
 * Holds the settings AdInterleavingAdapter reads to wrap an adapter and place ad rows.
 */
package app.ads3;

import androidx.recyclerview.widget.RecyclerView;

public final class AdGridConfig {

    public RecyclerView.Adapter wrappedAdapter;
    public boolean adEnabled;
    public int adInterval;
    public int adLayoutId;
    public int adContainerId;
}
