package results;

import java.io.IOException;

/**
 * A load in progress: its loader, and the error the load stored.
 */
public class LoadingTask {
    public ErrorSource loader;
    public IOException error;

    public interface ErrorSource {
        void maybeThrowError() throws IOException;
    }
}
