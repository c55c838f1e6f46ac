package playlist;

import android.content.Context;
import android.graphics.Color;
import android.media.session.PlaybackState;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import player.SongItem;

import java.util.ArrayList;
import java.util.List;

/**
 * The offline song list: shows the songs of filtered (all of them until a search narrows it), one
 * row each with title and artist, marks the current song by its state and reports row taps.
 */
public class PlayListState extends RecyclerView.Adapter {

    /** Receives the song of a tapped row. */
    public interface SongClickListener {
        void onSongClick(SongItem song);
    }

    /** Songs found by the searches. */
    public static final class Holder {
        public final List<SongItem> entries = new ArrayList<>();
    }

    public final Context context;
    public final List<SongItem> all;
    public final ArrayList<SongItem> filtered;
    public final Holder holder = new Holder();
    public SongClickListener listener;

    public PlayListState(Context context, List<SongItem> songs) {
        this.context = context;
        this.all = songs;
        this.filtered = new ArrayList<>(songs);
    }

    @Override
    public int getItemCount() {
        return filtered.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(24, 16, 24, 16);
        TextView title = new TextView(context);
        title.setTextSize(16);
        TextView artist = new TextView(context);
        row.addView(title);
        row.addView(artist);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SongItem song = filtered.get(position);
        LinearLayout row = (LinearLayout) viewHolder.itemView;
        TextView title = (TextView) row.getChildAt(0);
        title.setText(song.title);
        ((TextView) row.getChildAt(1)).setText(song.artist);
        // Playing (3) or paused (2): the current song is shown in colour.
        boolean current = song.state == PlaybackState.STATE_PLAYING || song.state == PlaybackState.STATE_PAUSED;
        row.setSelected(song.state == PlaybackState.STATE_PLAYING);
        title.setTextColor(current ? Color.rgb(0, 150, 136) : Color.BLACK);
        row.setOnClickListener(v -> {
            if (listener != null) {
                listener.onSongClick(song);
            }
        });
    }
}
