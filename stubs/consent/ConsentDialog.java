// Stand-in for UMP ConsentForm: a plain dialog whose choice stores status 3 (obtained).
package consent;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;

import formlisteners.ResultListener;

/** Asks for consent; either answer records status 3; a dismissal without an answer leaves the status as it was. */
public final class ConsentDialog {
    public final ConsentState state;

    public ConsentDialog(ConsentState state) {
        this.state = state;
    }

    public void show(Activity activity, ResultListener dismissed) {
        DialogInterface.OnClickListener choice = (dialog, which) ->
                state.storage.preferences.edit().putInt(ConsentState.KEY_STATUS, 3).commit();
        AlertDialog dialog = new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("This app uses your data to personalise ads.")
                .setPositiveButton("Consent", choice)
                .setNegativeButton("Do not consent", choice)
                .create();
        dialog.setOnDismissListener(d -> dismissed.onResult(null));
        dialog.show();
    }
}
