/*
 * A marker interface that declares no methods.
 */
package app.function;

public interface Callback {
}
