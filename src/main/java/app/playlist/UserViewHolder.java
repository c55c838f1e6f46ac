/*
 * Holds the name text and the image view of one row from the ali_categori_list layout, found by id
 * once per created row.
 */
package app.playlist;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.R;

public final class UserViewHolder extends RecyclerView.ViewHolder {
    public final TextView username;
    public final ImageView avatar;

    public UserViewHolder(View view) {
        super(view);
        this.username = view.findViewById(R.id.username);
        this.avatar = view.findViewById(R.id.imageView);
    }
}
