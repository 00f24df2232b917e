package extractor;

/** Reads one container format into tracks. */
public interface MediaExtractor {
}
