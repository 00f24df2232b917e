package app.parser;

/** Reads the server time from an xs:dateTime response. */
public class XsDateTimeParser {
    public final int kind;

    public XsDateTimeParser(int kind) {
        this.kind = kind;
    }
}
