package app.playlist;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.R;

/**
 * Caches the row views of ali_list_item, and each type must match the view type in that layout.
 * cover is bound to img_mediaPause. itemLayout (linearItem) takes the row click, and
 * downloadLayout wraps the download button.
 */
public final class TrackViewHolder extends RecyclerView.ViewHolder {
    public final ProgressBar progressBar;
    public final ImageView cover;
    public final TextView title;
    public final TextView description;
    public final ImageView playState;
    public final LinearLayout itemLayout;
    public final ImageButton downloadButton;
    public final RelativeLayout downloadLayout;

    public TrackViewHolder(View view) {
        super(view);
        this.progressBar = view.findViewById(R.id.progress_bar);
        this.cover = view.findViewById(R.id.img_mediaPause);
        ImageView imageView = view.findViewById(R.id.img_mediaArt2);
        this.playState = view.findViewById(R.id.img_playState);
        this.title = view.findViewById(R.id.text_mediaTitle);
        this.description = view.findViewById(R.id.text_mediaDesc);
        this.downloadButton = view.findViewById(R.id.imgDownload);
        RelativeLayout itemLayout = view.findViewById(R.id.layItem);
        this.itemLayout = view.findViewById(R.id.linearItem);
        this.downloadLayout = view.findViewById(R.id.rl_download);

    }
}
