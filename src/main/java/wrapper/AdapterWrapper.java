package wrapper;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of an adapter that shows another adapter's rows: when the wrapped adapter reports a change,
 * this one reports it too, so the list re-binds.
 */
public abstract class AdapterWrapper extends RecyclerView.Adapter {
    public final RecyclerView.Adapter adapter;

    public AdapterWrapper(RecyclerView.Adapter adapter) {
        this.adapter = adapter;
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }
        });
    }
}
