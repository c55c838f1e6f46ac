/*
 * Dialog button listener that closes the dialog for every action code except 6, which ends the
 * process instead.
 */
package app.ads2;

import android.content.DialogInterface;

public final class DismissDialogClickListener implements DialogInterface.OnClickListener {
    public final int action;

    public DismissDialogClickListener(int action) {
        this.action = action;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (action) {
            case 0:
                dialogInterface.dismiss();
                return;
            case 1:
                dialogInterface.dismiss();
                return;
            case 2:
                dialogInterface.dismiss();
                return;
            case 3:
                dialogInterface.dismiss();
                return;
            case 4:
                dialogInterface.dismiss();
                return;
            case 5:
                dialogInterface.dismiss();
                return;
            case 6:
                // This terminates the whole process with status 0 and does not dismiss the dialog
                // first.
                System.exit(0);
                return;
            case 7:
                dialogInterface.dismiss();
                return;
            default:
                // Unknown codes fall through to the same dismissal as codes 0–5 and 7.
                dialogInterface.dismiss();
                return;
        }
    }
}
