/*
 * A marker type for primitive factories, with no methods.
 */
package app.primitives;

public interface PrimitiveFactory {
}
