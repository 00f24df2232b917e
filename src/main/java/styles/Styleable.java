/*
 * Adds no members, so attrs.Styleable's inherited members can be reached from this package.
 */
package styles;

public class Styleable extends attrs.Styleable {
}
