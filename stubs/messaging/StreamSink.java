// Stand-in for the engine's event-stream sink type.
package messaging;

public interface StreamSink {
}
