package backend;

/** A transport backend. */
public interface Backend {
}
