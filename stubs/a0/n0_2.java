// Stand-in for the RTSP library's header builder: "name: value" lines, or the User-Agent, CSeq and Session of a reply.
package a0;

import java.util.List;

public class n0_2 {
    public final int kind;
    public final x9.c1_2 headers = new x9.c1_2();

    public n0_2(int kind) {
        this.kind = kind;
    }

    public n0_2(String userAgent, int cSeq, String sessionId) {
        this(21);
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cSeq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public void add(String name, String value) {
        headers.put(j3.n_2.a(name.trim()), value.trim());
    }

    public void t(List<?> lines) {
        for (Object line : lines) {
            String[] parts = ((String) line).split(":\\s?", 2);
            if (parts.length == 2) {
                add(parts[0], parts[1]);
            }
        }
    }
}
