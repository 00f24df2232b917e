/*
 * Holds a single untyped value whose type depends on the constructor, and acts on it through a
 * subtitle interface and an l1_2 interface. Built from camera characteristics, it wraps the API 33
 * dynamic-range profiles and falls back to a shared base instance on older devices or when the
 * camera reports none. Read as a subtitle, the value is a cue list with one event at time 0.
 */
package app.camera.internal;

import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.params.DynamicRangeProfiles;
import android.os.Build;

import androidx.camera.camera2.internal.compat.quirk.ExtraCroppingQuirk;
import androidx.camera.camera2.internal.compat.quirk.SmallDisplaySizeQuirk;
import androidx.camera.core.impl.k0_2;
import androidx.camera.core.impl.l1_2;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicInteger;

import checks.Assertions;

import camera.ObjectHolder;

import compat.CameraCharacteristicsCompat;

import app.common.Preconditions;

import media.Subtitle;

import observable.SettableValue;

import params.Api33DynamicRanges;
import params.BaseDynamicRanges;

import quirks.DeviceQuirkList;

/**
 * Wraps a single value whose meaning depends on how the instance was created.
 */
public class DynamicRangesCompat implements Subtitle, l1_2 {

    /**
     * Callers must know which constructor filled this, because o, getCues and clearListener each
     * cast it to a different type.
     */
    public Object value;

    public DynamicRangesCompat(Object value) {
        this.value = value;
    }

    /**
     * Builds an instance from the dynamic range profiles of the camera, falling
     * back to the shared base instance when none are available.
     */
    public static DynamicRangesCompat fromCameraCharacteristics(CameraCharacteristicsCompat characteristics) {
        int sdkInt = Build.VERSION.SDK_INT;
        DynamicRangesCompat result = null;
        // The profiles key exists only from API 33, so it is never queried on older releases and
        // result stays null there.
        if (sdkInt >= Build.VERSION_CODES.TIRAMISU) {
            DynamicRangeProfiles profiles = (DynamicRangeProfiles) characteristics.get(
                    CameraCharacteristics.REQUEST_AVAILABLE_DYNAMIC_RANGE_PROFILES);
            if (profiles != null) {
                Preconditions.checkState(
                        "DynamicRangeProfiles can only be converted to DynamicRangesCompat on API 33 or higher.",
                        sdkInt >= Build.VERSION_CODES.TIRAMISU);
                result = new DynamicRangesCompat(new Api33DynamicRanges(profiles));
            }
        }
        if (result == null) {
            return BaseDynamicRanges.compatInstance;
        }
        return result;
    }

    @Override
    public int getNextEventTimeIndex(long timeUs) {
        // The only event is at time 0, so a negative time points to index 0, and any time at or
        // after 0 gives -1 because no later event exists.
        if (timeUs < 0L) {
            return 0;
        }
        return -1;
    }

    @Override
    public long getEventTime(int index) {
        // Only index 0 is valid because getEventTimeCount is 1.
        Assertions.checkArgument(index == 0);
        return 0L;
    }

    @Override
    public k0_2 o() {
        // Throws ClassCastException unless the value was created as a k0_2.
        return (k0_2) value;
    }

    @Override
    public List getCues(long timeUs) {
        // The whole list is shown from time 0 onward, and nothing before that.
        if (timeUs >= 0L) {
            return (List) value;
        }
        return Collections.EMPTY_LIST;
    }

    @Override
    public int getEventTimeCount() {
        return 1;
    }

    /** Clears the listener. */
    public void clearListener() {
        ((SettableValue) ((ObjectHolder) value).value).set(null);
    }

    /** Creates the value that belongs to the given kind. */
    public DynamicRangesCompat(int kind) {
        // Kind 1 gives a counter starting at 0, kind 5 an ObjectHolder built with 9, kinds 10 and
        // 11 a device-quirk lookup, and any other kind an empty thread-safe list.
        switch (kind) {
            case 1:
                value = new AtomicInteger(0);
                return;
            case 5:
                value = new ObjectHolder(9);
                return;
            case 10:
                value = DeviceQuirkList.QUIRKS.get(SmallDisplaySizeQuirk.class);
                return;
            case 11:
                value = DeviceQuirkList.QUIRKS.get(ExtraCroppingQuirk.class);
                return;
            default:
                value = new CopyOnWriteArrayList<>();
                return;
        }
    }

    /**
     * Leaves value null, so any method that casts or calls through it fails until value is
     * assigned.
     */
    public DynamicRangesCompat() {}
}
