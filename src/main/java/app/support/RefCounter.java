/*
 * A shared atomic counter and a busy flag; both start at zero or false.
 */
package app.support;

import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

public class RefCounter {
    public final AtomicInteger count = new AtomicInteger();
    public final AtomicBoolean busy = new AtomicBoolean();
}
