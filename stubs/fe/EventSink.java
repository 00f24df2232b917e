// Stand-in for a plugin library's event sink: b = success, a = error.
package fe;

public interface EventSink {
    void b(Object event);

    void a(String code, String message, Object details);
}
