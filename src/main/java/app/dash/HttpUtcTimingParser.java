package app.dash;

import app.media.common.ParserException;
import app.media.util.MediaUtil;

/** Reads the server time from an ISO date in an HTTP response. */
public class HttpUtcTimingParser {
    /** The date as epoch milliseconds. */
    public long parse(String body) throws ParserException {
        return MediaUtil.parseXsDateTime(body);
    }
}
