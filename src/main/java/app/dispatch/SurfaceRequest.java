/*
 * An empty request type that is handed to a SurfaceRequestHandler.
 */
package app.dispatch;

public class SurfaceRequest {
}
