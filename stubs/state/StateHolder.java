// Stand-in for the media library's state holder: the current state, its handler and its listeners.
package state;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import player.ValueConsumer;

public class StateHolder {
    public Object state;
    public Object handler;
    public final List<ValueConsumer> listeners = new CopyOnWriteArrayList<>();
}
