package tracking;

/** Listens to a request. */
public interface RequestListener {
}
