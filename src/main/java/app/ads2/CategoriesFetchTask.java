/*
 * Fetches a JSON song list from MP3MainActivity.dataUrl on a background thread and refills the
 * shared static MusicData.songs with the parsed items. It then reports the outcome to the callback
 * on the UI thread. The list is the only channel between the two steps: doInBackground writes it
 * and returns null, and onPostExecute reads it. AsyncTask runs onPostExecute only after
 * doInBackground has returned, so the read sees the finished list.
 */
package app.ads2;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import app.dispatch.ComponentHolder;

import com.talvirix.hadrohzzzahiralbumoffline.offline.activities.MP3MainActivity;

import model.MediaItem;
import music.MusicData;
import results.ResultCallback;
import remote.StreamUtils;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;
import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class CategoriesFetchTask extends AsyncTask<Void, Void, Void> {

    /**
     * Set from the ComponentHolder passed in; it receives either the loaded songs or a plain ready
     * signal.
     */
    public final ResultCallback callback;

    public CategoriesFetchTask(ComponentHolder componentHolder, Context context) {
        this.callback = componentHolder;
    }

    @Override
    public final Void doInBackground(Void[] params) {
        String json;
        try {
            URL url = new URL(MP3MainActivity.dataUrl);
            HttpURLConnection httpURLConnection = (HttpURLConnection) url.openConnection();
            httpURLConnection.setRequestMethod("GET");
            InputStream inputStream = httpURLConnection.getInputStream();
            // Every failure is only logged and leaves json null, which ends the task below with no
            // songs.
            json = StreamUtils.readStream(new BufferedInputStream(inputStream));
            httpURLConnection.disconnect();
        } catch (MalformedURLException e) {
            Log.e("a", "MalformedURLException: " + e.getMessage());
            json = null;
        } catch (ProtocolException e) {
            Log.e("a", "ProtocolException: " + e.getMessage());
            json = null;
        } catch (IOException e) {
            Log.e("a", "IOException: " + e.getMessage());
            json = null;
        } catch (Exception e) {
            Log.e("a", "Exception: " + e.getMessage());
            json = null;
        }
        // The outcome reflects this fetch only.
        MusicData.songs.clear();
        if (json == null) {
            return null;
        }
        try {
            JSONArray data = new JSONObject(json).getJSONArray("Data");
            // The data URL is read again here as the base for resolving each link. A base ending
            // in "dir/data.json" with the link "a.mp3" gives ".../dir/a.mp3", while an absolute
            // link replaces the base.
            String dataUrl = MP3MainActivity.dataUrl;
            // An empty array returns with the list already cleared, so the callback gets onReady.
            if (data.length() <= 0) {
                return null;
            }
            // Each song needs "id", "title" and "url"; a song without one ends the parse and the
            // songs before it stay. "description", "album" and "lyrics" default to "", a missing
            // "image" means no cover. Links may be relative to the data URL.
            for (int i = 0; i < data.length(); i++) {
                JSONObject song = data.getJSONObject(i);
                MediaItem item = new MediaItem();
                item.id = song.getString("id");
                item.title = song.getString("title");
                item.url = new URL(new URL(dataUrl), song.getString("url")).toString();
                item.description = song.optString("description");
                item.album = song.optString("album");
                item.lyrics = song.optString("lyrics");
                String image = song.optString("image");
                item.coverUrl = image.isEmpty() ? null : new URL(new URL(dataUrl), image).toString();
                MusicData.songs.add(item);
            }
        } catch (JSONException | MalformedURLException e) {
            // A link that cannot be resolved also lands here and stops the loop, and songs added
            // before it stay.
            e.printStackTrace();
            return null;
        }
        return null;
    }

    @Override
    public final void onPostExecute(Void result) {
        super.onPostExecute(result);
        if (callback != null) {
            ArrayList songs = MusicData.songs;
            if (songs != null && songs.size() >= 1) {
                callback.onPlaylistLoaded(songs);
                return;
            }
        }
        callback.onReady();
    }
}
