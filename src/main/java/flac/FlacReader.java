package flac;

/** Extracts FLAC streams. */
public final class FlacReader implements extractor.MediaExtractor {
}
