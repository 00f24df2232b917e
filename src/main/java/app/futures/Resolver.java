package app.futures;

/**
 * Takes the completer of a new future and returns a label for it. The callers spell the one method
 * attach and setFutureValue: an implementation writes one, and the other forwards to it.
 */
public interface Resolver {
    default Object attach(Completer completer) {
        return setFutureValue(completer);
    }

    default Object setFutureValue(Completer completer) {
        return attach(completer);
    }
}
