/*
 * A renderer that outputs nothing and only watches the playback position. It reports no media
 * clock, track type -2 and all-zero support flags, and it always claims to be ready and ended. Its
 * state moves 0 to 1 on enableWithStream, 1 to 2 on start, 2 to 1 on stop and 1 to 0 on disable,
 * and each move is guarded by a state check. updatePosition detects a stalled position and posts a
 * SwitchRunnable with code 17 to the session's handler once playback moves again.
 */
package pelvanor;

import dispatch.SwitchRunnable;

import app.common.Preconditions;

import source.Fragment;
import source.SampleSource;

import format.SpeedParameters;
import format.TrackFormat;

import clockutil.TimeSource;

import playback.PlaybackClock;
import playback.PlaybackRenderer;
import playback.RendererConfig;
import playback.RendererSupport;

import analytics.PlayerIdentity;

public final class ObserverRenderer implements PlaybackRenderer, RendererSupport {
    /**
     * States used here: 0 before enableWithStream and after disable, 1 after enableWithStream or
     * stop, 2 after start.
     */
    public int state = 0;
    /**
     * Set by startStream, cleared by disable, and returned by getStreamSource.
     */
    public SampleSource stream;
    /**
     * Set by setStreamEnded and cleared by resetPosition or disable; startStream's check refuses a
     * new stream while this is true.
     */
    public boolean streamEnded;
    /**
     * Position passed to the previous updatePosition call; it starts at 0.
     */
    public long lastPositionUs = 0L;
    /**
     * Number of consecutive updatePosition calls that repeated lastPositionUs.
     */
    public int repeatCount = 0;
    public final PlayerSession session;

    public ObserverRenderer(PlayerSession session) {
        this.session = session;
    }

    @Override
    public final PlaybackClock getMediaClock() {
        return null;
    }

    @Override
    public final SampleSource getStreamSource() {
        return this.stream;
    }

    @Override
    public final void startStream(TrackFormat[] formats, SampleSource stream, long startUs, long offsetUs,
                                  Fragment mediaPeriodId) {
        Preconditions.checkState(!this.streamEnded);
        this.stream = stream;
    }

    @Override
    public final int supportsFormat(TrackFormat format) {
        return RendererSupport.create(0, 0, 0, 0);
    }

    @Override
    public final int getTrackType() {
        return -2;
    }

    @Override
    public final String getName() {
        return "ObserverRenderer";
    }

    @Override
    public final RendererSupport getCapabilities() {
        return this;
    }

    @Override
    public final void handleMessage(int what, Object data) {
    }

    @Override
    public final int getMediaClockCapability() {
        return 0;
    }

    @Override
    public final void setPlaybackSpeed(SpeedParameters params) {
    }

    @Override
    public final int getState() {
        return this.state;
    }

    @Override
    public final void stop() {
        Preconditions.checkState(this.state == 2);
        this.state = 1;
    }

    @Override
    public final void enableWithStream(RendererConfig configuration, TrackFormat[] formats, SampleSource stream,
                                       boolean releaseDelayed,
                                       boolean lockAudioFocus,
                                       long startUs, long offsetUs,
                                       Fragment mediaPeriodId) {
        Preconditions.checkState(state == 0);
        this.state = 1;
        // The state is already 1 when the stream is attached, so enabling twice fails the check
        // above before touching the stream.
        startStream(formats, stream, startUs, offsetUs, mediaPeriodId);
    }

    @Override
    public final void start() {
        Preconditions.checkState(this.state == 1);
        this.state = 2;
    }

    @Override
    public final void resetPosition(long releaseDelayMs, boolean allowDynamicResourceUsage) {
        // Clearing the ended flag lets a following startStream pass its check.
        this.streamEnded = false;
    }

    @Override
    public final void reset() {
        // Reset is only allowed from the disabled state, and it changes nothing.
        Preconditions.checkState(this.state == 0);
    }

    @Override
    public final void disable() {
        Preconditions.checkState(this.state == 1);
        this.state = 0;
        // Dropping the stream and the ended flag returns the renderer to its condition before
        // enableWithStream.
        this.stream = null;
        this.streamEnded = false;
    }

    @Override
    public final void maybeThrowStreamError() {
    }

    @Override
    public final void replaceStream(int index, PlayerIdentity identity,
                                    TimeSource timeSource) {
    }

    @Override
    public final void setStreamEnded() {
        this.streamEnded = true;
    }

    @Override
    public final long getReadingPositionUs() {
        return Long.MIN_VALUE;
    }

    @Override
    public final boolean hasReadStreamToEnd() {
        return this.streamEnded;
    }

    @Override
    public final void updatePosition(long positionUs, long lagUs) {
        // Once the position moves again after staying unchanged for at least three calls,
        // the player is notified on its handler.
        if (positionUs == this.lastPositionUs) {
            this.repeatCount = this.repeatCount + 1;
        } else {
            // Example: calls with 5, 5, 5, 5, 6 starting from lastPositionUs 0. The first 5
            // differs from 0 with a count of 0, so nothing is posted. The next three 5s raise the
            // count to 3. Then 6 differs with a count of 3, so the runnable is posted and the
            // count resets.
            if (this.repeatCount >= 3) {
                this.session.handler.post(
                        new SwitchRunnable(17, this)
                );
            }
            this.repeatCount = 0;
        }
        this.lastPositionUs = positionUs;
    }

    @Override
    public final boolean isEnded() {
        return true;
    }

    @Override
    public final boolean isReady() {
        return true;
    }

    @Override
    public final boolean isSourceReady() {
        return true;
    }
}
