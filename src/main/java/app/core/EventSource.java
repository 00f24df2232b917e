/*
 * Anything that can turn itself into an EventRecord implements toRecord.
 */
package app.core;

import app.proto.EventRecord;

public interface EventSource {
    EventRecord toRecord();
}
