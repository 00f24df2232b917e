package timing;

/** A clock of the time since boot. */
public interface ElapsedClock {
    long elapsedRealtimeMs();
}
