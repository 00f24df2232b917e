/*
 * Checks CalendarItemStyle, whose constructor int picks which of many small behaviours an instance
 * serves: building components from a Dispatcher, wrapping component specs, recording a start time
 * once, getting ciphers and camcorder profiles, summarising a list preference, making discarding
 * sinks, logging install failures and Base64 serialization. Each test builds a fresh instance and
 * reads results, static state or the Robolectric log directly. The kind 4 and 5 paths read their
 * inputs from the dispatcher stub below, which ties component creation to the shared config.
 */
package app.calendar.style;

import static org.junit.Assert.*;

import android.content.Context;
import android.media.CamcorderProfile;
import android.os.SystemClock;
import androidx.preference.ListPreference;
import com.waddini.R;
import components.ComponentCreator;
import components.ComponentSpec;
import container.Dispatcher;
import java.io.NotSerializableException;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import javax.crypto.Cipher;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSystemClock;

@RunWith(RobolectricTestRunner.class)
public class CalendarItemStyleTest {
    private final Context ctx = RuntimeEnvironment.getApplication();
    private final service.ServiceConfig config = new service.ServiceConfig();
    /**
     * Stub dispatcher: get answers only for ServiceConfig, returning the shared config, and
     * getProvider only for ServiceEntry, returning the string "entries"; every other type gets
     * null.
     */
    private final Dispatcher dispatcher = new Dispatcher() {
        public Object get(Class type) { return type == service.ServiceConfig.class ? config : null; }
        public Object getProvider(Class type) { return type == service.ServiceEntry.class ? "entries" : null; }
    };

    @Test
    public void fromStyleResourceValidates() {
        // The style resource resolves to kind 5, while resource id 0 is rejected with
        // IllegalArgumentException instead of yielding a default.
        assertEquals(5, CalendarItemStyle.fromStyleResource(ctx, R.style.CalendarItem).kind);
        assertThrows(IllegalArgumentException.class, () -> CalendarItemStyle.fromStyleResource(ctx, 0));
    }

    @Test
    public void createComponentByKind() {
        // Kind 4 builds a ServiceGroup from the ServiceEntry provider and kind 5 a
        // ConfiguredService holding the same ServiceConfig instance.
        assertEquals("entries", ((service.ServiceGroup) new CalendarItemStyle(4).createComponent(dispatcher)).entries);
        assertSame(config, ((config.ConfiguredService) new CalendarItemStyle(5).createComponent(dispatcher)).config);
    }

    @Test
    public void wrapComponentsKeepsFieldsAndOrder() {
        ComponentCreator factory = new CalendarItemStyle(5);
        ComponentSpec named = new ComponentSpec("a", null, null, 1, 2, factory, null);
        ComponentSpec unnamed = new ComponentSpec(null, null, null, 0, 0, factory, null);
        // The named spec is replaced by a copy that keeps name and type and whose factory still
        // builds through the dispatcher; the unnamed spec passes through as the very same object,
        // and list order is kept.
        List out = new CalendarItemStyle(0).wrapComponents(() -> Arrays.asList(named, unnamed));
        ComponentSpec wrapped = (ComponentSpec) out.get(0);
        assertNotSame(named, wrapped);
        assertEquals("a", wrapped.name);
        assertEquals(2, wrapped.type);
        assertSame(config, ((config.ConfiguredService) wrapped.factory.createComponent(dispatcher)).config);
        assertSame(unnamed, out.get(1));
    }

    @Test
    public void recordElapsedTimeOnce() {
        // StartupClock state is static, so the flag is cleared first to keep this test independent
        // of earlier calls; the second call, 5 s later, must leave startTime as it was.
        timing.StartupClock.recorded = false;
        CalendarItemStyle style = new CalendarItemStyle(0);
        style.recordElapsedTime();
        long first = timing.StartupClock.startTime;
        assertEquals(SystemClock.elapsedRealtime(), first);
        ShadowSystemClock.advanceBy(java.time.Duration.ofSeconds(5));
        style.recordElapsedTime();
        assertEquals(first, timing.StartupClock.startTime);
    }

    @Test
    public void getCipher() throws Exception {
        CalendarItemStyle style = new CalendarItemStyle(0);
        // The transformation string is passed through unchanged, and an unknown name surfaces as
        // NoSuchAlgorithmException rather than a null result.
        assertEquals("AES/CBC/PKCS5Padding", ((Cipher) style.getCipher("AES/CBC/PKCS5Padding", null)).getAlgorithm());
        assertThrows(NoSuchAlgorithmException.class, () -> style.getCipher("NOPE", null));
    }

    @Test
    public void camcorderProfiles() {
        CamcorderProfile profile = ShadowCamcorderProfile.createProfile(10, 1, 2, 3, 4, 5, 640, 480, 6, 7, 8, 1);
        // Profiles come from the shadow registry: camera 0 with QUALITY_HIGH is registered and
        // camera 1 is not, and the width 640 is read back from the registered profile.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, profile);
        CalendarItemStyle style = new CalendarItemStyle(0);
        assertTrue(style.hasCamcorderProfile(0, CamcorderProfile.QUALITY_HIGH));
        assertFalse(style.hasCamcorderProfile(1, CamcorderProfile.QUALITY_HIGH));
        assertEquals(640, style.getCamcorderProfile(0, CamcorderProfile.QUALITY_HIGH).videoFrameWidth);
    }

    @Test
    public void summaryShowsEntryOrNotSet() {
        ListPreference pref = new ListPreference(ctx);
        CalendarItemStyle style = new CalendarItemStyle(0);
        // With no value the summary is "Not set"; once value "w" is set, its index 1 in
        // entryValues selects the label "Weekly".
        assertEquals("Not set", style.getSummary(pref));
        pref.entries = new CharSequence[] {"Daily", "Weekly"};
        pref.entryValues = new CharSequence[] {"d", "w"};
        pref.value = "w";
        assertEquals("Weekly", style.getSummary(pref));
    }

    @Test
    public void discardingSinkPerCall() {
        CalendarItemStyle style = new CalendarItemStyle(0);
        // Each call returns a new DiscardingTrackSink, even for identical arguments and for 0, 0.
        assertNotSame(style.createLayout(1, 2), style.createLayout(1, 2));
        assertTrue(style.createLayout(0, 0) instanceof extractor.DiscardingTrackSink);
    }

    @Test
    public void installFailureLogged() {
        Exception e = new Exception("x");
        ((app.tasks.FailureListener) new CalendarItemStyle(0)).onFailure(e);
        ShadowLog.LogItem item = ShadowLog.getLogsForTag("OptionalModuleUtils").get(0);
        assertEquals("Failed to request modules install request", item.msg);
        assertSame(e, item.throwable);
    }

    @Test
    public void serializeToBase64() {
        CalendarItemStyle style = new CalendarItemStyle(0);
        // The expected text is the exact Base64 output for an empty serialized ArrayList, trailing
        // newlines included, so any change in how the encoder wraps lines breaks it.
        assertEquals("rO0ABXNyABNqYXZhLnV0aWwuQXJyYXlMaXN0eIHSHZnHYZ0DAAFJAARzaXpleHAAAAAAdwQAAAAA\neA==\n",
                style.serializeToBase64(new ArrayList()));
        List bad = new ArrayList();
        bad.add(new Object());
        // A non-serializable element makes serialization fail, and the checked
        // NotSerializableException comes back as the cause of a RuntimeException.
        RuntimeException e = assertThrows(RuntimeException.class, () -> style.serializeToBase64(bad));
        assertTrue(e.getCause() instanceof NotSerializableException);
        assertFalse(style.matchesFilter("x"));
    }
}
