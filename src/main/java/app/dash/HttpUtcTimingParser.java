package app.dash;

/** Reads the server time from an ISO date in an HTTP response. */
public class HttpUtcTimingParser {
}
