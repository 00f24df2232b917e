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
import java.net.URL;

/** A DASH media source: its manifest, the manifest's loads and the server clock offset. */
public class DashSource {
    public final EventDispatcher manifestEventDispatcher = new EventDispatcher();
    public final LoadErrorHandlingPolicy loadErrorHandlingPolicy = new LoadErrorHandlingPolicy();
    public final Handler handler = new Handler(Looper.getMainLooper());
    public final Runnable refreshManifestRunnable = this::startLoadingManifest;
    public final Object manifestUriLock = new Object();
    public Uri manifestUri;
    public DashManifest manifest;
    public DashManifest processedManifest;
    public IOException manifestFatalError;
    public boolean manifestLoadPending;
    public long manifestLoadStartTimestampMs;
    public long manifestLoadEndTimestampMs;
    public long expiredManifestPublishTimeUs = -9223372036854775807L;
    public long elapsedRealtimeOffsetMs = -9223372036854775807L;
    public int staleManifestReloadAttempt;
    public int firstPeriodId;

    public DashSource(Uri manifestUri) {
        this.manifestUri = manifestUri;
    }

    /** Asks for the next manifest load. */
    public void startLoadingManifest() {
        handler.removeCallbacks(refreshManifestRunnable);
        manifestLoadPending = true;
    }

    /** Takes the current manifest as the one the source plays from. */
    public void processManifest(boolean scheduleRefresh) {
        processedManifest = manifest;
        if (scheduleRefresh && manifest.dynamic) {
            manifestLoadPending = true;
        }
    }

    /** Without a time server the device clock gives the offset. */
    public void loadNtpTimeOffset() {
        elapsedRealtimeOffsetMs = System.currentTimeMillis() - SystemClock.elapsedRealtime();
        processManifest(true);
    }

    /** Reads the server time from the timing URL off the main thread; the handler sets the offset. */
    public void resolveUtcTimingHttp(UtcTiming timing, HttpUtcTimingParser parser) {
        new Thread(() -> {
            try (InputStream in = new URL(timing.value).openStream()) {
                long serverTimeMs = parser.parse(new BufferedReader(new InputStreamReader(in, "UTF-8")).readLine());
                long loadEndMs = SystemClock.elapsedRealtime();
                handler.post(() -> {
                    elapsedRealtimeOffsetMs = serverTimeMs - loadEndMs;
                    processManifest(true);
                });
            } catch (IOException e) {
                handler.post(() -> onUtcTimestampError(e));
            }
        }).start();
    }

    public void onUtcTimestampError(IOException error) {
        Logger.warn("DashMediaSource", "Failed to resolve time offset. " + error);
        processManifest(true);
    }

    public void onManifestLoadCanceled(LoadTask task, long elapsedMs, long durationMs) {
        manifestEventDispatcher.loadCanceled(new LoadEventInfo(task.dataSpec, task.dataSource.lastOpenedUri,
                task.dataSource.lastResponseHeaders, elapsedMs, durationMs, task.dataSource.bytesRead), task.type);
    }
}
