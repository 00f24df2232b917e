/*
 * Turns one input into a PendingFuture for a result that arrives asynchronously.
 */
package app.camerafutures;

import app.concurrent.PendingFuture;

public interface AsyncTransform {
    PendingFuture apply(Object input);
}
