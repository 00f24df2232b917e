/*
 * Checks the StreamSpec built for an RTP port: a URI that binds all local interfaces at that port,
 * method code 1, unbounded length -1 and no request headers.
 */
package app.core;

import static org.junit.Assert.*;

import app.media.StreamSpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RtpDataSpecsTest {
    @Test
    public void rtpSpecBindsLocalPort() {
        StreamSpec spec = RtpDataSpecs.buildRtpDataSpec(5004);
        assertEquals("rtp://0.0.0.0:5004", spec.uri.toString());
        assertEquals(5004, spec.uri.getPort());
        assertEquals(1, spec.httpMethod);
        assertEquals(-1L, spec.length);
        assertTrue(spec.httpRequestHeaders.isEmpty());
    }
}
