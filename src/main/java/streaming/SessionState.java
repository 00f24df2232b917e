package streaming;

/** The state of one session. */
public class SessionState {
}
