package extractor;

/** Makes the extractors that may read a stream. */
public interface ExtractorProvider {
    MediaExtractor[] createExtractors();
}
