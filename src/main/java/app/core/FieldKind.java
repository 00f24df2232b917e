/*
 * Field kinds; DEFAULT is the only constant.
 */
package app.core;

public enum FieldKind {
    DEFAULT
}
