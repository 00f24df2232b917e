package streaming;

import java.util.HashMap;
import java.util.Map;

/** Publishes the session registry when an update is pending. */
public class SessionController {
    public final SessionContext context = new SessionContext();
    public boolean pendingUpdate;
    /** The registry entries as last published. */
    public Map<Object, SessionState> published = new HashMap<>();

    public void refresh() {
        if (pendingUpdate) {
            pendingUpdate = false;
            published = new HashMap<>(context.registry.entries);
        }
    }
}
