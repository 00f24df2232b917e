/*
 * A marker interface; FloatAccessor reads and writes floats on the types that implement it.
 */
package app.calendar.style;

public interface ShapeTarget {
}
