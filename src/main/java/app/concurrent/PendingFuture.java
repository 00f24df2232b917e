/*
 * A marker interface that declares no methods.
 */
package app.concurrent;

public interface PendingFuture {
}
