package text;

/** Subtitle parser factories. */
public final class SubtitleParsers {
    /** Supports no format: subtitles are passed through unparsed. */
    public static final subtitles.ParserFactory UNSUPPORTED = new subtitles.ParserFactory() {
    };
}
