/*
 * Declares a single conversion from an input object to an output object.
 */
package app.mapping;

public interface Mapper {
    Object map(Object input);
}
