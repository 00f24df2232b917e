/*
 * An empty marker interface that declares no methods for implementers to supply.
 */
package source;

public interface SampleSource {
}
