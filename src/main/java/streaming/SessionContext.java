package streaming;

import java.util.HashMap;
import java.util.Map;

/** Holds the registry of session states. */
public class SessionContext {
    public final Registry registry = new Registry();

    public static final class Registry {
        public final Map<Object, SessionState> entries = new HashMap<>();
    }
}
