/*
 * An IOException for input that cannot be parsed, keeping message and cause.
 */
package app.media.common;

import java.io.IOException;

public class ParserException extends IOException {
    public ParserException(String message, Throwable cause) {
        super(message, cause);
    }
}
