/*
 * Holds a DASH manifest and the offset between server time and this device's elapsed realtime. The
 * offset comes from an SNTP query or from an HTTP timing URL, each run on its own thread. Results
 * and errors are posted to a main-thread handler, which calls processManifest(true) either way.
 * startLoadingManifest and processManifest only set manifestLoadPending; no load runs here.
 */
package app.dash;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import app.camera.internal.LoadTask;
import app.dash.manifest.DashManifest;
import app.dash.manifest.UtcTiming;
import app.media.loader.LoadErrorHandlingPolicy;
import app.media.source.EventDispatcher;
import app.media.source.LoadEventInfo;
import app.media.util.Logger;
import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.URI;
import java.net.URL;
import java.nio.ByteBuffer;

/** A DASH media source: its manifest, the manifest's loads and the server clock offset. */
public class DashSource {
    public final EventDispatcher manifestEventDispatcher = new EventDispatcher();
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy = new LoadErrorHandlingPolicy();
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Kept in one field so that removeCallbacks can find pending posts of this same runnable.
     */
    public final Runnable refreshManifestRunnable = this::startLoadingManifest;
    public final Object manifestUriLock = new Object();
    public Uri manifestUri;
    public DashManifest manifest;
    public DashManifest processedManifest;
    public IOException manifestFatalError;
    public boolean manifestLoadPending;
    public long manifestLoadStartTimestampMs;
    public long manifestLoadEndTimestampMs;
    /**
     * Both fields start at Long.MIN_VALUE + 1; the offset keeps that value until setOffset runs.
     */
    public long expiredManifestPublishTimeUs = -9223372036854775807L;
    public long elapsedRealtimeOffsetMs = -9223372036854775807L;
    public int staleManifestReloadAttempt;
    public int firstPeriodId;

    public DashSource(Uri manifestUri) {
        this.manifestUri = manifestUri;
    }

    /** Asks for the next manifest load. */
    public void startLoadingManifest() {
        // Drops any queued refresh first, so a refresh posted earlier cannot request another load.
        handler.removeCallbacks(refreshManifestRunnable);
        manifestLoadPending = true;
    }

    /** Takes the current manifest as the one the source plays from. */
    public void processManifest(boolean scheduleRefresh) {
        processedManifest = manifest;
        // Only a dynamic manifest asks for another load; manifest must already be set.
        if (scheduleRefresh && manifest.dynamic) {
            manifestLoadPending = true;
        }
    }

    /**
     * Asks the NTP server for the time (SNTP) off the main thread; the handler sets the offset. The
     * dash.ntpServer property names the server (host, or host:port; port 123 when none is given).
     */
    public void loadNtpTimeOffset() {
        new Thread(() -> {
            try (DatagramSocket socket = new DatagramSocket()) {
                byte[] packet = new byte[48];
                packet[0] = 0x1B; // version 3, client mode
                // receive waits at most 10 seconds; a timeout is an IOException and goes to the
                // error path.
                socket.setSoTimeout(10000);
                // The URI splits the host from the port. Example: host:4123 gives port 4123, while
                // a bare host gives -1, so 123 is used.
                URI server = URI.create("ntp://" + System.getProperty("dash.ntpServer", "time.android.com"));
                long sentMs = SystemClock.elapsedRealtime();
                socket.send(new DatagramPacket(packet, 48, InetAddress.getByName(server.getHost()),
                        server.getPort() == -1 ? 123 : server.getPort()));
                socket.receive(new DatagramPacket(packet, 48));
                long receivedMs = SystemClock.elapsedRealtime();
                ByteBuffer reply = ByteBuffer.wrap(packet);
                // The SNTP transmit timestamp: bytes 40 to 43 hold seconds since 1900, moved to
                // the Unix epoch by subtracting 2208988800, and bytes 44 to 47 hold a 32-bit
                // fraction. Both are read as unsigned. Example: fraction 0x80000000 adds 500 ms.
                long serverTimeMs = ((reply.getInt(40) & 0xFFFFFFFFL) - 2208988800L) * 1000
                        + (reply.getInt(44) & 0xFFFFFFFFL) * 1000 / 0x100000000L;
                // Adds half the round trip, taking the reply as sent midway. Example: an 80 ms
                // round trip adds 40 ms.
                setOffset(serverTimeMs + (receivedMs - sentMs) / 2, receivedMs);
            } catch (IOException e) {
                handler.post(() -> onUtcTimestampError(e));
            }
        }).start();
    }

    private void setOffset(long serverTimeMs, long elapsedMs) {
        handler.post(() -> {
            // Written on the handler's thread. Example: serverTimeMs 5000 at elapsed 1200 gives an
            // offset of 3800.
            elapsedRealtimeOffsetMs = serverTimeMs - elapsedMs;
            processManifest(true);
        });
    }

    /** Reads the server time from the timing URL off the main thread; the handler sets the offset. */
    public void resolveUtcTimingHttp(UtcTiming timing, HttpUtcTimingParser parser) {
        new Thread(() -> {
            try (InputStream in = new URL(timing.value).openStream()) {
                // Only the first response line is parsed, and no round-trip correction is applied.
                setOffset(parser.parse(new BufferedReader(new InputStreamReader(in, "UTF-8")).readLine()),
                        SystemClock.elapsedRealtime());
            } catch (IOException e) {
                handler.post(() -> onUtcTimestampError(e));
            }
        }).start();
    }

    public void onUtcTimestampError(IOException error) {
        Logger.warn("DashMediaSource", "Failed to resolve time offset. " + error);
        // Goes on with the manifest anyway; the offset keeps its earlier value.
        processManifest(true);
    }

    public void onManifestLoadCanceled(LoadTask task, long elapsedMs, long durationMs) {
        // Reports the cancel with the URI, headers and bytes read from the task's data source,
        // plus the given times.
        manifestEventDispatcher.loadCanceled(new LoadEventInfo(task.dataSpec, task.dataSource.lastOpenedUri,
                task.dataSource.lastResponseHeaders, elapsedMs, durationMs, task.dataSource.bytesRead), task.type);
    }
}
