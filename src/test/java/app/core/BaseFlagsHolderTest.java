/*
 * Checks that two flag holders each expose a static FLAGS field equal to 0 and implement their
 * matching contract, and that these holders and two other types are abstract; Modifier.isAbstract
 * is also true for interfaces, so the loop accepts either kind.
 */
package app.core;

import static org.junit.Assert.*;

import java.lang.reflect.Modifier;
import org.junit.Test;

public class BaseFlagsHolderTest {
    @Test
    public void declarationOnlyContracts() throws Exception {
        assertEquals(0, BaseFlagsHolder.class.getField("FLAGS").getInt(null));
        assertEquals(0, BaseFlagsHolderAlt.class.getField("FLAGS").getInt(null));
        assertTrue(ComponentContract.class.isAssignableFrom(BaseFlagsHolder.class));
        assertTrue(ComponentContractAlt.class.isAssignableFrom(BaseFlagsHolderAlt.class));
        for (Class<?> c : new Class<?>[] {BaseFlagsHolder.class, BaseFlagsHolderAlt.class, ByteSink.class, ViewAccess.class}) {
            assertTrue(Modifier.isAbstract(c.getModifiers()));
        }
    }
}
