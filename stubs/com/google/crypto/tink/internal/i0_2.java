// Stand-in for a library's generic two-slot holder (Y, Z), used in several roles.
package com.google.crypto.tink.internal;

public class i0_2 {
    public Object Y;
    public Object Z;

    public i0_2() {
    }

    /** The emoji role: the edit text and its attached emoji watcher. */
    public i0_2(android.widget.EditText editText) {
        Y = editText;
        emoji.EmojiWatcher watcher = new emoji.EmojiWatcher(editText);
        editText.addTextChangedListener(watcher);
        Z = watcher;
    }

    public i0_2(Object y) {
        this.Y = y;
    }

    /** As a channel reply: Y is the messenger's reply, Z the channel's message codec. */
    public void i(Object reply) {
        ((app.flutter.common.BinaryMessenger.BinaryReply) Y)
                .reply(((app.flutter.common.MessageCodec) Z).encodeMessage(reply));
    }

    /** A parameters serialization that holds the key template in Z. */
    public static i0_2 k(Object template) {
        i0_2 serialization = new i0_2();
        serialization.Z = template;
        return serialization;
    }
}
