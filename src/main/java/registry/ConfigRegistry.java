package registry;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.R;

import app.ads3.AdGridConfig;

/**
 * Starts the AdGridConfig for a list that gets native ad rows: the wrapped adapter, ads on, and the
 * ad row layout with the container the native ad goes into. The caller sets adInterval.
 */
public final class ConfigRegistry {
    public final AdGridConfig config = new AdGridConfig();

    public static ConfigRegistry forAdapter(RecyclerView.Adapter adapter) {
        ConfigRegistry registry = new ConfigRegistry();
        registry.config.wrappedAdapter = adapter;
        registry.config.adEnabled = true;
        registry.config.adLayoutId = R.layout.native_ad_row;
        registry.config.adContainerId = R.id.native_ad_container;
        return registry;
    }
}
