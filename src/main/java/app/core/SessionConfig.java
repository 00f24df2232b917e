package app.core;

/**
 * A session's configuration, handed to TargetAdapter.newBuilder.
 */
public class SessionConfig {
}
