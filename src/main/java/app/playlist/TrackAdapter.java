/*
 * Shows the track list with title, description, cover and a play-state icon, plus a download
 * button when ads are enabled and the MP3 is not on disk. It also holds the state the row
 * listeners share: the rewarded ad queue that AcquireCoinsDialog loads and the dialog helper that
 * DownloadClickListener uses. progressDialog is refilled by each DownloadTask. items is what gets
 * bound, while originalList keeps the full list so that a filter can swap items without losing
 * entries.
 */
package app.playlist;

import android.app.Activity;
import android.content.Context;
import android.content.res.ColorStateList;
import android.media.session.PlaybackState;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.ads2.AdConfig;
import app.ads2.PlayListCallbacks;
import app.ads3.DialogQueue;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;
import com.talvirix.hadrohzzzahiralbumoffline.R;

import java.util.ArrayList;
import java.util.List;

import dialogs.DialogHelper;

import graphics.DrawableHelper;

import alerts.DialogBuilder;

import model.MediaItem;

import images.ImageLoader;

public final class TrackAdapter extends RecyclerView.Adapter {

    /**
     * Used by AcquireCoinsDialog to load an ad alongside the coin offer dialog.
     */
    public final DialogQueue rewardedAd = new DialogQueue();

    public final DialogHelper dialogHelper = new DialogHelper(12);

    public static boolean enabled = true;

    public final List originalList;

    /**
     * This starts as the same list as originalList and may later be replaced by a filtered list.
     * Counts and positions come from this list.
     */
    public List items;

    public final Context context;
    /**
     * This is null until the first DownloadTask runs onPreExecute, and each later task overwrites
     * it.
     */
    public DialogBuilder progressDialog;
    public final Activity activity;

    /**
     * This may stay null, and ItemClickListener then ignores row clicks.
     */
    public PlayListCallbacks playerHost;

    public TrackAdapter(Context context, Activity activity, ArrayList itemList) {
        originalList = itemList;
        items = itemList;
        this.context = context;
        this.activity = activity;
        LayoutInflater.from(this.context);
        ColorStateList.valueOf(context.getResources().getColor(R.color.md_white_1000));
        ColorStateList.valueOf(context.getResources().getColor(R.color.md_white_1000));
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return 0L;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Rows must be TrackViewHolder, which onCreateViewHolder guarantees.
        MediaItem item = (MediaItem) items.get(position);
        TrackViewHolder holder = (TrackViewHolder) viewHolder;
        holder.title.setText(item.title);
        holder.description.setText(item.description);

        int resId;
        // Paused shows the play icon, playing the pause icon, and any other state the generic
        // player icon.
        switch (item.playState) {
            case PlaybackState.STATE_PAUSED:
                resId = R.drawable.ic_noti_play;
                break;
            case PlaybackState.STATE_PLAYING:
                resId = R.drawable.ic_noti_pause;
                break;
            default:
                resId = R.drawable.ic_noti_player;
        }


        holder.playState.setImageDrawable(DrawableHelper.getDrawable(context, resId));


        if (AdConfig.showAds) {
            holder.downloadLayout.setVisibility(View.VISIBLE);

            // This checks the same downloadDir/<title>.mp3 path that DownloadTask writes. A track
            // titled "Song" is offered for download only while downloadDir/Song.mp3 is missing.
            if (!new java.io.File(PlayListOnAli.downloadDir + "/" + item.title + ".mp3").exists()) {
                holder.downloadButton.setVisibility(View.VISIBLE);
            } else {
                holder.downloadButton.setVisibility(View.GONE);
            }

        } else {
            holder.downloadLayout.setVisibility(View.GONE);
        }

        // The bar is shown only while buffering. States not listed here leave visibility as the
        // row's previous binding set it.
        switch (item.playState) {
            case PlaybackState.STATE_NONE:
                holder.progressBar.setVisibility(View.GONE);
                break;
            case PlaybackState.STATE_PAUSED:
            case PlaybackState.STATE_PLAYING:
                holder.progressBar.setVisibility(View.GONE);
                break;
            case PlaybackState.STATE_BUFFERING:
                // tampilkan progres loading
                holder.progressBar.setVisibility(View.VISIBLE);
                break;
        }

        ImageLoader.get().load(item.coverUrl).into(holder.cover);

        // The listener keeps the position from this bind and reads items again when clicked.
        holder.itemLayout.setOnClickListener(new ItemClickListener(this, position, 0));
        // A fresh listener per bind carries this item and holder, so a download hides the button
        // of the row it started from.
        holder.downloadButton.setOnClickListener(new DownloadClickListener(this, item, viewHolder));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new TrackViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.ali_list_item, viewGroup, false));
    }
}
