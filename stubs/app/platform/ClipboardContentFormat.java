// Stand-in for the engine platform channel's clipboard content formats, by the value the framework sends.
package app.platform;

import java.util.Objects;

public enum ClipboardContentFormat {
    PLAIN_TEXT("text/plain");

    public final String value;

    ClipboardContentFormat(String value) {
        this.value = value;
    }

    public static ClipboardContentFormat fromValue(String value) throws NoSuchFieldException {
        for (ClipboardContentFormat item : values()) {
            if (Objects.equals(item.value, value)) {
                return item;
            }
        }
        throw new NoSuchFieldException("No such ClipboardContentFormat: " + value);
    }
}
