/*
 * Looks up a version string in a class-path properties file named after the given name.
 */
package app.naming;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public enum NameResolver {
    DEFAULT;

    // The version that the class path's "<name>.properties" gives, or "UNKNOWN".
    public String resolve(String name) {
        Properties properties = new Properties();
        try (InputStream in = NameResolver.class.getResourceAsStream("/" + name + ".properties")) {
            // A missing resource leaves the properties empty, so the result falls back to
            // "UNKNOWN" as well.
            if (in != null) {
                properties.load(in);
            }
        } catch (IOException e) {
            return "UNKNOWN";
        }
        return properties.getProperty("version", "UNKNOWN");
    }
}
