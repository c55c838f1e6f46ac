package app.playlist;

import android.widget.Filter;

import java.util.ArrayList;
import java.util.List;

import model.MediaItem;

/**
 * Narrows the adapter's items by substring match on title or description.
 */
public final class SearchFilter extends Filter {
    public final TrackAdapter adapter;

    public SearchFilter(TrackAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public final FilterResults performFiltering(CharSequence charSeq) {
        // charSeq must not be null.
        String search = charSeq.toString();
        // This runs on the filter's worker thread, so the adapter's list is only replaced in
        // publishResults, on the main thread.
        List items;

        if (search.isEmpty()) {
            // An empty query restores the full list given to the adapter.
            items = adapter.originalList;
        }
        else {
            // Non-empty queries filter the full list, so deleting a character widens the result.
            ArrayList filteredList = new ArrayList();

            for (Object entry : adapter.originalList) {
                MediaItem item = (MediaItem) entry;

                // search is not case-folded. "abc" matches "ABC Song" through the lowercased
                // title, but "Abc" does not. Descriptions are matched only as written.
                if (item.description.contains(search) || item.title.contains(search) || item.title.toLowerCase().contains(search) || item.title.toUpperCase().contains(search)) {
                    filteredList.add(entry);
                }
            }
            items = filteredList;
        }
        FilterResults filterResults = new FilterResults();
        filterResults.values = items;
        return filterResults;
    }

    @Override
    public final void publishResults(CharSequence charSeq, FilterResults filterResults) {
        adapter.items = (ArrayList) filterResults.values;
        adapter.notifyDataSetChanged();
    }
}
