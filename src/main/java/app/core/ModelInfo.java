package app.core;

/**
 * Describes the model that a log event reports on.
 */
public class ModelInfo {
}
