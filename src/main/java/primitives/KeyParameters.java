package primitives;

/** The parameters of a key, without its material. */
public interface KeyParameters {
}
