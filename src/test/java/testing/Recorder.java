/*
 * Captures the answer to one method call. call() sends the method over a MethodChannel on the
 * given messenger and returns the recorder right away, so tests read it directly. value, error and
 * answers hold the reply.
 */
package testing;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.MethodChannel;

/** Records the answer a method call gets; call() sends one as the engine's other side would. */
public final class Recorder implements replies.ReplyResult {
    public Object value;
    public String error;
    public int answers;

    /**
     * Tests read the fields right after this returns, so the messenger is expected to reply during
     * invokeMethod.
     */
    public static Recorder call(BinaryMessenger messenger, String channel, String method, Object args) {
        Recorder recorder = new Recorder();
        new MethodChannel(messenger, channel).invokeMethod(method, args, recorder);
        return recorder;
    }

    public void success(Object result) {
        value = result;
        // answers counts every reply kind, so a test can detect a missing or duplicate reply.
        answers++;
    }

    public void error(String errorCode, String errorMessage, Object errorDetails) {
        // Stored as "code: message"; details are dropped.
        error = errorCode + ": " + errorMessage;
        answers++;
    }

    public void notImplemented() {
        error = "notImplemented";
        answers++;
    }
}
