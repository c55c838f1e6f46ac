package app.ads3;

import alerts.DialogBuilder;
import alerts.DialogCallback;

/** "Back" of the no-coins dialog (kind 1: API 33+ path, 2: older path): closes the dialog. */
public final class CancelListener implements DialogCallback {
    public final DialogBuilder dialog;
    public final int kind;

    public CancelListener(DialogBuilder dialog, int kind) {
        this.dialog = dialog;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogBuilder clicked) {
        dialog.dismiss();
    }
}
