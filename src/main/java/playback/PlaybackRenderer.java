/*
 * Declares, with no implementation, the operations through which a player hands a renderer its
 * sample streams and moves it between the three states. The same operations advance its position
 * and poll its readiness, its end and its stream errors.
 */
package playback;

import analytics.PlayerIdentity;

import clockutil.TimeSource;

import format.SpeedParameters;
import format.TrackFormat;

import source.Fragment;
import source.SampleSource;

/** A renderer driven by the playback loop: states 0 (disabled), 1 (enabled) and 2 (started). */
public interface PlaybackRenderer {
    PlaybackClock getMediaClock();

    SampleSource getStreamSource();

    void startStream(TrackFormat[] formats, SampleSource stream, long startUs, long offsetUs, Fragment mediaPeriodId);

    int getTrackType();

    String getName();

    RendererSupport getCapabilities();

    void handleMessage(int what, Object data);

    void setPlaybackSpeed(SpeedParameters params);

    /**
     * Returns one of the three state values, 0, 1 or 2, listed for this interface.
     */
    int getState();

    void stop();

    /**
     * Takes the same formats, stream, offsets and fragment as startStream, plus a configuration
     * and two flags.
     */
    void enableWithStream(RendererConfig configuration, TrackFormat[] formats, SampleSource stream, boolean releaseDelayed,
                          boolean lockAudioFocus, long startUs, long offsetUs, Fragment mediaPeriodId);

    void start();

    void resetPosition(long releaseDelayMs, boolean allowDynamicResourceUsage);

    void reset();

    void disable();

    void maybeThrowStreamError();

    void replaceStream(int index, PlayerIdentity identity, TimeSource timeSource);

    void setStreamEnded();

    long getReadingPositionUs();

    boolean hasReadStreamToEnd();

    void updatePosition(long positionUs, long lagUs);

    boolean isEnded();

    boolean isReady();

    boolean isSourceReady();
}
