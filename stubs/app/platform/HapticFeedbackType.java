// Stand-in for the engine platform channel's haptic feedback types, by the value the framework sends.
package app.platform;

import java.util.Objects;

public enum HapticFeedbackType {
    STANDARD(null),
    LIGHT_IMPACT("HapticFeedbackType.lightImpact"),
    MEDIUM_IMPACT("HapticFeedbackType.mediumImpact"),
    HEAVY_IMPACT("HapticFeedbackType.heavyImpact"),
    SELECTION_CLICK("HapticFeedbackType.selectionClick");

    public final String value;

    HapticFeedbackType(String value) {
        this.value = value;
    }

    public static HapticFeedbackType fromValue(String value) throws NoSuchFieldException {
        for (HapticFeedbackType item : values()) {
            if (Objects.equals(item.value, value)) {
                return item;
            }
        }
        throw new NoSuchFieldException("No such HapticFeedbackType: " + value);
    }
}
