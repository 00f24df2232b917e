package rtsp;

/**
 * Collects RTSP headers; values maps each name to its list of values.
 */
public class HeaderBuilder {
    public Object values;
}
