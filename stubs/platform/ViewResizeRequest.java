// Stand-in for the engine's platform-view resize request.
package platform;

public final class ViewResizeRequest {
    public final int viewId;
    public final double newLogicalWidth;
    public final double newLogicalHeight;

    public ViewResizeRequest(int viewId, double newLogicalWidth, double newLogicalHeight) {
        this.viewId = viewId;
        this.newLogicalWidth = newLogicalWidth;
        this.newLogicalHeight = newLogicalHeight;
    }
}
