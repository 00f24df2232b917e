/*
 * A single-method callback that takes one result as an untyped object.
 */
package app.api;

public interface ResultCallback {
    void deliver(Object result);
}
