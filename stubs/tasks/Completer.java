// Stand-in for a library's completer: a value or a failure.
package tasks;

public interface Completer {
    void complete(Object value);

    void fail(Exception error);
}
