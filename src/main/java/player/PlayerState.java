package player;

/** A player's state: its items. */
public final class PlayerState {
    public Iterable<?> items;
}
