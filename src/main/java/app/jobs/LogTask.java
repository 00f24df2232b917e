/*
 * A Runnable that holds one record, event and instance id and hands them to the logger's delegate
 * when it runs.
 */
package app.jobs;

import app.core.BarcodeModuleLogger;
import app.core.LogEvent;
import app.proto.EventRecord;

// Hands one event to the logger's delegate, on whichever executor runs it.
public final class LogTask implements Runnable {
    public final BarcodeModuleLogger logger;
    public final EventRecord record;
    public final LogEvent event;
    public final String instanceId;
    public final int kind;

    public LogTask(BarcodeModuleLogger logger, EventRecord record, LogEvent event, String instanceId, int kind) {
        this.logger = logger;
        this.record = record;
        this.event = event;
        this.instanceId = instanceId;
        this.kind = kind;
    }

    @Override
    public void run() {
        // logger.delegate is read when the task runs, not when it is built, so the task uses
        // whichever delegate the logger holds at that moment.
        logger.delegate.log(record, event, instanceId);
    }
}
