// Stand-in for the camera library's transformation-info listener.
package a0;

public interface InfoListener {
    void onInfoUpdate(y info);
}
