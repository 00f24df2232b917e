package amr;

/** Extracts AMR streams. */
public final class AmrReader implements extractor.MediaExtractor {
}
