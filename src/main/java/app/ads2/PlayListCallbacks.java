package app.ads2;

import androidx.recyclerview.widget.RecyclerView;

import app.playlist.CategoryAdapter;

import model.Category;

import com.talvirix.hadrohzzzahiralbumoffline.PlayListOnAli;

import java.util.Collections;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * onResult receives the categories response as a JSON string. f receives whether the notification
 * permission was granted.
 */
public final class PlayListCallbacks implements androidx.activity.result.b_2, app.common.ResultListener {

    public final PlayListOnAli activity;

    public PlayListCallbacks(PlayListOnAli playListOnAli) {
        this.activity = playListOnAli;
    }

    @Override
    public final void onResult(Object obj) {
        RecyclerView recyclerView = PlayListOnAli.musicRecyclerView;
        PlayListOnAli playListOnAli = this.activity;
        playListOnAli.getClass();
        try {
            // Expects an object with a "Categories" array whose entries each have "id",
            // "name_category" and "image". A missing key stops the loop, and entries already added
            // stay in the list and are shown.
            JSONArray jSONArray = new JSONObject((String) obj).getJSONArray("Categories");
            for (int i2 = 0; i2 < jSONArray.length(); i2++) {
                JSONObject jSONObject = jSONArray.getJSONObject(i2);
                // The id is read only so that an entry without it fails.
                jSONObject.getInt("id");
                Category category = new Category(jSONObject.getString("name_category"), jSONObject.getString("image"));
                playListOnAli.categories.add(category);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        playListOnAli.categoryList.setAdapter(new CategoryAdapter(playListOnAli.categories));
        Collections.reverse(playListOnAli.categories);
    }

    @Override
    public final void f(Object obj) {
        RecyclerView recyclerView = PlayListOnAli.musicRecyclerView;
        PlayListOnAli playListOnAli = this.activity;
        playListOnAli.getClass();
        // When the permission is granted nothing happens. A denial shows a dialog whose "Izinkan"
        // button asks again through DialogClickListener type 4.
        if (((Boolean) obj).booleanValue()) {
            return;
        }
        PlayListOnAli.dialogHelper.showConfirm(playListOnAli.context, "Membutuhkan Perizinan 1", "Butuh perizinan untuk mendapatkan pemberitahuan", "Izinkan", new DialogClickListener(playListOnAli, 4), "Tidak", new DismissDialogClickListener(4));
    }
}
