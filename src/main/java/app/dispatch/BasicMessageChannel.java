package app.dispatch;

import android.content.Context;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.StandardMethodCodec;

import binding.ChannelBinding;

import channel.StreamHandler;

import securestorage.CipherOptions;

/**
 * A multi-role name: a secure-storage cipher made with (Context, CipherOptions), which keeps
 * them in first and second. DispatchAdapter also names its event channel so: made with
 * (BinaryMessenger, String), first holds the engine's event channel of that name.
 */
public class BasicMessageChannel implements com.it_nomads.fluttersecurestorage.ciphers.a_2 {
    public Object first;
    public Object second;

    public BasicMessageChannel(Context context, CipherOptions options) {
        this.first = context;
        this.second = options;
    }

    public BasicMessageChannel(BinaryMessenger messenger, String name) {
        this.first = new ChannelBinding(messenger, name, StandardMethodCodec.INSTANCE, 0);
        this.second = name;
    }

    public void setStreamHandler(StreamHandler handler) {
        ((ChannelBinding) first).setHandler(handler);
    }
}
