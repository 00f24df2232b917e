/*
 * Holds one parser factory reference.
 */
package app.parsers;

public final class ParserFactoryWrapper {
    public final ParserFactory factory;

    public ParserFactoryWrapper(ParserFactory factory) {
        this.factory = factory;
    }
}
