// Stand-in for the engine platform channel's device orientations, by the value the framework sends.
package app.platform;

import java.util.Objects;

public enum DeviceOrientation {
    PORTRAIT_UP("DeviceOrientation.portraitUp"),
    PORTRAIT_DOWN("DeviceOrientation.portraitDown"),
    LANDSCAPE_LEFT("DeviceOrientation.landscapeLeft"),
    LANDSCAPE_RIGHT("DeviceOrientation.landscapeRight");

    public final String value;

    DeviceOrientation(String value) {
        this.value = value;
    }

    public static DeviceOrientation fromValue(String value) throws NoSuchFieldException {
        for (DeviceOrientation item : values()) {
            if (Objects.equals(item.value, value)) {
                return item;
            }
        }
        throw new NoSuchFieldException("No such DeviceOrientation: " + value);
    }
}
