/*
 * Bundles several small platform interfaces with static helpers that find native libraries inside
 * the app's APK files. getApkPaths lists the base APK and then the splits. openNativeLibrary and
 * listNativeLibraryNames open each of those paths as a ZipFile and look for entries of the form
 * lib, ABI, library name. The instance methods mostly wrap single platform calls: message digests,
 * camcorder profiles, elapsed realtime and module version selection. createPipePair opens two UDP
 * channels on adjacent ports, and onMethodCall answers every call with a null success.
 */
package platform;

import modules.ModulePolicy;
import modules.ModuleSelection;
import modules.ModuleVersions;
import app.bridge.DispatchAdapter;
import core.ChannelCloser;
import app.core.RtpDataSpecs;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.media.CamcorderProfile;
import android.os.SystemClock;

import timing.ElapsedClock;

import replies.ReplyResult;

import app.flutter.common.MethodCallHandler;
import app.flutter.common.Result;
import app.flutter.common.MethodCall;

import rtp.ChannelFactory;
import rtp.FallbackChannelFactory;
import rtp.Holder2;
import rtp.UdpChannel;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.Enumeration;
import java.util.HashSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import nativeload.NativeLibraryLoader;

import camera.ProfileSource;

import container.Dispatcher;
import components.ComponentCreator;

import datasource.ChannelException;
import app.media.StreamSpec;

import timestamps.TimestampMapper;

import crypto.EngineFactory;

/**
 * Shared implementation of several small platform interfaces.
 */
public final class PlatformHelper
        implements ModulePolicy, EngineFactory, ElapsedClock, MethodCallHandler, ChannelFactory, ProfileSource,
        ComponentCreator, TimestampMapper {

    /** Closes {@code closeable} silently. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                /* ignored */
            }
        }
    }

    /**
     * Opens a read-only {@link ZipFile} on the APK and locates the named entry inside
     * any of the {@code lib/<abi>/<libName>} paths. The returned {@link DispatchAdapter} holds
     * the file and entry; the caller should extract the stream and close the file.
     *
     * <p>Searches the base APK first, then the split APKs. Returns {@code null} when no entry is found.
     */
    public static DispatchAdapter openNativeLibrary(Context context, String[] supportedAbis, String libName,
                                                     NativeLibraryLoader logger) {
        // Paths are searched in getApkPaths order, so the base APK is checked before any split.
        final String[] sourceDirs = getApkPaths(context);
        for (String sourceDir : sourceDirs) {
            ZipFile file = null;
            // Each APK gets up to five open attempts; if all of them fail, the path is skipped.
            for (int retry = 0; retry < 5; retry++) {
                try {
                    file = new ZipFile(new File(sourceDir), ZipFile.OPEN_READ);
                    break;
                } catch (IOException e) {
                    // try opening again
                }
            }
            if (file == null) {
                continue;
            }
            for (int attempt = 0; attempt < 5; attempt++) {
                // ABIs are tried in the caller's order, so the first listed ABI whose entry exists
                // wins. With '/' as separator, ABI "arm64-v8a" and libName "libx.so" give
                // "lib/arm64-v8a/libx.so".
                for (String abi : supportedAbis) {
                    String zipPath =
                            "lib" + File.separatorChar + abi + File.separatorChar + libName;
                    logger.log("Looking for %s in APK %s...", zipPath, sourceDir);
                    ZipEntry entry = file.getEntry(zipPath);
                    if (entry != null) {
                        // Returning here skips the close below, so the still-open ZipFile travels
                        // in the adapter's first slot.
                        DispatchAdapter pair = new DispatchAdapter(26, false);
                        pair.first = file;
                        pair.second = entry;
                        return pair;
                    }
                }
            }
            // The file is closed only when no ABI matched in this APK.
            try {
                file.close();
            } catch (IOException e) {
                /* ignored */
            }
        }
        return null;
    }

    /**
     * Enumerates every {@code lib/<abi>/<libName>} entry across the base and split APKs
     * and returns the distinct ABI names.
     */
    public static String[] listNativeLibraryNames(Context context, String libName) {
        // With '/' as separator and libName "libx.so", the pattern is lib/([^\/]*)/libx.so. Group
        // 1 captures a single path segment, so the entry "lib/x86/libx.so" yields "x86".
        String abiGroupRegex =
                "lib" + File.separatorChar + "([^\\" + File.separatorChar + "]*)"
                        + File.separatorChar + libName;
        Pattern pattern = Pattern.compile(abiGroupRegex);
        // The set merges the same ABI found in several APKs; the order of the returned array is
        // unspecified.
        HashSet<String> names = new HashSet<>();
        for (String sourceDir : getApkPaths(context)) {
            ZipFile file;
            try {
                // Unlike openNativeLibrary, an APK that fails to open here is skipped without a
                // retry.
                file = new ZipFile(new File(sourceDir), ZipFile.OPEN_READ);
            } catch (IOException e) {
                continue;
            }
            Enumeration<? extends ZipEntry> entries = file.entries();
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();
                Matcher m = pattern.matcher(entry.getName());
                if (m.matches()) {
                    names.add(m.group(1));
                }
            }
            closeQuietly(file);
        }
        return names.toArray(new String[names.size()]);
    }

    /**
     * Returns the base APK path followed by every split APK path. Splits live at the path
     * stored in {@link android.content.pm.ApplicationInfo#splitSourceDirs}.
     */
    public static String[] getApkPaths(Context context) {
        ApplicationInfo appInfo = context.getApplicationInfo();
        String[] splits = appInfo.splitSourceDirs;
        // A null or empty split list gives a one-element array holding only the base path.
        if (splits == null || splits.length == 0) {
            return new String[] { appInfo.sourceDir };
        }
        String[] res = new String[splits.length + 1];
        res[0] = appInfo.sourceDir;
        System.arraycopy(splits, 0, res, 1, splits.length);
        return res;
    }

    @Override
    public Holder2 createPipePair(int n) throws ChannelException {
        UdpChannel hostSide = new UdpChannel();
        UdpChannel clientSide = new UdpChannel();
        try {
            // The first channel is opened with 0, and its actual local port is read back after
            // opening to choose the partner's port.
            StreamSpec firstSpec =
                    RtpDataSpecs.buildRtpDataSpec(0);
            hostSide.source.open(firstSpec);
            int hostPort = hostSide.getLocalPort();
            // The channel on the even port is returned, paired with the one on the adjacent port.
            boolean even = (hostPort % 2) == 0;
            // Example: a host port of 5000 is even, so the client opens 5001 and hostSide is
            // returned. A host port of 5001 is odd, so the client opens 5000 and clientSide is
            // returned.
            int clientPort = even ? hostPort + 1 : hostPort - 1;
            StreamSpec secondSpec = RtpDataSpecs.buildRtpDataSpec(clientPort);
            clientSide.source.open(secondSpec);
            if (even) {
                hostSide.partner = clientSide;
                return hostSide;
            } else {
                clientSide.partner = hostSide;
                return clientSide;
            }
        } catch (IOException e) {
            // Both channels are closed before the exception is rethrown, whichever one failed to
            // open.
            ChannelCloser.closeQuietly(hostSide);
            ChannelCloser.closeQuietly(clientSide);
            throw e;
        }
    }

    @Override
    public Object getMessageDigest(String algo, Provider provider) throws NoSuchAlgorithmException {
        // A null provider selects the platform's default provider lookup.
        if (provider == null) {
            return MessageDigest.getInstance(algo);
        }
        return MessageDigest.getInstance(algo, provider);
    }

    @Override
    public ChannelFactory newFactory() {
        return new FallbackChannelFactory();
    }

    @Override
    public CamcorderProfile getCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.get(cameraId, quality);
    }

    @Override
    public boolean hasCamcorderProfile(int cameraId, int quality) {
        return CamcorderProfile.hasProfile(cameraId, quality);
    }

    @Override
    public long passthroughLong(long v) {
        return v;
    }

    @Override
    public ModuleSelection resolveLibrary(Context context, String lib, ModuleVersions resolver) {
        ModuleSelection res = new ModuleSelection();
        // The remote version is checked first. A nonzero remote version gives selection 1 and
        // leaves localVersion unqueried. Otherwise a nonzero local version gives -1. When both are
        // 0, selection keeps its default.
        if ((res.remoteVersion = resolver.getRemoteVersion(context, lib, true)) != 0) {
            res.selection = 1;
            return res;
        }
        if ((res.localVersion = resolver.getLocalVersion(context, lib)) != 0) {
            res.selection = -1;
        }
        return res;
    }

    @Override
    public long elapsedRealtimeMs() {
        // Milliseconds since boot, counting time spent in deep sleep.
        return SystemClock.elapsedRealtime();
    }

    @Override
    public Object createTaskHandler(Dispatcher dispatcher) {
        return new handlers.TaskHandler();
    }

    @Override
    public void onMethodCall(MethodCall call, Result result) {
        ((ReplyResult) result).success(null);
    }

}
