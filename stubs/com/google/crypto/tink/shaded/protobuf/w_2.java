// Stand-in for the protobuf runtime's message builder: Y is the message that the setters write.
package com.google.crypto.tink.shaded.protobuf;

import java.util.function.Supplier;

public class w_2 {
    private final Supplier<Object> factory;
    public Object Y;

    public w_2(Supplier<Object> factory) {
        this.factory = factory;
    }

    /** Makes Y a message of this builder's own before a setter writes to it. */
    public void e() {
        if (Y == null) {
            Y = factory.get();
        }
    }

    /** Hands out the message; a later setter starts a new one, so a built message never changes. */
    public Object b() {
        e();
        Object message = Y;
        Y = null;
        return message;
    }
}
