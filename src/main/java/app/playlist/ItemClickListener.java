package app.playlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

import model.MediaItem;

/**
 * Row click handler shared by two adapters. kind picks the branch and adapter is cast to that
 * branch's type, so the two must be passed in agreement or the cast throws.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final RecyclerView.Adapter adapter;
    public final int kind;

    public ItemClickListener(RecyclerView.Adapter adapter, int position, int kind) {
        this.adapter = adapter;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MediaItem item;
        // Kind 0 plays a track. Every other value runs the calendar branch below.
        switch (kind){
            case 0:
                TrackAdapter host = (TrackAdapter) adapter;
                // Nothing happens while no player host is attached or the music service is
                // unbound. position was fixed at bind time, so it indexes whatever items holds at
                // click time.
                if (host.playerHost != null) {
                    item = (MediaItem) host.items.get(position);
                    PlayListOnAli activity = host.playerHost.activity;
                    if (activity.musicService != null) {
                        activity.musicService.playItem(item);
                        activity.bindSongToViews(item);
                    }
                }
                break;
            default:
                w_2 yearAdapter = (w_2) adapter;
                n_2 month = n_2.b(position, yearAdapter.c.p0.t);

                k_2 calendar = yearAdapter.c;
                // keep the chosen month inside the calendar's start and end bounds
                if (month.s.compareTo(calendar.o0.s.s) < 0) {
                    month = calendar.o0.s;
                } else if (month.s.compareTo(calendar.o0.t.s) > 0) {
                    month = calendar.o0.t;
                }
                calendar.O(month);
                calendar.P(1);
                break;
        }
        
    }
}
