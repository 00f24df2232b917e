package session;

/**
 * Provides DRM sessions for media; NONE provides none.
 */
public interface SessionManager {
    SessionManager NONE = new SessionManager() {
    };
}
