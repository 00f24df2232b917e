/*
 * Records load events in a list instead of dispatching them. Each call appends one array that
 * starts with the event name, followed by the load info and data type, and then the retry count or
 * the error and cancel flag.
 */
package app.media.source;

import java.io.IOException;
import java.util.ArrayList;

/** Keeps the load events of a media source, each as its name and arguments. */
public class EventDispatcher {
    public final ArrayList<Object[]> events = new ArrayList<>();

    public void loadStarted(LoadEventInfo info, int dataType, int trackType, Object format, int selectionReason,
            Object selectionData, long mediaStartTimeMs, long mediaEndTimeMs, int retryCount) {
        // Only info, data type and retry count are kept; track type, format, selection and media
        // times are dropped.
        events.add(new Object[] {"loadStarted", info, dataType, retryCount});
    }

    public void loadCompleted(LoadEventInfo info, int dataType) {
        events.add(new Object[] {"loadCompleted", info, dataType});
    }

    public void loadCanceled(LoadEventInfo info, int dataType) {
        events.add(new Object[] {"loadCanceled", info, dataType});
    }

    public void loadError(LoadEventInfo info, int dataType, IOException error, boolean wasCanceled) {
        events.add(new Object[] {"loadError", info, dataType, error, wasCanceled});
    }
}
