package protocol;

/**
 * The RTSP header names (RFC 2326) in their canonical spelling.
 */
public final class HeaderNames {
    private static final String[] NAMES = {
        "Accept", "Allow", "Authorization", "Bandwidth", "Blocksize", "Cache-Control",
        "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
        "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location",
        "Proxy-Authenticate", "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval",
        "Scale", "Session", "Speed", "Supported", "Timestamp", "Transport", "User-Agent", "Via",
        "WWW-Authenticate"
    };

    private HeaderNames() {
    }

    /** A known name in any case gives its canonical spelling; others are returned unchanged. */
    public static String normalize(String name) {
        for (String known : NAMES) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name;
    }
}
