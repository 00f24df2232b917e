/*
 * A marker type for transport contexts, with no methods.
 */
package app.transport;

public interface TransportContext {
}
