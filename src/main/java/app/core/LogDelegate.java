/*
 * Receives an EventRecord together with its LogEvent and an instance id string.
 */
package app.core;

import app.proto.EventRecord;

public interface LogDelegate {
    void log(EventRecord record, LogEvent event, String instanceId);
}
