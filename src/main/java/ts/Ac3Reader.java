package ts;

/** Extracts AC-3 streams. */
public final class Ac3Reader implements extractor.MediaExtractor {
}
