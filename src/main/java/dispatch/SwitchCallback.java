package dispatch;

import messaging.PendingReply;

import pelvanor.ReplyHandler;

/** Stream listener of kind 12: keeps the sink of the current listen in the ReplyHandler target. */
public final class SwitchCallback {
    public final int kind;
    public final Object target;

    public SwitchCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public void onListen(Object arguments, PendingReply sink) {
        ((ReplyHandler) target).pending = sink;
    }

    public void onCancel(Object arguments) {
        ((ReplyHandler) target).pending = null;
    }
}
