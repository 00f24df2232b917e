/*
 * A static concurrent map shared by all callers; null keys and values are rejected.
 */
package app.cache;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class ValueCache {
    public static final Map entries = new ConcurrentHashMap<>();
}
