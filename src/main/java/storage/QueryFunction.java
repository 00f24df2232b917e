/*
 * A single untyped function that maps one Object to another Object.
 */
package storage;

public interface QueryFunction {
    Object apply(Object input);
}
