package wav;

/** Extracts WAV streams. */
public final class WavReader implements extractor.MediaExtractor {
}
