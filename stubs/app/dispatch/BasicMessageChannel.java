// Stand-in for the engine's event channel under the name the scanner plugin uses (see binding.ChannelBinding).
package app.dispatch;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.StandardMethodCodec;
import channel.StreamHandler;

public class BasicMessageChannel extends binding.ChannelBinding {
    public BasicMessageChannel(BinaryMessenger messenger, String name) {
        super(messenger, name, StandardMethodCodec.INSTANCE, 0);
    }

    public void setStreamHandler(StreamHandler handler) {
        setHandler(handler);
    }
}
