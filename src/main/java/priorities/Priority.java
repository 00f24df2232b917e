package priorities;

/** The priority of a transport context's events. */
public enum Priority {
    DEFAULT, VERY_LOW, HIGHEST
}
