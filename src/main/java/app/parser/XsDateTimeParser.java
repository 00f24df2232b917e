package app.parser;

import app.dash.HttpUtcTimingParser;

/** Reads the server time from an xs:dateTime response. */
public class XsDateTimeParser extends HttpUtcTimingParser {
    public final int kind;

    public XsDateTimeParser(int kind) {
        this.kind = kind;
    }
}
