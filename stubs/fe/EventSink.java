// Stand-in for a plugin library's event sink.
package fe;

public interface EventSink {
    void success(Object event);

    void error(String code, String message, Object details);
}
