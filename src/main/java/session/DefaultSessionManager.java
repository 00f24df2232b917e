package session;

/**
 * The session manager a builder makes.
 */
public class DefaultSessionManager implements SessionManager {
}
