/*
 * Takes each surface request and returns nothing to the caller.
 */
package app.dispatch;

public interface SurfaceRequestHandler {
    void handleRequest(SurfaceRequest request);
}
