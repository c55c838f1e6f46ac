package dialogs;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.Log;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/**
 * Kind 12 shows two-button confirm dialogs. Kinds 10 (ad ids) and 11 (redirect config) are the
 * error listeners of the ad-config requests: the ad settings keep their values.
 */
public final class DialogHelper implements Response.ErrorListener {
    public final int kind;

    public DialogHelper(int kind) {
        this.kind = kind;
    }

    public static void showConfirm(Context context, String title, String message, String yes,
            DialogInterface.OnClickListener yesListener, String no, DialogInterface.OnClickListener noListener) {
        new AlertDialog.Builder(context).setTitle(title).setMessage(message)
                .setPositiveButton(yes, yesListener).setNegativeButton(no, noListener).show();
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        Log.e("AdConfig", "ad config request " + kind + " failed: " + error);
    }
}
