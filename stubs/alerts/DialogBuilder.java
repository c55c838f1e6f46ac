// Stand-in for the SweetAlertDialog library dialog (types 0 normal, 1 error, 2 success, 3 warning, 5 progress).
package alerts;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Shows an icon for its type, a title, a message and up to two buttons. A button calls its
 * listener; a button without a listener dismisses the dialog.
 */
public class DialogBuilder extends Dialog {
    public DialogCallback positiveListener;
    public DialogCallback negativeListener;
    public int buttonColor;
    public final Button positiveButton;
    private final Button negativeButton;
    private final TextView icon;
    private final ProgressBar progress;
    private final TextView titleView;
    private final TextView messageView;

    public DialogBuilder(Context context, int type) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER_HORIZONTAL);
        root.setPadding(pad, pad, pad, pad);
        icon = new TextView(context);
        icon.setTextSize(32);
        icon.setTextColor(Color.WHITE);
        icon.setGravity(Gravity.CENTER);
        icon.setLayoutParams(new LinearLayout.LayoutParams(pad * 4, pad * 4));
        progress = new ProgressBar(context);
        titleView = new TextView(context);
        titleView.setTextSize(20);
        titleView.setTypeface(Typeface.DEFAULT_BOLD);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setGravity(Gravity.CENTER);
        LinearLayout buttons = new LinearLayout(context);
        buttons.setGravity(Gravity.CENTER);
        negativeButton = new Button(context);
        negativeButton.setVisibility(View.GONE);
        negativeButton.setOnClickListener(v -> click(negativeListener));
        positiveButton = new Button(context);
        positiveButton.setText("OK");
        positiveButton.setOnClickListener(v -> click(positiveListener));
        buttons.addView(negativeButton);
        buttons.addView(positiveButton);
        for (View v : new View[]{icon, progress, titleView, messageView, buttons}) {
            root.addView(v);
        }
        titleView.setVisibility(View.GONE);
        messageView.setVisibility(View.GONE);
        setContentView(root);
        setStyle(type, true);
    }

    /**
     * With no listener the dialog closes at once, without the dismiss animation that
     * SweetAlertDialog plays.
     */
    private void click(DialogCallback listener) {
        if (listener != null) {
            listener.onClick(this);
        } else {
            dismiss();
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        titleView.setText(title);
        titleView.setVisibility(title == null ? View.GONE : View.VISIBLE);
    }

    public void setMessage(String message) {
        messageView.setText(message);
        messageView.setVisibility(message == null ? View.GONE : View.VISIBLE);
    }

    public void setPositiveButton(String text) {
        positiveButton.setText(text);
    }

    public void setNegativeButton(String text) {
        negativeButton.setText(text);
        negativeButton.setVisibility(text == null ? View.GONE : View.VISIBLE);
    }

    public void applyButtonColor(Button button, int color) {
        if (button != null) {
            button.setBackgroundColor(color);
        }
    }

    /** Colours the negative button's background. */
    public void setIcon(int color) {
        negativeButton.setBackgroundColor(color);
    }

    /** Switches the dialog to another type; a progress dialog has no confirm button. */
    public void setStyle(int type, boolean fromCreate) {
        // Only types 1 to 3 get an icon here, and it is a plain glyph on a coloured square, not
        // the library's animated drawing. Type 4, the library's custom-image type, shows no icon.
        // The fromCreate argument is ignored.
        String symbol = type == 1 ? "\u2715" : type == 2 ? "\u2713" : type == 3 ? "!" : null;
        icon.setText(symbol);
        icon.setBackgroundColor(type == 1 ? 0xFFF27474 : type == 2 ? 0xFFA5DC86 : 0xFFF8BB86);
        icon.setVisibility(symbol == null ? View.GONE : View.VISIBLE);
        progress.setVisibility(type == 5 ? View.VISIBLE : View.GONE);
        positiveButton.setVisibility(type == 5 ? View.GONE : View.VISIBLE);
    }
}
