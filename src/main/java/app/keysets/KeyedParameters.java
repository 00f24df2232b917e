/*
 * A named set of properties. The map is kept as given, not copied.
 */
package app.keysets;

import java.util.Map;

public final class KeyedParameters {
    public final String name;
    public final Map properties;

    public KeyedParameters(String name, Map properties) {
        this.name = name;
        this.properties = properties;
    }
}
