/*
 * Checks that five encoders and thirteen registrars, each used through its shared instance as a
 * BiHandler, reject every call: a non-null first argument gives ClassCastException and a null one
 * gives NullPointerException.
 */
package app.core;

import static org.junit.Assert.*;

import app.handler.BiHandler;
import org.junit.Test;

public class OneFieldEncoderTest {
    /**
     * Both calls are tried on every handler, so one that accepts either shape fails the test.
     */
    static void assertRejects(BiHandler... handlers) {
        for (BiHandler handler : handlers) {
            assertThrows(ClassCastException.class, () -> handler.handle("a", null));
            assertThrows(NullPointerException.class, () -> handler.handle(null, "b"));
        }
    }

    @Test
    public void encodersRejectEveryObject() {
        assertRejects(OneFieldEncoder.instance, ThreeFieldEncoder.instance, FourFieldEncoder.instance,
                FourFieldEncoderAlt.instance, FourteenFieldEncoder.instance);
    }

    @Test
    public void registrarsRejectEveryObject() {
        assertRejects(ThrowingRegistrar1.INSTANCE, ThrowingRegistrar2.INSTANCE, ThrowingRegistrar2b.INSTANCE,
                ThrowingRegistrar2c.INSTANCE, ThrowingRegistrar3.INSTANCE, ThrowingRegistrar3b.INSTANCE,
                ThrowingRegistrar3c.INSTANCE, ThrowingRegistrar3d.INSTANCE, ThrowingRegistrar3e.INSTANCE,
                ThrowingRegistrar3f.INSTANCE, ThrowingRegistrar7.INSTANCE, ThrowingRegistrar7b.INSTANCE,
                ThrowingRegistrar11.INSTANCE);
    }
}
