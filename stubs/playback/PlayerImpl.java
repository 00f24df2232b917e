// Stand-in for the media library's player: its callbacks, last video event, current video format,
// listener events and analytics collector.
package playback;

import analytics.EventCollector;
import java.util.concurrent.CopyOnWriteArraySet;

public class PlayerImpl {
    public final CopyOnWriteArraySet<Object> callbacks = new CopyOnWriteArraySet<>();
    public media.EventPayload lastEvent;
    public media.FormatInfo format;
    public final EventCollector events = new EventCollector(null);
    public final EventCollector collector;

    public PlayerImpl(EventCollector collector) {
        this.collector = collector;
    }
}
