package app.pipeline;

import java.util.ArrayDeque;

/**
 * Holds capture requests; while deferred they wait, processPending runs them in order and
 * abortRequests drops them.
 */
public class CapturePipeline {
    public boolean deferred;
    public final ArrayDeque<Runnable> pending = new ArrayDeque<>();

    public void abortRequests() {
        pending.clear();
    }

    public void processPending() {
        while (!deferred && !pending.isEmpty()) {
            pending.poll().run();
        }
    }
}
