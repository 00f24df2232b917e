package ts;

/** Extracts ADTS (AAC) streams. */
public final class AdtsReader implements extractor.MediaExtractor {
    public final int flags;

    public AdtsReader(int flags) {
        this.flags = flags;
    }
}
