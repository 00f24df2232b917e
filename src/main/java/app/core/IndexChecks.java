/*
 * Builds the text for an index already found to be out of range. Example: index -1 with desc
 * "index" gives "index (-1) must not be negative".
 */
package app.core;

public final class IndexChecks {
    public static String outOfRangeMessage(int index, String desc, int size) {
        if (index < 0) {
            return desc + " (" + index + ") must not be negative";
        }
        return desc + " (" + index + ") must not be greater than size (" + size + ")";
    }
}
