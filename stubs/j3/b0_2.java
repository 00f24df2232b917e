// Stand-in for the RTSP library's NPT range: a is the start in ms; c is "now".
package j3;

public final class b0_2 {
    public static final b0_2 c = new b0_2(0);
    public final long a;

    public b0_2(long a) {
        this.a = a;
    }

    public static b0_2 a(String range) throws q2.g0_2 {
        try {
            String start = range.substring(range.indexOf('=') + 1).split("-")[0].trim();
            return start.equals("now") ? c : new b0_2((long) (Double.parseDouble(start) * 1000));
        } catch (RuntimeException e) {
            throw q2.g0_2.b(range, e);
        }
    }
}
