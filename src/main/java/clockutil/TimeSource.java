/*
 * Marker type for a clock source; it declares no methods.
 */
package clockutil;

public interface TimeSource {
}
