// Stand-in for the in-app review library's error codes: message and name of the code the stand-in service gives (-1, no store app).
package errors;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();
    public static final HashMap<Integer, String> NAMES = new HashMap<>();

    static {
        MESSAGES.put(-1, "Play Store app is either not installed or not the official version.");
        NAMES.put(-1, "PLAY_STORE_NOT_FOUND");
    }
}
