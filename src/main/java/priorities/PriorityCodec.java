package priorities;

/** Maps a stored priority value to its priority: 0 DEFAULT, 1 VERY_LOW, 2 HIGHEST. */
public final class PriorityCodec {

    public static Priority fromValue(int value) {
        return Priority.values()[value];
    }
}
