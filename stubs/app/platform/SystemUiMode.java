// Stand-in for the engine platform channel's system UI modes, by the value the framework sends.
package app.platform;

import java.util.Objects;

public enum SystemUiMode {
    LEAN_BACK("SystemUiMode.leanBack"),
    IMMERSIVE("SystemUiMode.immersive"),
    IMMERSIVE_STICKY("SystemUiMode.immersiveSticky"),
    EDGE_TO_EDGE("SystemUiMode.edgeToEdge");

    public final String value;

    SystemUiMode(String value) {
        this.value = value;
    }

    public static SystemUiMode fromValue(String value) throws NoSuchFieldException {
        for (SystemUiMode item : values()) {
            if (Objects.equals(item.value, value)) {
                return item;
            }
        }
        throw new NoSuchFieldException("No such SystemUiMode: " + value);
    }
}
