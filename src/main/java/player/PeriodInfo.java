package player;

/** A period of the timeline. */
public class PeriodInfo {
}
