// Stand-in for the RTSP library's message utilities: line patterns, method ids and header parsers.
package j3;

import android.net.Uri;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RtspMessageUtil {
    public static final Pattern REQUEST_LINE = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern STATUS_LINE = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String CRLF = "\r\n";
    static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static final class Session {
        public long timeoutMs;
        public Object id;
    }

    public static final class Auth {
        public int type;
        public String header;
    }

    public static int parseMethod(String method) {
        int id = METHODS.indexOf(method);
        if (id <= 0) {
            throw new IllegalArgumentException();
        }
        return id;
    }

    public static List<Integer> parsePublicHeader(String publicHeader) {
        List<Integer> ids = new ArrayList<>();
        if (publicHeader != null) {
            for (String method : publicHeader.split(",\\s?")) {
                ids.add(parseMethod(method.trim()));
            }
        }
        return ids;
    }

    public static Session parseSessionHeader(String header) throws q2.ParserException {
        Matcher m = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?").matcher(header);
        if (!m.matches()) {
            throw q2.ParserException.create(header, null);
        }
        Session session = new Session();
        session.id = m.group(1);
        session.timeoutMs = m.group(2) == null ? 60000 : Integer.parseInt(m.group(2)) * 1000L;
        return session;
    }

    /**
     * Returns the raw user-info string, unlike the library, which splits it into user name and
     * password.
     */
    public static String parseUserInfo(Uri uri) {
        return uri.getUserInfo();
    }

    /**
     * Only picks the scheme by prefix; the library also parses realm and nonce and rejects
     * malformed headers.
     */
    public static Auth parseAuthHeader(String header) {
        Auth auth = new Auth();
        auth.header = header;
        auth.type = header.startsWith("Digest") ? 2 : header.startsWith("Basic") ? 1 : 0;
        return auth;
    }

    public static String toMethodString(int method) {
        return METHODS.get(method);
    }
}
