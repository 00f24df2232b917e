// Stand-in for the engine's method channel under its short name; a(method, args, callback) invokes a method on the other side.
package fe;

import app.flutter.common.BinaryMessenger;
import app.flutter.common.MethodChannel;
import app.flutter.common.Result;

public class r_2 extends MethodChannel {
    public r_2(BinaryMessenger messenger, String name) {
        super(messenger, name);
    }

    public void a(String method, Object arguments, Result callback) {
        invokeMethod(method, arguments, callback);
    }
}
