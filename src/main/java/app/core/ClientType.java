package app.core;

/**
 * Whether a log event comes from the bundled (thick) or the downloaded (thin) client.
 */
public enum ClientType {
    TYPE_THICK,
    TYPE_THIN
}
