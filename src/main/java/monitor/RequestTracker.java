package monitor;

import java.util.ArrayList;
import java.util.List;

/** The listeners of requests that are still pending. */
public class RequestTracker {
    public final List<Object> pending = new ArrayList<>();
}
