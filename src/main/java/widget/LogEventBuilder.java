package widget;

/**
 * Collects the parts of one log event.
 */
public class LogEventBuilder {
    public final int kind;
    public app.core.ClientType clientType;
    public app.core.EventPayload payload;

    public LogEventBuilder(int kind) {
        this.kind = kind;
    }
}
