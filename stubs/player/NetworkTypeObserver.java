// Stand-in for the media library's network-type observer: keeps the latest type and tells listeners.
package player;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executor;

public class NetworkTypeObserver {
    public final Executor executor;
    public int networkType;
    /**
     * Listeners are held strongly here; the library's observer keeps weak references to them.
     */
    public final List<ValueConsumer> listeners = new CopyOnWriteArrayList<>();

    public NetworkTypeObserver(Executor executor) {
        this.executor = executor;
    }

    public void updateNetworkType(int type) {
        synchronized (this) {
            if (networkType == type) {
                return;
            }
            networkType = type;
        }
        for (ValueConsumer listener : listeners) {
            listener.accept(type);
        }
    }
}
