package listeners;

import android.view.View;
import android.widget.EditText;

import com.talvirix.hadrohzzzahiralbumoffline.R;

import app.playlist.CategoryAdapter;
import model.Category;

/**
 * Kind 4: a tap on a category picture. Songs carry no category, so the tap searches the track list
 * for the category's name: it puts the name into the screen's search field, whose watcher filters
 * the songs by title and description.
 */
public final class CategoryClickListener implements View.OnClickListener {
    public final CategoryAdapter adapter;
    public final int kind;
    public final Category category;

    public CategoryClickListener(CategoryAdapter adapter, int kind, Category category) {
        this.adapter = adapter;
        this.kind = kind;
        this.category = category;
    }

    @Override
    public void onClick(View view) {
        EditText search = view.getRootView().findViewById(R.id.edt_search_text);
        if (search != null) {
            search.setText(category.name);
        }
    }
}
