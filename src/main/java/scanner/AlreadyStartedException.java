package scanner;

/** The scanner was started twice. */
public final class AlreadyStartedException extends Exception {
}
