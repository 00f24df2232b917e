/*
 * Exercises the barcode module logger: how it rate-limits logged events, the module version and
 * package name it records, the instance id it reports, and its nearest-rank percentile helper.
 * Each logger is built with a sink that appends the record, event and id to a shared list instead
 * of sending anything.
 */
package app.core;

import static org.junit.Assert.*;

import app.common.BackgroundExecutor;
import app.common.ScannerOptions;
import app.proto.EventRecord;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.FutureTask;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class BarcodeModuleLoggerTest {
    /**
     * Synchronized because the sink may be called from the background executor while the test
     * thread reads the list.
     */
    final List<Object[]> logged = Collections.synchronizedList(new ArrayList<>());

    BarcodeModuleLogger logger(String module) {
        return new BarcodeModuleLogger(RuntimeEnvironment.getApplication(), new ScannerOptions(),
                (record, event, id) -> logged.add(new Object[] {record, event, id}), module);
    }

    @Test
    public void logsOncePerEventPer30s() throws Exception {
        BarcodeModuleLogger logger = logger("optional-module-barcode");
        EventRecord record = new EventRecord(null, 0);
        // The source hands back the same record on every call, so the logged entry can be matched
        // against it.
        EventSource source = () -> record;
        logger.logEvent(source, LogEvent.ON_DEVICE_BARCODE_CLOSE);
        logger.logEvent(source, LogEvent.ON_DEVICE_BARCODE_CLOSE);
        ShadowSystemClock.advanceBy(Duration.ofMillis(30000));
        logger.logEvent(source, LogEvent.ON_DEVICE_BARCODE_CLOSE);
        ShadowSystemClock.advanceBy(Duration.ofMillis(1));
        logger.logEvent(source, LogEvent.ON_DEVICE_BARCODE_CLOSE);
        // Waits for a no-op task submitted to the shared background executor, giving logging work
        // queued there before it a chance to finish before the count is read.
        FutureTask<Object> drained = new FutureTask<>(() -> null);
        BackgroundExecutor.INSTANCE.execute(drained);
        drained.get();
        // Two of the four calls are logged: the repeat at the same instant is dropped, and of the
        // calls at 30000 ms and 30001 ms only one gets through.
        assertEquals(2, logged.size());
        // The second logged entry carries the same record and event, with UNKNOWN as its id.
        assertArrayEquals(new Object[] {record, LogEvent.ON_DEVICE_BARCODE_CLOSE, "UNKNOWN"}, logged.get(1));
        // A module named optional-module-barcode gives version 0, while test-module in the next
        // test gives -1.
        assertEquals(0, logger.moduleVersion);
        assertEquals(RuntimeEnvironment.getApplication().getPackageName(), logger.packageName);
    }

    @Test
    public void instanceIdFromTaskOrResolver() throws Exception {
        BarcodeModuleLogger logger = logger("test-module");
        assertEquals(-1, logger.moduleVersion);
        // The id is available before the app-version task completes; the polling loop then shows
        // it is unchanged once that task has succeeded.
        assertEquals("1.2.3", logger.getInstanceId());
        while (!logger.appVersionTask.isSuccessful()) {
            Thread.sleep(5);
        }
        assertEquals("1.2.3", logger.getInstanceId());
    }

    @Test
    public void percentileIsNearestRank() {
        ArrayList<Long> values = new ArrayList<>();
        for (long v = 1; v <= 100; v++) {
            values.add(v);
        }
        // Nearest rank over 1..100: the 7th percentile is the 7th value, and the 0th still returns
        // the first value. For the ten values 1..10, 90% of 10 is 9, so the ninth value, 9, comes
        // back. An empty list has nothing to pick and throws.
        assertEquals(7, BarcodeModuleLogger.percentile(values, 7));
        assertEquals(1, BarcodeModuleLogger.percentile(values, 0));
        assertEquals(9, BarcodeModuleLogger.percentile(new ArrayList<>(values.subList(0, 10)), 90));
        assertThrows(IndexOutOfBoundsException.class, () -> BarcodeModuleLogger.percentile(new ArrayList<>(), 50));
    }
}
