/*
 * Checks that describeValue builds "<name> value: <value>" and throws NullPointerException when
 * the value is null.
 */
package app.core;

import static org.junit.Assert.*;

import org.junit.Test;

public class ConfigurableValueTest {
    @Test
    public void describeValue() {
        assertEquals("max value: 5", ConfigurableValue.describeValue(5, "max"));
        assertThrows(NullPointerException.class, () -> ConfigurableValue.describeValue(null, "max"));
    }
}
