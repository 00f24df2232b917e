// Stand-in for the engine's event sink: the stream side of an event channel.
package channel;

public interface EventSink {
    void success(Object event);

    void error(String errorCode, String errorMessage, Object errorDetails);
}
