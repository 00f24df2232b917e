// Stand-in for the library's output-prefix helper: empty, or a start byte and the big-endian key id.
package com.google.crypto.tink.internal;

import java.nio.ByteBuffer;

import util.ByteSequence;

public final class t_2 {
    public static final ByteSequence a = new ByteSequence(new byte[0]);

    /** The LEGACY and CRUNCHY prefix: 0x00 and the id. */
    public static ByteSequence a(int id) {
        return new ByteSequence(ByteBuffer.allocate(5).put((byte) 0).putInt(id).array());
    }

    /** The TINK prefix: 0x01 and the id. */
    public static ByteSequence b(int id) {
        return new ByteSequence(ByteBuffer.allocate(5).put((byte) 1).putInt(id).array());
    }
}
