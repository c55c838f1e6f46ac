/*
 * Wraps another RecyclerView adapter and inserts an ad row after every adInterval items. Each list
 * position maps either to the ad view type or to a position in the wrapped adapter. getItemCount,
 * getItemViewType and onBindViewHolder share the same position arithmetic, so they must change
 * together. Ad rows get a NativeAdHolder, which loads its own ad.
 */
package app.ads3;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.R;

import wrapper.AdapterWrapper;

public final class AdInterleavingAdapter extends AdapterWrapper {

    static {
        Boolean.parseBoolean(null);
    }
    private static final int VIEW_TYPE_AD = 900;

    public final AdGridConfig config;

    public AdInterleavingAdapter(AdGridConfig config) {
        super(config.wrappedAdapter);
        this.config = config;
    }

    @Override
    public int getItemCount() {
        int count = adapter.getItemCount();
        // Adds one ad per full group, so adInterval must be positive: 10 items with interval 3
        // give 10/3 = 3 ads, 13 rows.
        return count / this.config.adInterval + count;
    }

    @Override
    public int getItemViewType(int position) {
        // Every (adInterval+1)th row is an ad: with interval 3, rows 3, 7 and 11 are ads.
        if ((position + 1) % (this.config.adInterval + 1) == 0) {
            // ad's position
            return VIEW_TYPE_AD;
        } else {
            // Subtracts the ads above this row: with interval 3, row 5 minus 6/4 = 1 maps to item
            // 4.
            final int proxyPosition = position - (position + 1) / (this.config.adInterval + 1);
            return adapter.getItemViewType(proxyPosition);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_AD) {
            // the ad holder loads its own content when created
            NativeAdHolder adViewHolder = (NativeAdHolder) holder;
            boolean adEnabled = this.config.adEnabled;
        } else {
            final int itemPosition = position - (position + 1) / (1 + this.config.adInterval);
            adapter.onBindViewHolder(holder, itemPosition);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPE_AD) {
            LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

            View itemView = layoutInflater.inflate(config.adLayoutId, parent, false);

            ViewGroup adContainer = itemView.findViewById(config.adContainerId);

            // The view found through adContainerId must exist in adLayoutId; NativeAdHolder then
            // looks up native_ad_container and layAds inside this item view.
            adContainer.addView(layoutInflater.inflate(R.layout.admob_native_ad_off, parent, false));

            return new NativeAdHolder(itemView);
        }

        return adapter.onCreateViewHolder(parent, viewType);
    }

}
