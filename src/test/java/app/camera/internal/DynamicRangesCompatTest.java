/*
 * Checks DynamicRangesCompat in three roles its constructors give it: choosing dynamic range
 * support from camera characteristics, acting as a single-cue subtitle, and holding a value picked
 * by an int kind. Each test builds its own instance and reads fields or return values directly.
 */
package app.camera.internal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;

import camera.ObjectHolder;
import compat.CameraCharacteristicsCompat;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;
import observable.SettableValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import params.Api33DynamicRanges;
import params.BaseDynamicRanges;

@RunWith(RobolectricTestRunner.class)
public class DynamicRangesCompatTest {
    @Test
    public void fromCameraCharacteristics() {
        CameraCharacteristics chars = ShadowCameraCharacteristics.newCameraCharacteristics();
        CameraCharacteristicsCompat compat = new CameraCharacteristicsCompat(chars);
        // Without REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES the shared BaseDynamicRanges instance
        // comes back; once the key is set, the value wraps those exact profiles in
        // Api33DynamicRanges.
        assertSame(BaseDynamicRanges.compatInstance, DynamicRangesCompat.fromCameraCharacteristics(compat));
        DynamicRangeProfiles profiles = new DynamicRangeProfiles(new long[] {DynamicRangeProfiles.HLG10, 0, 0});
        shadowOf(chars).set(CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES, profiles);
        Object value = DynamicRangesCompat.fromCameraCharacteristics(compat).value;
        assertSame(profiles, ((Api33DynamicRanges) value).profiles);
    }

    @Test
    public void singleCueSubtitle() {
        List cues = Collections.singletonList("cue");
        // One cue list yields a single event at time 0.
        DynamicRangesCompat subtitle = new DynamicRangesCompat(cues);
        assertEquals(1, subtitle.getEventTimeCount());
        assertEquals(0L, subtitle.getEventTime(0));
        // From time -1 the next event is index 0; from time 0 there is none, which is reported as
        // -1.
        assertEquals(0, subtitle.getNextEventTimeIndex(-1));
        assertEquals(-1, subtitle.getNextEventTimeIndex(0));
        // At or after time 0, here 5, the whole list comes back as the same object; before it, at
        // -1, the result is empty, and event index 1 is out of range and throws.
        assertSame(cues, subtitle.getCues(5));
        assertTrue(subtitle.getCues(-1).isEmpty());
        assertThrows(IllegalArgumentException.class, () -> subtitle.getEventTime(1));
    }

    @Test
    public void valueByKind() {
        // The kind picks the value: 1 an AtomicInteger, -3 a CopyOnWriteArrayList, 10 nothing, and
        // 5 an ObjectHolder whose value is a SettableValue.
        assertTrue(new DynamicRangesCompat(1).value instanceof AtomicInteger);
        assertTrue(new DynamicRangesCompat(-3).value instanceof CopyOnWriteArrayList);
        assertNull(new DynamicRangesCompat(10).value);
        DynamicRangesCompat holder = new DynamicRangesCompat(5);
        SettableValue listener = (SettableValue) ((ObjectHolder) holder.value).value;
        listener.set("listener");
        // clearListener sets the held SettableValue back to null.
        holder.clearListener();
        assertNull(listener.value);
        assertThrows(ClassCastException.class, holder::o);
    }
}
