/*
 * Binds a list of Category objects into rows, each showing the name and an image loaded from
 * imageUrl. Clicking a row's image hands the category to a CategoryClickListener.
 */
package app.playlist;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.talvirix.hadrohzzzahiralbumoffline.R;

import java.util.ArrayList;

import listeners.CategoryClickListener;

import model.Category;

import images.ImageLoader;

public final class CategoryAdapter extends RecyclerView.Adapter {

    public CategoryAdapter(ArrayList categories) {
        // categories is static, so building a new adapter replaces the list that every instance
        // reads for its count and its binding.
        CategoryAdapter.categories = categories;
    }

    public static ArrayList categories;

    @Override
    public final int getItemCount() {
        return categories.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        UserViewHolder user;
        // Any holder that is not a UserViewHolder is left unbound. onCreateViewHolder only ever
        // returns UserViewHolder.
        if (holder instanceof UserViewHolder) {
            Category category = (Category) categories.get(position);
            user = (UserViewHolder) holder;
            user.username.setText(category.name);
            ImageLoader.get().load(category.imageUrl).into(user.avatar);

            user.avatar.setOnClickListener(new CategoryClickListener(this, 4, category));

        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new UserViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.ali_categori_list, parent, false));
    }
}
