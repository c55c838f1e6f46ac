// Stand-in for AndroidX AppCompat AlertDialog.Builder (R8 merged it with other classes under this name; u = params).
package com.google.android.gms.internal.ads;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

import ui.AlertParams;

public class um0 {
    /** The builder's ui.AlertParams. Kept an Object: other roles of this merged class keep a message String here. */
    public Object u;

    public um0(Context context) {
        this.u = new AlertParams(context);
    }

    /** Sets the title. */
    public um0 u(CharSequence title) {
        ((AlertParams) u).title = title;
        return this;
    }

    /** Sets the message. */
    public um0 q(CharSequence message) {
        ((AlertParams) u).message = message;
        return this;
    }

    /** Sets the positive button. */
    public um0 t(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) u;
        p.positiveText = text;
        p.positiveListener = listener;
        return this;
    }

    /** Sets the negative button. */
    public um0 r(CharSequence text, DialogInterface.OnClickListener listener) {
        AlertParams p = (AlertParams) u;
        p.negativeText = text;
        p.negativeListener = listener;
        return this;
    }

    /** Creates the dialog (not shown yet). */
    public AlertDialog j() {
        AlertParams p = (AlertParams) u;
        AlertDialog.Builder builder = new AlertDialog.Builder(p.context)
                .setTitle(p.title)
                .setMessage(p.message)
                .setCancelable(p.cancelable);
        if (p.iconId != 0) {
            builder.setIcon(p.iconId);
        }
        if (p.positiveText != null) {
            builder.setPositiveButton(p.positiveText, p.positiveListener);
        }
        if (p.negativeText != null) {
            builder.setNegativeButton(p.negativeText, p.negativeListener);
        }
        return builder.create();
    }
}
