// Stand-in for the media library's player: its callbacks, last video event, current video format,
// listener events and analytics collector.
package playback;

import analytics.EventCollector;
import java.util.HashMap;
import java.util.concurrent.CopyOnWriteArraySet;

public class PlayerImpl {
    public final CopyOnWriteArraySet<Object> callbacks = new CopyOnWriteArraySet<>();
    public media.EventPayload lastEvent;
    public media.FormatInfo format;
    public final Events events = new Events();
    public final EventCollector collector;

    /** The player's listener events: the last one sent under each id. */
    public static final class Events {
        public final HashMap<Integer, Object> sent = new HashMap<>();

        public void send(int id, Object event) {
            sent.put(id, event);
        }
    }

    public PlayerImpl(EventCollector collector) {
        this.collector = collector;
    }
}
