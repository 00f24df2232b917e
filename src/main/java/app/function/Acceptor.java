/*
 * Takes one value and returns no result.
 */
package app.function;

public interface Acceptor {
    void accept(Object value);
}
