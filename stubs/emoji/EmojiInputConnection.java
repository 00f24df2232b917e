// Stand-in for the emoji library's input connection: wraps the editor's connection.
package emoji;

import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.widget.EditText;

public final class EmojiInputConnection extends InputConnectionWrapper {
    public final EditText editText;

    public EmojiInputConnection(EditText editText, InputConnection base, EditorInfo outAttrs) {
        super(base, false);
        this.editText = editText;
    }
}
