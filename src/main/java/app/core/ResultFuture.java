/*
 * A minimal future: isDone polls for completion, and get returns the value or throws.
 */
package app.core;

import java.util.concurrent.ExecutionException;

public interface ResultFuture {
    boolean isDone();

    Object get() throws InterruptedException, ExecutionException;
}
