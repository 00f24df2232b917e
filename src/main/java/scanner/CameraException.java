package scanner;

/** The camera could not be opened. */
public final class CameraException extends Exception {
}
