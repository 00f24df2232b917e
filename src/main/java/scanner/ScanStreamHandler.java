package scanner;

import channel.EventSink;
import channel.StreamHandler;

/** The scanner's barcode event stream: holds the sink while a listener is subscribed. */
public final class ScanStreamHandler implements StreamHandler {
    public EventSink sink;

    @Override
    public void onListen(Object arguments, EventSink events) {
        sink = events;
    }

    @Override
    public void onCancel() {
        sink = null;
    }
}
