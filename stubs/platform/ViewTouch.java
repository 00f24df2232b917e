// Stand-in for the engine's platform-view touch: the fields of one motion event.
package platform;

public final class ViewTouch {
    public final int viewId;
    public final Number downTime;
    public final Number eventTime;
    public final int action;
    public final int pointerCount;
    public final Object rawPointerPropertiesList;
    public final Object rawPointerCoords;
    public final int metaState;
    public final int buttonState;
    public final float xPrecision;
    public final float yPrecision;
    public final int deviceId;
    public final int edgeFlags;
    public final int source;
    public final int flags;
    public final long motionEventId;

    public ViewTouch(int viewId, Number downTime, Number eventTime, int action, int pointerCount,
            Object rawPointerPropertiesList, Object rawPointerCoords, int metaState,
            int buttonState, float xPrecision, float yPrecision, int deviceId, int edgeFlags,
            int source, int flags, long motionEventId) {
        this.viewId = viewId;
        this.downTime = downTime;
        this.eventTime = eventTime;
        this.action = action;
        this.pointerCount = pointerCount;
        this.rawPointerPropertiesList = rawPointerPropertiesList;
        this.rawPointerCoords = rawPointerCoords;
        this.metaState = metaState;
        this.buttonState = buttonState;
        this.xPrecision = xPrecision;
        this.yPrecision = yPrecision;
        this.deviceId = deviceId;
        this.edgeFlags = edgeFlags;
        this.source = source;
        this.flags = flags;
        this.motionEventId = motionEventId;
    }
}
