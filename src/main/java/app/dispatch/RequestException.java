/*
 * A checked exception that carries a message and the cause behind it.
 */
package app.dispatch;

public class RequestException extends Exception {
    public RequestException(String message, Throwable cause) {
        super(message, cause);
    }
}
