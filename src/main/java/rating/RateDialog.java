package rating;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import app.ads2.ActionDialogClickListener;

/** Asks the user to rate the app; "Rate" opens the store page, "Later" closes the dialog. */
public class RateDialog extends AlertDialog {
    public RateDialog(Context context) {
        super(context);
        setTitle("Rate this app");
        setMessage("Enjoying the music? Please rate us.");
        setButton(DialogInterface.BUTTON_POSITIVE, "Rate", new ActionDialogClickListener(2, this));
        setButton(DialogInterface.BUTTON_NEGATIVE, "Later", (dialog, which) -> dialog.dismiss());
    }
}
