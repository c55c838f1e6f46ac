// Stand-in for AndroidX emoji2 EmojiEditTextHelper.
package edittext;

import android.widget.EditText;

import keyboard.KeyboardMediator;

public final class EditTextHelper {
    public final KeyboardMediator mediator;

    /**
     * No null check here, unlike emoji2, which throws.
     */
    public EditTextHelper(EditText editText) {
        mediator = new KeyboardMediator(editText);
    }
}
