// Stand-in for the RTSP library's message utilities: line patterns, method ids and header parsers.
package j3;

import android.net.Uri;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class RtspMessageUtil {
    public static final Pattern a = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final Pattern b = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final String h = "\r\n";
    static final List<String> METHODS = Arrays.asList("", "ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS",
            "PAUSE", "PLAY", "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN");

    public static final class Session {
        public long Y;
        public Object Z;
    }

    public static final class Auth {
        public int a;
        public String header;
    }

    public static int a(String method) {
        int id = METHODS.indexOf(method);
        if (id <= 0) {
            throw new IllegalArgumentException();
        }
        return id;
    }

    public static List<Integer> b(String publicHeader) {
        List<Integer> ids = new ArrayList<>();
        if (publicHeader != null) {
            for (String method : publicHeader.split(",\\s?")) {
                ids.add(a(method.trim()));
            }
        }
        return ids;
    }

    public static Session c(String header) throws q2.ParserException {
        Matcher m = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?").matcher(header);
        if (!m.matches()) {
            throw q2.ParserException.b(header, null);
        }
        Session session = new Session();
        session.Z = m.group(1);
        session.Y = m.group(2) == null ? 60000 : Integer.parseInt(m.group(2)) * 1000L;
        return session;
    }

    public static String d(Uri uri) {
        return uri.getUserInfo();
    }

    public static Auth e(String header) {
        Auth auth = new Auth();
        auth.header = header;
        auth.a = header.startsWith("Digest") ? 2 : header.startsWith("Basic") ? 1 : 0;
        return auth;
    }

    public static String g(int method) {
        return METHODS.get(method);
    }
}
