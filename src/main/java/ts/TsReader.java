/*
 * Holds the configuration a transport stream extractor is built with: a mode, flags, a subtitle
 * parser factory, a timestamp adjuster and a payload reader factory. The constructor sets all of
 * them, and they are final, so they stay fixed after construction.
 */
package ts;

/** Extracts MPEG transport streams. */
public final class TsReader implements extractor.MediaExtractor {
    public final int mode;
    public final int flags;
    public final subtitles.ParserFactory subtitleParsers;
    public final timing.TimestampAdjust timestampAdjust;
    public final PayloadReaderFactory readerFactory;

    public TsReader(int mode, int flags, subtitles.ParserFactory subtitleParsers, timing.TimestampAdjust timestampAdjust,
            PayloadReaderFactory readerFactory) {
        this.mode = mode;
        this.flags = flags;
        this.subtitleParsers = subtitleParsers;
        this.timestampAdjust = timestampAdjust;
        this.readerFactory = readerFactory;
    }
}
