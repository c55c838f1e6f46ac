/*
 * Takes the response as JSON object text and stores the text of its entry for packageName in the
 * shared static redirect.
 */
package app.ads2;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

import app.common.ResultListener;

/**
 * Receives the redirect config JSON and keeps the entry under the package name.
 */
public final class RedirectConfigListener implements ResultListener {
    public static String redirect;
    public final String packageName;

    public RedirectConfigListener(String packageName) {
        this.packageName = packageName;
    }

    @Override
    public void onResult(Object response) {
        try {
            // A bad body or a missing key only logs, and redirect keeps its previous value.
            redirect = String.valueOf(new JSONObject((String) response).get(packageName));
        } catch (JSONException e) {
            Log.d("Json Volley", "redirect: " + e.getMessage());
        }
    }
}
