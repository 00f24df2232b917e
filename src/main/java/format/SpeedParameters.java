/*
 * A class with no fields or methods of its own.
 */
package format;

public class SpeedParameters {
}
