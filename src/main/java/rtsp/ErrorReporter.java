package rtsp;

/**
 * Reports a load's pending error.
 */
public interface ErrorReporter {
    void maybeThrowError();
}
