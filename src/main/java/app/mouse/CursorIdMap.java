package app.mouse;

import java.util.HashMap;

/** Cursor names to system pointer icon types. */
public class CursorIdMap extends HashMap<String, Integer> {
    public CursorIdMap(int initialCapacity) {
        super(initialCapacity);
    }
}
