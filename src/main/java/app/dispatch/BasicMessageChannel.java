package app.dispatch;

import android.content.Context;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.MessageCodec;
import app.flutter.common.StandardMethodCodec;

import binding.ChannelBinding;

import channel.StreamHandler;

import securestorage.CipherOptions;

/**
 * A multi-role name: a secure-storage cipher made with (Context, CipherOptions), which keeps
 * them in first and second. As the engine's basic message channel it keeps the messenger, the
 * channel name and the codec in first, second and third. DispatchAdapter also names its event
 * channel so: made with (BinaryMessenger, String), setStreamHandler listens on that channel.
 */
public class BasicMessageChannel implements com.it_nomads.fluttersecurestorage.ciphers.a_2 {
    public Object first;
    public Object second;
    public Object third;

    public BasicMessageChannel(Context context, CipherOptions options) {
        this.first = context;
        this.second = options;
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name, MessageCodec codec, Object taskQueue) {
        this.first = messenger;
        this.second = name;
        this.third = codec;
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name) {
        this(messenger, name, null, null);
    }

    public void setStreamHandler(StreamHandler handler) {
        new ChannelBinding((BinaryMessenger) first, (String) second, StandardMethodCodec.INSTANCE, 0).setHandler(handler);
    }
}
