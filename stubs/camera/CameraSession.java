// Stand-in for the camera library's camera implementation: its use-case attach state and the
// metering-repeating session; updateSession keeps the ids of the attached, active use cases.
package camera;

import android.util.Log;
import androidx.camera.core.impl.UseCaseAttachInfo;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CameraSession {
    public static final class AttachState {
        public final LinkedHashMap<String, UseCaseAttachInfo> entries = new LinkedHashMap<>();

        public boolean isAttached(String id) {
            UseCaseAttachInfo info = entries.get(id);
            return info != null && info.attached;
        }
    }

    public Dispatcher meteringRepeating;
    public final AttachState attachState = new AttachState();
    public final List<String> sessionUseCases = new ArrayList<>();

    public static String idOf(Dispatcher meteringRepeating) {
        return "MeteringRepeating" + meteringRepeating.hashCode();
    }

    public void log(String message, Throwable error) {
        Log.d("Camera2CameraImpl", message, error);
    }

    public void updateSession() {
        sessionUseCases.clear();
        for (Map.Entry<String, UseCaseAttachInfo> entry : attachState.entries.entrySet()) {
            if (entry.getValue().attached && entry.getValue().active) {
                sessionUseCases.add(entry.getKey());
            }
        }
    }
}
