// Stand-in for AndroidX emoji2 EmojiEditTextHelper.HelperInternal19 (key listener and input connection).
package keyboard;

import android.text.Editable;
import android.text.Selection;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

/** While enabled, a backspace deletes a whole surrogate pair (an emoji) instead of half of it. */
public final class KeyboardMediator {
    public final EditText editText;
    public boolean enabled = true;

    public KeyboardMediator(EditText editText) {
        this.editText = editText;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public KeyListener filter(KeyListener listener) {
        return listener instanceof EmojiKeyListener || listener == null ? listener : new EmojiKeyListener(listener);
    }

    public InputConnection wrap(InputConnection connection, EditorInfo editorInfo) {
        return connection instanceof EmojiInputConnection ? connection : new EmojiInputConnection(connection);
    }

    /** Deletes the surrogate pair before the cursor; false when there is none. */
    boolean deletePairBeforeCursor(Editable text) {
        int start = Selection.getSelectionStart(text);
        if (!enabled || start < 2 || start != Selection.getSelectionEnd(text)
                || !Character.isSurrogatePair(text.charAt(start - 2), text.charAt(start - 1))) {
            return false;
        }
        text.delete(start - 2, start);
        return true;
    }

    final class EmojiKeyListener implements KeyListener {
        final KeyListener delegate;

        EmojiKeyListener(KeyListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public int getInputType() {
            return delegate.getInputType();
        }

        @Override
        public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
            // Forward delete is passed straight on here, whereas emoji2 also handles it.
            if (keyCode == KeyEvent.KEYCODE_DEL && deletePairBeforeCursor(text)) {
                return true;
            }
            return delegate.onKeyDown(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
            return delegate.onKeyUp(view, text, keyCode, event);
        }

        @Override
        public boolean onKeyOther(View view, Editable text, KeyEvent event) {
            return delegate.onKeyOther(view, text, event);
        }

        @Override
        public void clearMetaKeyState(View view, Editable content, int states) {
            delegate.clearMetaKeyState(view, content, states);
        }
    }

    final class EmojiInputConnection extends InputConnectionWrapper {
        EmojiInputConnection(InputConnection target) {
            super(target, false);
        }

        @Override
        public boolean deleteSurroundingText(int beforeLength, int afterLength) {
            // Only single-character backward deletes are handled here; emoji2 handles any before
            // and after lengths.
            if (beforeLength == 1 && afterLength == 0 && deletePairBeforeCursor(editText.getText())) {
                return true;
            }
            return super.deleteSurroundingText(beforeLength, afterLength);
        }
    }
}
