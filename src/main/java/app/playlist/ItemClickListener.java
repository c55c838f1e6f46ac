package app.playlist;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.google.android.material.datepicker.k_2;
import com.google.android.material.datepicker.n_2;
import com.google.android.material.datepicker.w_2;

import model.MediaItem;

/**
 * Row click handler shared by two adapters. kind picks the branch and holder is cast to that
 * branch's type, so the two must be passed in agreement or the cast throws.
 */
public final class ItemClickListener implements View.OnClickListener {

    public final int position;
    public final RecyclerView.Adapter holder;
    public final int kind;

    public ItemClickListener(RecyclerView.Adapter trackholder, int position, int kind) {
        this.holder = trackholder;
        this.position = position;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        MediaItem item;
        // Kind 0 plays a track. Every other value runs the calendar branch below.
        switch (kind){
            case 0:
                TrackAdapter host = (TrackAdapter) holder;
                // Nothing happens while no player host is attached or the music service is
                // unbound. position was fixed at bind time, so it indexes whatever items holds at
                // click time.
                if (host.playerHost != null) {
                    item = (MediaItem) host.items.get(position);
                    PlayListOnAli mainActivity = host.playerHost.activity;
                    if (mainActivity.musicService != null) {
                        mainActivity.musicService.playItem(item);
                        mainActivity.bindSongToViews(item);
                    }
                }
                break;
            default:
                w_2 holder = (w_2) this.holder;
                n_2 month = n_2.b(position, holder.c.p0.t);

                k_2 maetCal = holder.c;
                // keep the chosen month inside the calendar's start and end bounds
                if (month.s.compareTo(maetCal.o0.s.s) < 0) {
                    month = maetCal.o0.s;
                } else if (month.s.compareTo(maetCal.o0.t.s) > 0) {
                    month = maetCal.o0.t;
                }
                maetCal.O(month);
                maetCal.P(1);
                break;
        }
        
    }
}
