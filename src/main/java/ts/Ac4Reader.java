package ts;

/** Extracts AC-4 streams. */
public final class Ac4Reader implements extractor.MediaExtractor {
}
