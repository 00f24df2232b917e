/*
 * Implements a set of unrelated callback and factory interfaces in one class, so a single instance
 * can stand in for each of them. The only instance state is kind, and createComponent is the only
 * method here that reads it, choosing which service object to build. Most other methods either do
 * nothing, hand off directly to platform APIs (Cipher, CamcorderProfile, Base64) or wrap their
 * input. recordElapsedTime is the one method that touches shared static state, guarded by two
 * locks on StartupClock.
 */
package app.calendar.style;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Rect;
import android.media.CamcorderProfile;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import androidx.preference.ListPreference;
import androidx.preference.Preference;

import dispatch.IndexedCallback;

import com.google.firebase.components.ComponentRegistrar;
import com.waddini.R;

import components.ComponentSpec;

import core.StyledValues;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import container.Dispatcher;

import extractor.TrackSink;

public class CalendarItemStyle implements components.RegistrarProcessor, tasks.FailureListener, crypto.EngineFactory, com.google.crypto.tink.shaded.protobuf.c0_2, prefs.SummarySource, components.ComponentCreator, camera.ProfileSource, container.InitTask, extractor.TrackOutputFactory {
    public static CalendarItemStyle instance;
    public final int kind;

    @Override
    public void onEvent(extractor.SeekIndex seekIndex) {
    }

    @Override
    public void onInstallFailure(Exception exc) {
        // The exception is passed as the third argument so the log entry keeps its stack trace.
        Log.e("OptionalModuleUtils", "Failed to request modules install request", exc);
    }

    @Override
    public void onReset() {
    }

    public CalendarItemStyle(int kind) {
        this.kind = kind;
    }

    /**
     * Fails through Checks.check before obtaining attributes when styleResId is 0. The TypedArray
     * is recycled before the inset checks run, so those checks rely only on the Rect values copied
     * out beforehand.
     */
    public static CalendarItemStyle fromStyleResource(Context context, int styleResId) {
        util.Checks.check("Cannot create a CalendarItemStyle with a styleResId of 0", styleResId != 0);
        TypedArray attributes = context.obtainStyledAttributes(styleResId, attrs.Styleable.calendarItem);
        // Rect takes left, top, right, bottom, so attribute index 0 becomes left, 2 becomes top, 1
        // becomes right and 3 becomes bottom; a missing attribute falls back to 0.
        Rect insets = new Rect(attributes.getDimensionPixelOffset(0, 0), attributes.getDimensionPixelOffset(2, 0), attributes.getDimensionPixelOffset(1, 0), attributes.getDimensionPixelOffset(3, 0));
        StyledValues.readColor(context, attributes, 4);
        StyledValues.readColor(context, attributes, 9);
        StyledValues.readColor(context, attributes, 7);
        attributes.getDimensionPixelSize(8, 0);
        ShapeAppearance.builder(context, attributes.getResourceId(5, 0), attributes.getResourceId(6, 0), new FixedCornerSize(0)).build();
        attributes.recycle();
        CalendarItemStyle style = new CalendarItemStyle(5);
        util.Checks.checkDimension(insets.left);
        util.Checks.checkDimension(insets.top);
        util.Checks.checkDimension(insets.right);
        util.Checks.checkDimension(insets.bottom);
        return style;
    }

    @Override
    public TrackSink createLayout(int id, int type) {
        // Each call returns a new sink, whatever id and type are passed.
        return new extractor.DiscardingTrackSink();
    }

    @Override
    public Object createComponent(Dispatcher dispatcher) {
        // Kind 4 builds a ServiceGroup from a provider of ServiceEntry; every other kind,
        // including the 5 set by fromStyleResource, builds a ConfiguredService from the
        // ServiceConfig fetched through the dispatcher.
        switch (this.kind) {
            case 4:
                return new service.ServiceGroup(dispatcher.getProvider(service.ServiceEntry.class));
            default:
                return new config.ConfiguredService((service.ServiceConfig) dispatcher.get(service.ServiceConfig.class));
        }
    }

    // Stores the startup time only once; later calls return early.
    @Override
    public void recordElapsedTime() {
        // Holding outerLock for the whole method means two callers cannot both pass the recorded
        // check and both write startTime.
        synchronized (timing.StartupClock.outerLock) {
            synchronized (timing.StartupClock.lock) {
                if (timing.StartupClock.recorded) {
                    return;
                }
            }
            // now() runs outside the inner lock, so code that takes only StartupClock.lock is not
            // held up while the time is read.
            long time = timing.StartupClock.now();
            synchronized (timing.StartupClock.lock) {
                SystemClock.elapsedRealtime();
                timing.StartupClock.startTime = time;
                timing.StartupClock.recorded = true;
            }
        }
    }

    @Override
    public Object getCipher(String transformation, Provider provider) throws NoSuchAlgorithmException, NoSuchPaddingException {
        // A null provider means the highest-priority installed provider that supports transformation
        // is used.
        if (provider == null) {
            return Cipher.getInstance(transformation);
        }
        return Cipher.getInstance(transformation, provider);
    }

    @Override
    public void onDetach() {
    }

    // Replaces the factory of every named component with a wrapping callback.
    @Override
    public List wrapComponents(ComponentRegistrar componentRegistrar) {
        ArrayList wrapped = new ArrayList();
        // Output order matches the registrar's order, and the list has the same size, because
        // every spec is added once whether or not it is wrapped.
        for (ComponentSpec component : (List<ComponentSpec>) componentRegistrar.getComponents()) {
            String name = component.name;
            // Specs with a null name are added unchanged.
            if (name != null) {
                IndexedCallback factory = new IndexedCallback(21, name, component);
                // The replacement copies every other field of the original spec, so only the
                // factory differs.
                component = new ComponentSpec(name, component.providedTypes, component.dependencies, component.instantiation, component.type, factory, component.publishedEvents);
            }
            wrapped.add(component);
        }
        return wrapped;
    }

    @Override
    public CamcorderProfile getCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public boolean hasCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    /**
     * Returns false for any input, null included.
     */
    public boolean matchesFilter(CharSequence charSequence) {
        return false;
    }

    /**
     * Every list element must be Serializable. Otherwise the IOException is rethrown unchecked.
     * Base64.DEFAULT inserts line breaks into long output.
     */
    public String serializeToBase64(List list) {
        try {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
            // The list is written as one object graph, so decoding the Base64 text and reading it
            // with an ObjectInputStream yields a single List.
            objectOutputStream.writeObject(list);
            // ObjectOutputStream buffers its data; without flush, toByteArray could miss the final
            // bytes.
            objectOutputStream.flush();
            return Base64.encodeToString(byteArrayOutputStream.toByteArray(), Base64.DEFAULT);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public CharSequence getSummary(Preference preference) {
        // A preference that is not a ListPreference fails here with ClassCastException.
        ListPreference listPreference = (ListPreference) preference;
        CharSequence entry = listPreference.getEntry();
        // TextUtils.isEmpty is true for both null and "", so no selected entry and an entry with
        // an empty label both show the not_set string.
        if (TextUtils.isEmpty(entry)) {
            return listPreference.X.getString(R.string.not_set);
        }
        return entry;
    }
}
