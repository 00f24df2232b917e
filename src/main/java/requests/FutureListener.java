package requests;

/** Listens to a request's future. */
public interface FutureListener {
}
