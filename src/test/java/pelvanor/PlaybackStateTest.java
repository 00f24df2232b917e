/*
 * Pins the ordinals of idle, ready and completed to 0, 3 and 4, so reordering the enum's constants
 * fails this test.
 */
package pelvanor;

import static org.junit.Assert.*;

import org.junit.Test;

public class PlaybackStateTest {
    @Test
    public void ordinalsFollowDeclarationOrder() {
        assertEquals(0, PlaybackState.idle.ordinal());
        assertEquals(3, PlaybackState.ready.ordinal());
        assertEquals(4, PlaybackState.completed.ordinal());
    }
}
