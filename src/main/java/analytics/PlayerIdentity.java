/*
 * Declares an empty analytics type with no fields or methods.
 */
package analytics;

public class PlayerIdentity {
}
