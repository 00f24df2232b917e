// Stand-in for the in-app review library's error codes: message and name by code.
package errors;

import java.util.HashMap;

public final class ReviewErrors {
    public static final HashMap<Integer, String> MESSAGES = new HashMap<>();
    public static final HashMap<Integer, String> NAMES = new HashMap<>();

    static {
        MESSAGES.put(-1, "The Play Store app is either not installed or not the official version.");
        NAMES.put(-1, "PLAY_STORE_NOT_FOUND");
        MESSAGES.put(-100, "Retry with an exponential backoff. Consider filing a bug if fails consistently.");
        NAMES.put(-100, "INTERNAL_ERROR");
    }
}
