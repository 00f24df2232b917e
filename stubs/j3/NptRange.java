// Stand-in for the RTSP library's NPT range: a is the start in ms; c is "now".
package j3;

public final class NptRange {
    public static final NptRange c = new NptRange(0);
    public final long a;

    public NptRange(long a) {
        this.a = a;
    }

    public static NptRange a(String range) throws q2.ParserException {
        try {
            String start = range.substring(range.indexOf('=') + 1).split("-")[0].trim();
            return start.equals("now") ? c : new NptRange((long) (Double.parseDouble(start) * 1000));
        } catch (RuntimeException e) {
            throw q2.ParserException.b(range, e);
        }
    }
}
