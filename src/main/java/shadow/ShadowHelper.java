/*
 * Declares no members, so it adds only a type name.
 */
package shadow;

public class ShadowHelper {
}
