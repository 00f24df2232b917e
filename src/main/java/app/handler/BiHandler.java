/*
 * Takes two values together and returns no result.
 */
package app.handler;

public interface BiHandler {
    void handle(Object left, Object right);
}
