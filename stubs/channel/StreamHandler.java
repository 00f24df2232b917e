// Stand-in for the engine's stream handler: told when a listener subscribes to or leaves an event channel.
package channel;

public interface StreamHandler {
    void onListen(Object arguments, EventSink events);

    void onCancel();
}
