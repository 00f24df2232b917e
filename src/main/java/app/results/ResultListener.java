/*
 * A marker type for result listeners, with no methods.
 */
package app.results;

public interface ResultListener {
}
