/*
 * create combines four support values into one int by bitwise OR.
 */
package playback;

import format.TrackFormat;

/** What a renderer supports, packed as flags. */
public interface RendererSupport {
    int supportsFormat(TrackFormat format);

    int getMediaClockCapability();

    static int create(int formatSupport, int adaptiveSupport, int tunnelingSupport, int hardwareAccelerationSupport) {
        // The four values need disjoint bits; where bits overlap, OR merges them and they can no
        // longer be told apart.
        return formatSupport | adaptiveSupport | tunnelingSupport | hardwareAccelerationSupport;
    }
}
