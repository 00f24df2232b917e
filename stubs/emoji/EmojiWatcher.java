// Stand-in for the emoji library's text watcher: while enabled, edited text is processed for emoji
// once the emoji font has loaded.
package emoji;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import emojisupport.EmojiRegistry;

public final class EmojiWatcher implements TextWatcher {
    public final EditText editText;
    public boolean enabled = true;
    public InitCallback initCallback;

    public EmojiWatcher(EditText editText) {
        this.editText = editText;
    }

    public static void applyLoadState(EditText editText, int loadState) {
        if (loadState == EmojiRegistry.LOAD_STATE_SUCCEEDED && editText.isAttachedToWindow()) {
            EmojiRegistry.getInstance().process(editText.getEditableText());
        }
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    /**
     * Processes all the text, with no callback while loading, unlike the emoji library, which
     * processes only the changed range.
     */
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (enabled && EmojiRegistry.getInstance().getLoadState() == EmojiRegistry.LOAD_STATE_SUCCEEDED) {
            EmojiRegistry.getInstance().process(editText.getEditableText());
        }
    }

    public void afterTextChanged(Editable s) {
    }
}
