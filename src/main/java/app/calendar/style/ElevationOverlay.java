/*
 * An empty type with no fields or methods in this style package.
 */
package app.calendar.style;

public class ElevationOverlay {
}
