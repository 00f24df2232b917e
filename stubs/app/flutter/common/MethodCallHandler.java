// Stand-in for the engine's method-call handler.
package app.flutter.common;

public interface MethodCallHandler {
    void onMethodCall(MethodCall call, Result result);
}
