// Stand-in for the camera library's surface output: getSurface gives its surface, with a close listener.
package j0;

import java.util.concurrent.Executor;

public interface SurfaceOutput {
    android.view.Surface getSurface(Executor executor, l1.Consumer listener);
}
