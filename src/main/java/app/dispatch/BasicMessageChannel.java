package app.dispatch;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.MessageCodec;

/**
 * A channel of plain messages on a messenger, encoded with its codec.
 */
public class BasicMessageChannel {
    public final BinaryMessenger messenger;
    public final String name;
    public final MessageCodec codec;

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.messenger = messenger;
        this.name = name;
        this.codec = codec;
    }
}
