/*
 * Checks PlatformHelper's static and instance helpers against Robolectric. The tests cover quiet
 * closing, finding native libraries in the base and split APK files, the APK path list, an RTP
 * pipe pair, message digests, camcorder profiles, library selection by version, the clock, and a
 * method handler that replies null. The APK tests build real temporary zip files and point the
 * application's info at them.
 */
package platform;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.CamcorderProfile;
import android.os.SystemClock;

import app.bridge.DispatchAdapter;
import app.dart.DartExecutor;
import app.flutter.common.MethodChannel;
import app.flutter.common.Result;
import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipOutputStream;
import modules.ModuleSelection;
import modules.ModuleVersions;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowCamcorderProfile;
import rtp.FallbackChannelFactory;
import rtp.UdpChannel;

@RunWith(RobolectricTestRunner.class)
public class PlatformHelperTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final PlatformHelper helper = new PlatformHelper();

    /**
     * Writes a zip holding empty entries with the given names; the file is removed when the JVM
     * exits.
     */
    private String apk(String name, String... entries) throws IOException {
        File file = File.createTempFile(name, ".apk");
        file.deleteOnExit();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            for (String entry : entries) {
                out.putNextEntry(new ZipEntry(entry));
                out.closeEntry();
            }
        }
        return file.getPath();
    }

    private void apks() throws IOException {
        ApplicationInfo info = context.getApplicationInfo();
        // The base holds arm64-v8a and x86 copies; the split holds x86_64 and a nested path under
        // x86.
        info.sourceDir = apk("base", "lib/arm64-v8a/libfoo.so", "lib/x86/libfoo.so");
        info.splitSourceDirs = new String[] {apk("split", "lib/x86_64/libfoo.so", "lib/x86/sub/libfoo.so")};
    }

    @Test
    public void closeQuietly() {
        List<String> closed = new ArrayList<>();
        PlatformHelper.closeQuietly(null);
        // closeQuietly must call close and swallow its IOException; a null argument must not
        // throw.
        PlatformHelper.closeQuietly((Closeable) () -> {
            closed.add("closed");
            throw new IOException();
        });
        assertEquals(Arrays.asList("closed"), closed);
    }

    @Test
    public void openNativeLibrary() throws IOException {
        apks();
        // The expected entry is lib/x86/libfoo.so from the base, even though x86_64 comes first in
        // the list; that copy exists only in the split.
        DispatchAdapter pair = PlatformHelper.openNativeLibrary(context, new String[] {"x86_64", "x86", "arm64-v8a"},
                "libfoo.so", new nativeload.NativeLibraryLoader());
        assertEquals("lib/x86/libfoo.so", ((ZipEntry) pair.second).getName());
        ((ZipFile) pair.first).close();
        // A library absent from every APK yields null.
        assertNull(PlatformHelper.openNativeLibrary(context, new String[] {"x86"}, "libbar.so",
                new nativeload.NativeLibraryLoader()));
    }

    @Test
    public void listNativeLibraryNames() throws IOException {
        apks();
        // Compared as sets, so order and repeats across the base and split do not matter.
        assertEquals(new HashSet<>(Arrays.asList("arm64-v8a", "x86", "x86_64")),
                new HashSet<>(Arrays.asList(PlatformHelper.listNativeLibraryNames(context, "libfoo.so"))));
    }

    @Test
    public void getApkPaths() {
        ApplicationInfo info = context.getApplicationInfo();
        // Paths are the base first and then the splits in order; null splits yield the base alone.
        info.sourceDir = "base.apk";
        info.splitSourceDirs = null;
        assertArrayEquals(new String[] {"base.apk"}, PlatformHelper.getApkPaths(context));
        info.splitSourceDirs = new String[] {"a.apk", "b.apk"};
        assertArrayEquals(new String[] {"base.apk", "a.apk", "b.apk"}, PlatformHelper.getApkPaths(context));
    }

    @Test
    public void createPipePair() throws IOException {
        // The bind host comes from a system property, here set to loopback so the sockets bind
        // locally.
        System.setProperty("rtp.bindHost", "127.0.0.1");
        UdpChannel rtp = (UdpChannel) helper.createPipePair(0);
        int port = rtp.getLocalPort();
        // With port 0, the first channel gets an even port and its partner takes the next odd one,
        // for example 40000 and 40001.
        assertEquals(0, port % 2);
        assertEquals(port + 1, rtp.partner.getLocalPort());
        rtp.close();
        assertTrue(helper.newFactory() instanceof FallbackChannelFactory);
    }

    @Test
    public void getMessageDigest() throws Exception {
        // A null provider uses the default lookup; SHA-256 of empty input is 32 bytes.
        MessageDigest digest = (MessageDigest) helper.getMessageDigest("SHA-256", null);
        assertEquals(32, digest.digest(new byte[0]).length);
        // When a provider is given, the digest must come from that same provider.
        MessageDigest same = (MessageDigest) helper.getMessageDigest("SHA-256", digest.getProvider());
        assertSame(digest.getProvider(), same.getProvider());
    }

    @Test
    public void camcorderProfiles() {
        CamcorderProfile profile = ShadowCamcorderProfile.createProfile(1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12);
        // The profile is registered only for camera 0, so camera 1 reports none.
        ShadowCamcorderProfile.addProfile(0, CamcorderProfile.QUALITY_HIGH, profile);
        assertTrue(helper.hasCamcorderProfile(0, CamcorderProfile.QUALITY_HIGH));
        assertEquals(profile.videoBitRate, helper.getCamcorderProfile(0, CamcorderProfile.QUALITY_HIGH).videoBitRate);
        assertTrue(!helper.hasCamcorderProfile(1, CamcorderProfile.QUALITY_HIGH));
    }

    @Test
    public void passthroughLong() {
        assertEquals(-7L, helper.passthroughLong(-7L));
    }

    private ModuleSelection select(int local, int remote) {
        // The stub returns fixed local and remote versions, so each assertion below maps one pair
        // to a selection.
        return helper.resolveLibrary(context, "lib", new ModuleVersions() {
            public int getLocalVersion(Context c, String lib) {
                return local;
            }

            public int getRemoteVersion(Context c, String lib, boolean forceStaging) {
                return remote;
            }
        });
    }

    @Test
    public void resolveLibrary() {
        // Local 3 with remote 5 gives selection 1 and a local version of 0; remote 0 gives -1;
        // both 0 give 0.
        ModuleSelection remote = select(3, 5);
        assertEquals(1, remote.selection);
        assertEquals(0, remote.localVersion);
        assertEquals(-1, select(3, 0).selection);
        assertEquals(0, select(0, 0).selection);
    }

    @Test
    public void elapsedRealtimeMs() {
        // Robolectric's clock moves only on sleep, so the helper must read exactly the same
        // elapsed time.
        SystemClock.sleep(1500);
        assertEquals(SystemClock.elapsedRealtime(), helper.elapsedRealtimeMs());
    }

    @Test
    public void createTaskHandler() {
        assertTrue(helper.createTaskHandler(null) instanceof handlers.TaskHandler);
    }

    @Test
    public void methodCallRepliesNull() {
        DartExecutor messenger = new DartExecutor();
        // The helper serves the channel, so an arbitrary method gets a success reply with a null
        // result.
        new MethodChannel(messenger, "platform").setMethodCallHandler(helper);
        List<Object> replies = new ArrayList<>();
        new MethodChannel(messenger, "platform").invokeMethod("any", null, new Result() {
            public void success(Object result) {
                replies.add("success:" + result);
            }

            public void error(String code, String message, Object details) {
                replies.add(code);
            }

            public void notImplemented() {}
        });
        assertEquals(Arrays.asList("success:null"), replies);
    }
}
