package app.dispatch;

import app.channel.ChannelHandler;
import app.flutter.common.MethodCall;
import app.flutter.common.MethodCallHandler;
import app.flutter.common.Result;

/** Kind 11: the spellcheck channel's calls go to the handler the owner holds, once one is set. */
public class MessageHandler implements MethodCallHandler {
    public final int kind;
    public final Object owner;

    public MessageHandler(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    public void onMethodCall(MethodCall call, Result result) {
        Object handler = ((ChannelHandler) owner).target;
        if (handler != null) {
            ((MethodCallHandler) handler).onMethodCall(call, result);
        }
    }
}
