// Stand-in for the media library's sample queue, one track's output: it keeps the sample bytes and times written to it.
package media;

import app.util.ParsableBytes;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;

public class TrackQueue implements extractor.TrackSink {
    public final ByteArrayOutputStream data = new ByteArrayOutputStream();
    public final ArrayList<Long> timesUs = new ArrayList<>();

    public void sampleData(ParsableBytes source, int length) {
        data.write(source.data, source.position, length);
        source.skipBytes(length);
    }

    public void sampleMetadata(long timeUs, int flags, int size, int offset) {
        timesUs.add(timeUs);
    }
}
