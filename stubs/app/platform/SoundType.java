// Stand-in for the engine platform channel's system sound types, by the value the framework sends.
package app.platform;

import java.util.Objects;

public enum SoundType {
    CLICK("SystemSoundType.click"),
    TICK("SystemSoundType.tick"),
    ALERT("SystemSoundType.alert");

    public final String value;

    SoundType(String value) {
        this.value = value;
    }

    public static SoundType fromValue(String value) throws NoSuchFieldException {
        for (SoundType item : values()) {
            if (Objects.equals(item.value, value)) {
                return item;
            }
        }
        throw new NoSuchFieldException("No such SoundType: " + value);
    }
}
