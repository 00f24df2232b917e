package app.core;

/**
 * Builds one log event from the object it holds.
 */
public interface EventFactory {
    results.TaggedValue buildLogEvent();
}
