// Stand-in for the media library's parser exception.
package q2;

public final class ParserException extends Exception {
    ParserException(String message, Throwable cause) {
        super(message, cause);
    }

    public static ParserException create(String message, Throwable cause) {
        return new ParserException(message, cause);
    }
}
