// Stand-in for the notifications library's exception factory.
package me.carda.awesome_notifications.core.exceptions;

public class ExceptionFactory {
    static final ExceptionFactory INSTANCE = new ExceptionFactory();

    public static ExceptionFactory getInstance() {
        return INSTANCE;
    }

    public AwesomeNotificationsException createNewAwesomeException(String className, String code, String message, Exception cause) {
        return new AwesomeNotificationsException(code, className + ": " + message, cause);
    }
}
