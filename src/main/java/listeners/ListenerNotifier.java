package listeners;

/**
 * Delivers what it holds to one listener.
 */
public interface ListenerNotifier {
    void notifyListener(Object listener);
}
