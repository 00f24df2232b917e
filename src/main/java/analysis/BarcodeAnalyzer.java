package analysis;

/** The scanner's single-image analyzer: the result waiting for the analysis. */
public final class BarcodeAnalyzer {
    public Object pendingResult;
}
