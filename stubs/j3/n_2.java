// Stand-in for the RTSP library's headers: a multimap of normalized names; b gives a name's first value.
package j3;

import java.util.List;

public final class n_2 {
    public final x9.c1_2 a;

    public n_2(a0.n0_2 builder) {
        this.a = builder.headers;
    }

    public static String a(String name) {
        for (String known : new String[] {"CSeq", "WWW-Authenticate", "RTP-Info", "User-Agent", "Content-Type", "Content-Length"}) {
            if (known.equalsIgnoreCase(name)) {
                return known;
            }
        }
        return name.isEmpty() ? name : Character.toUpperCase(name.charAt(0)) + name.substring(1).toLowerCase();
    }

    public String b(String name) {
        List<?> values = a.g(a(name));
        return values.isEmpty() ? null : (String) values.get(0);
    }
}
