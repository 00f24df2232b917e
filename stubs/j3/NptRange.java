// Stand-in for the RTSP library's NPT range: the start in ms; DEFAULT is "now".
package j3;

public final class NptRange {
    public static final NptRange DEFAULT = new NptRange(0);
    public final long startTimeMs;

    public NptRange(long startTimeMs) {
        this.startTimeMs = startTimeMs;
    }

    public static NptRange parse(String range) throws q2.ParserException {
        try {
            String start = range.substring(range.indexOf('=') + 1).split("-")[0].trim();
            return start.equals("now") ? DEFAULT : new NptRange((long) (Double.parseDouble(start) * 1000));
        } catch (RuntimeException e) {
            throw q2.ParserException.create(range, e);
        }
    }
}
