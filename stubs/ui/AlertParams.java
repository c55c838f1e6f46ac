// Stand-in for AndroidX AppCompat AlertController.AlertParams (what an alert-dialog builder collects).
package ui;

import android.content.Context;
import android.content.DialogInterface;

/**
 * Keeps only these fields; AppCompat's AlertParams also holds items, custom views and more.
 */
public final class AlertParams {
    public final Context context;
    public boolean cancelable = true;
    public int iconId;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public DialogInterface.OnClickListener positiveListener;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener negativeListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
