/*
 * A marker type for loaders that are sequenced, with no methods.
 */
package app.media.source;

public interface SequenceableLoader {
}
