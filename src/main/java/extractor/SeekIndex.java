/*
 * Marker type for a seek index; it declares no members.
 */
package extractor;

public interface SeekIndex {
}
