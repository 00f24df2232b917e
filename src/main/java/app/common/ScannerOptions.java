/*
 * An empty options type with no fields or methods.
 */
package app.common;

public class ScannerOptions {
}
