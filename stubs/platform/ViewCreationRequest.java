// Stand-in for the engine's platform-view creation request.
package platform;

import java.nio.ByteBuffer;

public final class ViewCreationRequest {
    public final int viewId;
    public final String viewType;
    public final double logicalTop;
    public final double logicalLeft;
    public final double logicalWidth;
    public final double logicalHeight;
    public final int direction;
    public final DisplayMode displayMode;
    public final ByteBuffer params;

    public ViewCreationRequest(int viewId, String viewType, double logicalTop, double logicalLeft,
            double logicalWidth, double logicalHeight, int direction, DisplayMode displayMode,
            ByteBuffer params) {
        this.viewId = viewId;
        this.viewType = viewType;
        this.logicalTop = logicalTop;
        this.logicalLeft = logicalLeft;
        this.logicalWidth = logicalWidth;
        this.logicalHeight = logicalHeight;
        this.direction = direction;
        this.displayMode = displayMode;
        this.params = params;
    }
}
