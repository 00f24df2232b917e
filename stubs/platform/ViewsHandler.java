// Stand-in for the engine's platform-views handler, which the engine's views controller implements.
package platform;

public interface ViewsHandler {
    void createForPlatformViewLayer(ViewCreationRequest request);

    long createForTextureLayer(ViewCreationRequest request);

    void dispose(int viewId);

    void resize(ViewResizeRequest request, callbacks.ResultCallback onComplete);

    void offset(int viewId, double top, double left);

    void onTouch(ViewTouch touch);

    void setDirection(int viewId, int direction);

    void clearFocus(int viewId);

    void synchronizeToNativeViewHierarchy(boolean yes);
}
