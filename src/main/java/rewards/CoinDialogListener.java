package rewards;

import android.content.Context;

import alerts.DialogBuilder;
import alerts.DialogCallback;
import settings.UserSettings;

/**
 * OK of the "you acquire coins" dialog: adds the 100 coins, saves the balance and closes that
 * dialog and the no-coins dialog behind it. Kind 0: the balance was already at least 250, 1: not.
 */
public final class CoinDialogListener implements DialogCallback {
    public final DialogBuilder dialog;
    public final DialogBuilder prevDialog;
    public final Context context;
    public final int kind;

    public CoinDialogListener(DialogBuilder dialog, DialogBuilder prevDialog, Context context, int kind) {
        this.dialog = dialog;
        this.prevDialog = prevDialog;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onClick(DialogBuilder clicked) {
        UserSettings.coins += 100;
        context.getSharedPreferences("AlienSettings", Context.MODE_PRIVATE).edit().putInt("id", UserSettings.coins).apply();
        dialog.dismiss();
        if (prevDialog != null) {
            prevDialog.dismiss();
        }
    }
}
