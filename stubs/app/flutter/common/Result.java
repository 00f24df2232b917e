// Stand-in for the engine's method-call result: answered once, with success, an error or not-implemented.
package app.flutter.common;

public interface Result {
    void success(Object result);

    void error(String errorCode, String errorMessage, Object errorDetails);

    void notImplemented();
}
