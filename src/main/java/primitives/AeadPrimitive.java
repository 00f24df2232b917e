package primitives;

/** An authenticated cipher with associated data. */
public interface AeadPrimitive {
}
