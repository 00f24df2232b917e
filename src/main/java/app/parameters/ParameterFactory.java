/*
 * A marker type for parameter factories, with no methods.
 */
package app.parameters;

public interface ParameterFactory {
}
