/*
 * Receives the parser factory wrappers that are registered with it.
 */
package app.extractor;

import app.parsers.ParserFactoryWrapper;

public interface OutputSink {
    void register(ParserFactoryWrapper wrapper);
}
