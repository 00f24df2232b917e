// Stand-in for a library's pending-task registry: the completion sources still waiting.
package com.google.crypto.tink.internal;

import java.util.HashSet;
import java.util.Set;

public class a_2 {
    public final Set<Object> b = new HashSet<>();
}
