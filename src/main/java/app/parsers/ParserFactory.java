/*
 * A marker type for parser factories, with no methods.
 */
package app.parsers;

public interface ParserFactory {
}
