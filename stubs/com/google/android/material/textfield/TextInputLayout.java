// Stand-in for Material TextInputLayout (floating label, counter and placeholder).
package com.google.android.material.textfield;

import android.content.Context;
import android.text.Editable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class TextInputLayout extends LinearLayout {
    public boolean restoringSavedState;
    public boolean counterEnabled;
    public boolean placeholderEnabled;
    public int counterMaxLength = -1;
    public boolean hintExpanded = true;
    public boolean counterOverflowed;
    public EditText editText;
    public final TextView hintView;
    public final TextView counterView;
    public final TextView placeholderView;

    public TextInputLayout(Context context) {
        this(context, null);
    }

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        counterView = new TextView(context);
        placeholderView = new TextView(context);
        counterView.setVisibility(GONE);
        placeholderView.setVisibility(GONE);
        super.addView(hintView, -1, generateDefaultLayoutParams());
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        super.addView(child, index, params);
        if (child instanceof EditText && editText == null) {
            editText = (EditText) child;
            super.addView(placeholderView, -1, generateDefaultLayoutParams());
            super.addView(counterView, -1, generateDefaultLayoutParams());
        }
    }

    public void setPlaceholderText(CharSequence text) {
        placeholderView.setText(text);
    }

    /** The label floats while there is text or focus, else it sits expanded. */
    public void updateLabelState(boolean animate, boolean force) {
        boolean hasText = editText != null && editText.getText().length() > 0;
        boolean focused = editText != null && editText.hasFocus();
        boolean expand = !hasText && !focused;
        if (expand != hintExpanded || force) {
            hintExpanded = expand;
            // Switches the label size at once and ignores animate, while the library animates the
            // label between its sizes when animate is true.
            hintView.setTextSize(expand ? 16 : 12);
        }
    }

    /** "length/max" (or the length), flagging overflow past the maximum. */
    public void updateCounter(Editable text) {
        int length = text == null ? 0 : text.length();
        counterOverflowed = counterMaxLength > 0 && length > counterMaxLength;
        // Shows the counter even when counterEnabled is false; in the library the counter only
        // appears while the counter is enabled.
        counterView.setVisibility(VISIBLE);
        counterView.setText(counterMaxLength > 0 ? length + "/" + counterMaxLength : String.valueOf(length));
    }

    /** The placeholder shows while the field is empty and its label floats. */
    public void updatePlaceholderText(Editable text) {
        boolean empty = text == null || text.length() == 0;
        placeholderView.setVisibility(empty && !hintExpanded && placeholderView.getText().length() > 0 ? VISIBLE : GONE);
    }
}
