/*
 * Checks that MapCallbackTask replies through the recorder with an empty map for kinds 0, 1 and 9.
 */
package pelvanor;

import static org.junit.Assert.*;

import java.util.HashMap;
import org.junit.Test;
import testing.Recorder;

public class MapCallbackTaskTest {
    @Test
    public void everyKindRepliesWithAnEmptyMap() {
        for (int kind : new int[] {0, 1, 9}) {
            Recorder recorder = new Recorder();
            new MapCallbackTask(recorder, kind).run();
            assertEquals(new HashMap<>(), recorder.value);
        }
    }
}
