package ts;

/** Extracts MPEG program stream streams. */
public final class PsReader implements extractor.MediaExtractor {
}
