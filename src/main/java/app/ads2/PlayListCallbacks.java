package app.ads2;

import app.playlist.CategoryAdapter;

import model.Category;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onResult receives the categories response as a JSON string. onActivityResult receives whether
 * the notification permission was granted.
 */
public final class PlayListCallbacks implements androidx.activity.result.ActivityResultCallback, app.common.ResultListener {

    public final PlayListOnAli activity;

    public PlayListCallbacks(PlayListOnAli activity) {
        this.activity = activity;
    }

    @Override
    public final void onResult(Object response) {
        activity.getClass();
        try {
            // Expects an object with a "Categories" array whose entries each have "id",
            // "name_category" and "image". A missing key stops the loop, and entries already added
            // stay in the list and are shown.
            JSONArray array = new JSONObject((String) response).getJSONArray("Categories");
            for (int i = 0; i < array.length(); i++) {
                JSONObject entry = array.getJSONObject(i);
                // The id is read only so that an entry without it fails.
                entry.getInt("id");
                Category category = new Category(entry.getString("name_category"), entry.getString("image"));
                activity.categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        activity.categoryList.setAdapter(new CategoryAdapter(activity.categories));
        Collections.reverse(activity.categories);
    }

    @Override
    public final void onActivityResult(Object granted) {
        activity.getClass();
        // When the permission is granted nothing happens. A denial shows a dialog whose "Izinkan"
        // button asks again through DialogClickListener type 4.
        if (((Boolean) granted).booleanValue()) {
            return;
        }
        PlayListOnAli.dialogHelper.showConfirm(activity.context, "Membutuhkan Perizinan 1", "Butuh perizinan untuk mendapatkan pemberitahuan", "Izinkan", new DialogClickListener(activity, 4), "Tidak", new DismissDialogClickListener(4));
    }
}
