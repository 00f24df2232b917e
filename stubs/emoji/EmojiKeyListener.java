// Stand-in for the emoji library's key listener: wraps a key listener, passing keys on.
package emoji;

import android.text.Editable;
import android.text.method.KeyListener;
import android.view.KeyEvent;
import android.view.View;

public final class EmojiKeyListener implements KeyListener {
    public final KeyListener base;

    public EmojiKeyListener(KeyListener base) {
        this.base = base;
    }

    public int getInputType() {
        return base.getInputType();
    }

    /**
     * Every key goes straight on to base, unlike the emoji library, which first lets delete keys
     * remove whole emoji.
     */
    public boolean onKeyDown(View view, Editable text, int keyCode, KeyEvent event) {
        return base.onKeyDown(view, text, keyCode, event);
    }

    public boolean onKeyUp(View view, Editable text, int keyCode, KeyEvent event) {
        return base.onKeyUp(view, text, keyCode, event);
    }

    public boolean onKeyOther(View view, Editable text, KeyEvent event) {
        return base.onKeyOther(view, text, event);
    }

    public void clearMetaKeyState(View view, Editable content, int states) {
        base.clearMetaKeyState(view, content, states);
    }
}
